/*
 * Binds the activity_introcards_for_modules layout and exposes thirteen typed children of its root
 * LinearLayout: three text views, back, next and skip buttons, an image button, a module image and
 * five inner LinearLayouts. Callers get an instance from inflate, which creates the layout and
 * forwards it to bind, or from bind directly when the view already exists. bind resolves ids in
 * the order the fields are declared and stops at the first that is not found, reporting its
 * resource name in a NullPointerException. Only a fully resolved set reaches the private
 * constructor, so no field is ever null.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * Every view field is final and public, so callers read the views directly but cannot swap them
 * after bind.
 */
public final class ActivityIntrocardsForModulesBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind takes it by casting the view it is given, not by
   * looking up an id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityIntrocardsForModulesMsgTextview;

  @NonNull
  public final Button backIntrocardsForModulesButton;

  @NonNull
  public final ImageButton imageButtonLogin;

  @NonNull
  public final ImageView imageOfModule;

  @NonNull
  public final TextView introcardsForModulesTextview;

  @NonNull
  public final LinearLayout layoutBetweenLogoAndEdittextview2;

  @NonNull
  public final LinearLayout layoutTopBar;

  @NonNull
  public final LinearLayout linearlayoutnewlogin;

  @NonNull
  public final LinearLayout modulenameLinearlayout;

  @NonNull
  public final TextView modulenameTextview;

  @NonNull
  public final Button nextIntrocardsForModulesButton;

  /**
   * Container for the skip control, bound under its own id separately from the skip Button below,
   * so either one can be missing without the other.
   */
  @NonNull
  public final LinearLayout skipButtonlayout;

  @NonNull
  public final Button skipIntrocardsForModulesButton;

  private ActivityIntrocardsForModulesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityIntrocardsForModulesMsgTextview,
      @NonNull Button backIntrocardsForModulesButton, @NonNull ImageButton imageButtonLogin,
      @NonNull ImageView imageOfModule, @NonNull TextView introcardsForModulesTextview,
      @NonNull LinearLayout layoutBetweenLogoAndEdittextview2,
      @NonNull LinearLayout layoutTopBar, @NonNull LinearLayout linearlayoutnewlogin,
      @NonNull LinearLayout modulenameLinearlayout, @NonNull TextView modulenameTextview,
      @NonNull Button nextIntrocardsForModulesButton, @NonNull LinearLayout skipButtonlayout,
      @NonNull Button skipIntrocardsForModulesButton) {
    this.rootView = rootView;
    this.activityIntrocardsForModulesMsgTextview = activityIntrocardsForModulesMsgTextview;
    this.backIntrocardsForModulesButton = backIntrocardsForModulesButton;
    this.imageButtonLogin = imageButtonLogin;
    this.imageOfModule = imageOfModule;
    this.introcardsForModulesTextview = introcardsForModulesTextview;
    this.layoutBetweenLogoAndEdittextview2 = layoutBetweenLogoAndEdittextview2;
    this.layoutTopBar = layoutTopBar;
    this.linearlayoutnewlogin = linearlayoutnewlogin;
    this.modulenameLinearlayout = modulenameLinearlayout;
    this.modulenameTextview = modulenameTextview;
    this.nextIntrocardsForModulesButton = nextIntrocardsForModulesButton;
    this.skipButtonlayout = skipButtonlayout;
    this.skipIntrocardsForModulesButton = skipIntrocardsForModulesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntrocardsForModulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no parent layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntrocardsForModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps the returned view the new root; attaching,
    // when asked for, follows through addView.
    View root = inflater.inflate(R.layout.activity_introcards_for_modules, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntrocardsForModulesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks follow field order. For example, if both the module image and the skip button are
      // absent, image_of_module is checked fifth and reported, and the skip button is never looked
      // up.
      id = R.id.activity_introcards_for_modules_msg_textview;
      TextView activityIntrocardsForModulesMsgTextview = rootView.findViewById(id);
      if (activityIntrocardsForModulesMsgTextview == null) {
        break missingId;
      }

      id = R.id.back_introcards_for_modules_button;
      Button backIntrocardsForModulesButton = rootView.findViewById(id);
      if (backIntrocardsForModulesButton == null) {
        break missingId;
      }

      id = R.id.imageButtonLogin;
      ImageButton imageButtonLogin = rootView.findViewById(id);
      if (imageButtonLogin == null) {
        break missingId;
      }

      id = R.id.image_of_module;
      ImageView imageOfModule = rootView.findViewById(id);
      if (imageOfModule == null) {
        break missingId;
      }

      id = R.id.introcards_for_modules_textview;
      TextView introcardsForModulesTextview = rootView.findViewById(id);
      if (introcardsForModulesTextview == null) {
        break missingId;
      }

      id = R.id.layout_between_logo_and_edittextview_2;
      LinearLayout layoutBetweenLogoAndEdittextview2 = rootView.findViewById(id);
      if (layoutBetweenLogoAndEdittextview2 == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      LinearLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.linearlayoutnewlogin;
      LinearLayout linearlayoutnewlogin = rootView.findViewById(id);
      if (linearlayoutnewlogin == null) {
        break missingId;
      }

      id = R.id.modulename_linearlayout;
      LinearLayout modulenameLinearlayout = rootView.findViewById(id);
      if (modulenameLinearlayout == null) {
        break missingId;
      }

      id = R.id.modulename_textview;
      TextView modulenameTextview = rootView.findViewById(id);
      if (modulenameTextview == null) {
        break missingId;
      }

      id = R.id.next_introcards_for_modules_button;
      Button nextIntrocardsForModulesButton = rootView.findViewById(id);
      if (nextIntrocardsForModulesButton == null) {
        break missingId;
      }

      // The skip container is checked before the skip button itself, so a layout lacking both
      // reports skip_buttonlayout.
      id = R.id.skip_buttonlayout;
      LinearLayout skipButtonlayout = rootView.findViewById(id);
      if (skipButtonlayout == null) {
        break missingId;
      }

      id = R.id.skip_introcards_for_modules_button;
      Button skipIntrocardsForModulesButton = rootView.findViewById(id);
      if (skipIntrocardsForModulesButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order and
      // the lookup order above.
      return new ActivityIntrocardsForModulesBinding((LinearLayout) rootView,
          activityIntrocardsForModulesMsgTextview, backIntrocardsForModulesButton,
          imageButtonLogin, imageOfModule, introcardsForModulesTextview,
          layoutBetweenLogoAndEdittextview2, layoutTopBar, linearlayoutnewlogin,
          modulenameLinearlayout, modulenameTextview, nextIntrocardsForModulesButton,
          skipButtonlayout, skipIntrocardsForModulesButton);
    }
    // e.g. "com.ralvatix.one.master.teacher:id/skip_buttonlayout" if the skip button row is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block otherwise returns. id still holds the id of
    // the lookup that gave null, and its full resource name is appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
