/*
 * Wraps the pulse_layout view tree so callers get typed references to its views without looking
 * them up by ID themselves. Control enters through either inflate overload, which builds the tree
 * from R.layout.pulse_layout, adds it to a parent only when asked, and then hands the root to
 * bind. bind resolves every required ID under that root in a fixed order. Only when all of them
 * are present does it pass the views to the private constructor; the first missing ID ends the
 * lookup with a NullPointerException naming it. The resulting binding exposes the views as final
 * public fields and the root through getRoot().
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class PulseLayoutBinding implements ViewBinding {
  /**
   * The root LinearLayout of the bound tree, exposed only through getRoot(); every view field
   * below was found by searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled once by the constructor with the view bind found for the
   * matching ID, for example backIcon from R.id.back_icon and topbarLayout2 from
   * R.id.topbar_layout_2. Being final, it keeps referring to that same view for the life of this
   * binding, even if the tree is later changed.
   */
  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final ImageButton connectionIcon;

  @NonNull
  public final LinearLayout dndLayout;

  @NonNull
  public final LinearLayout handraiseLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageButton imgDnd;

  @NonNull
  public final ImageButton imgHandraiseIconWhiteBoard;

  @NonNull
  public final ImageButton imgHelpIcon;

  @NonNull
  public final ImageButton imgLockIcon;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final ImageButton projectionIcon;

  @NonNull
  public final LinearLayout projectionLayout;

  @NonNull
  public final LinearLayout pulseCreateLayout;

  @NonNull
  public final LinearLayout pulseDeleteLayout;

  @NonNull
  public final ListView pulseQuestions;

  @NonNull
  public final LinearLayout pulseSendLayout;

  @NonNull
  public final LinearLayout pulseViewLayout;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final ImageButton syncNewIcon;

  @NonNull
  public final LinearLayout topbarLayout2;

  @NonNull
  public final TextView txtCreatePulse;

  @NonNull
  public final TextView txtDeletePulse;

  @NonNull
  public final TextView txtDndIcon;

  @NonNull
  public final TextView txtHandraiseIcon;

  @NonNull
  public final TextView txtHelpIcon;

  @NonNull
  public final TextView txtHomeIcon;

  @NonNull
  public final TextView txtLockIcon;

  @NonNull
  public final TextView txtModuleIcon;

  @NonNull
  public final TextView txtProjectionIcon;

  @NonNull
  public final TextView txtSendExam;

  @NonNull
  public final TextView txtSyncIcon;

  @NonNull
  public final TextView txtViewPulse;

  private PulseLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backIcon,
      @NonNull ImageButton connectionIcon, @NonNull LinearLayout dndLayout,
      @NonNull LinearLayout handraiseLayout, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout homeLayout, @NonNull ImageButton imgDnd,
      @NonNull ImageButton imgHandraiseIconWhiteBoard, @NonNull ImageButton imgHelpIcon,
      @NonNull ImageButton imgLockIcon, @NonNull LinearLayout lockLayout,
      @NonNull ImageButton projectionIcon, @NonNull LinearLayout projectionLayout,
      @NonNull LinearLayout pulseCreateLayout, @NonNull LinearLayout pulseDeleteLayout,
      @NonNull ListView pulseQuestions, @NonNull LinearLayout pulseSendLayout,
      @NonNull LinearLayout pulseViewLayout, @NonNull LinearLayout syncLayout,
      @NonNull ImageButton syncNewIcon, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView txtCreatePulse, @NonNull TextView txtDeletePulse,
      @NonNull TextView txtDndIcon, @NonNull TextView txtHandraiseIcon,
      @NonNull TextView txtHelpIcon, @NonNull TextView txtHomeIcon, @NonNull TextView txtLockIcon,
      @NonNull TextView txtModuleIcon, @NonNull TextView txtProjectionIcon,
      @NonNull TextView txtSendExam, @NonNull TextView txtSyncIcon, @NonNull TextView txtViewPulse) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.connectionIcon = connectionIcon;
    this.dndLayout = dndLayout;
    this.handraiseLayout = handraiseLayout;
    this.helpLayout = helpLayout;
    this.homeLayout = homeLayout;
    this.imgDnd = imgDnd;
    this.imgHandraiseIconWhiteBoard = imgHandraiseIconWhiteBoard;
    this.imgHelpIcon = imgHelpIcon;
    this.imgLockIcon = imgLockIcon;
    this.lockLayout = lockLayout;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
    this.pulseCreateLayout = pulseCreateLayout;
    this.pulseDeleteLayout = pulseDeleteLayout;
    this.pulseQuestions = pulseQuestions;
    this.pulseSendLayout = pulseSendLayout;
    this.pulseViewLayout = pulseViewLayout;
    this.syncLayout = syncLayout;
    this.syncNewIcon = syncNewIcon;
    this.topbarLayout2 = topbarLayout2;
    this.txtCreatePulse = txtCreatePulse;
    this.txtDeletePulse = txtDeletePulse;
    this.txtDndIcon = txtDndIcon;
    this.txtHandraiseIcon = txtHandraiseIcon;
    this.txtHelpIcon = txtHelpIcon;
    this.txtHomeIcon = txtHomeIcon;
    this.txtLockIcon = txtLockIcon;
    this.txtModuleIcon = txtModuleIcon;
    this.txtProjectionIcon = txtProjectionIcon;
    this.txtSendExam = txtSendExam;
    this.txtSyncIcon = txtSyncIcon;
    this.txtViewPulse = txtViewPulse;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attaching. With a null parent,
   * the root's layout_ attributes from the XML are not turned into LayoutParams, so the caller
   * must supply them when it adds the view somewhere.
   */
  @NonNull
  public static PulseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type from the XML
    // layout_ attributes. Because attachToRoot is always false, the returned View is the layout
    // root itself rather than the parent, and adding it is left to the code below.
    View root = inflater.inflate(R.layout.pulse_layout, parent, false);
    // Attaches only on request, after inflation, so the view added is the same root that bind
    // receives; when attachToParent is false the caller is responsible for placing the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding for a view tree that already exists, for example one inflated elsewhere.
   * rootView must be the pulse_layout root, and it is searched with findViewById, which also
   * matches the root itself. Every ID below is required, and the lookup stops at the first one
   * that is absent.
   */
  @NonNull
  public static PulseLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the code after the block needs for the message.
    int id;
    // Any null lookup breaks out of this block and skips the return. Since the block is otherwise
    // left only through the return, falling past it always means a view was missing.
    missingId: {
      // Each step stores the ID in id before searching, so id always names the view currently
      // being sought. For instance, if back_icon and connection_icon are found but dnd_layout is
      // not, the break leaves id equal to R.id.dnd_layout, and the exception reports that one
      // rather than any later missing view.
      id = R.id.back_icon;
      ImageButton backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.connection_icon;
      ImageButton connectionIcon = rootView.findViewById(id);
      if (connectionIcon == null) {
        break missingId;
      }

      id = R.id.dnd_layout;
      LinearLayout dndLayout = rootView.findViewById(id);
      if (dndLayout == null) {
        break missingId;
      }

      id = R.id.handraise_layout;
      LinearLayout handraiseLayout = rootView.findViewById(id);
      if (handraiseLayout == null) {
        break missingId;
      }

      id = R.id.help_layout;
      LinearLayout helpLayout = rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.home_layout;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.img_dnd;
      ImageButton imgDnd = rootView.findViewById(id);
      if (imgDnd == null) {
        break missingId;
      }

      id = R.id.img_handraise_icon_whiteBoard;
      ImageButton imgHandraiseIconWhiteBoard = rootView.findViewById(id);
      if (imgHandraiseIconWhiteBoard == null) {
        break missingId;
      }

      id = R.id.img_help_icon;
      ImageButton imgHelpIcon = rootView.findViewById(id);
      if (imgHelpIcon == null) {
        break missingId;
      }

      id = R.id.img_lock_icon;
      ImageButton imgLockIcon = rootView.findViewById(id);
      if (imgLockIcon == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      LinearLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.projection_icon;
      ImageButton projectionIcon = rootView.findViewById(id);
      if (projectionIcon == null) {
        break missingId;
      }

      id = R.id.projection_layout;
      LinearLayout projectionLayout = rootView.findViewById(id);
      if (projectionLayout == null) {
        break missingId;
      }

      id = R.id.pulse_create_layout;
      LinearLayout pulseCreateLayout = rootView.findViewById(id);
      if (pulseCreateLayout == null) {
        break missingId;
      }

      id = R.id.pulse_delete_layout;
      LinearLayout pulseDeleteLayout = rootView.findViewById(id);
      if (pulseDeleteLayout == null) {
        break missingId;
      }

      // findViewById is generic in its return type, so assigning the result to ListView performs
      // the cast. A view with this ID but of another type would fail with ClassCastException
      // rather than with the missing-view exception.
      id = R.id.pulse_questions;
      ListView pulseQuestions = rootView.findViewById(id);
      if (pulseQuestions == null) {
        break missingId;
      }

      id = R.id.pulse_send_layout;
      LinearLayout pulseSendLayout = rootView.findViewById(id);
      if (pulseSendLayout == null) {
        break missingId;
      }

      id = R.id.pulse_view_layout;
      LinearLayout pulseViewLayout = rootView.findViewById(id);
      if (pulseViewLayout == null) {
        break missingId;
      }

      id = R.id.sync_layout;
      LinearLayout syncLayout = rootView.findViewById(id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.sync_new_icon;
      ImageButton syncNewIcon = rootView.findViewById(id);
      if (syncNewIcon == null) {
        break missingId;
      }

      id = R.id.topbar_layout_2;
      LinearLayout topbarLayout2 = rootView.findViewById(id);
      if (topbarLayout2 == null) {
        break missingId;
      }

      id = R.id.txt_create_pulse;
      TextView txtCreatePulse = rootView.findViewById(id);
      if (txtCreatePulse == null) {
        break missingId;
      }

      id = R.id.txt_delete_pulse;
      TextView txtDeletePulse = rootView.findViewById(id);
      if (txtDeletePulse == null) {
        break missingId;
      }

      id = R.id.txt_dnd_icon;
      TextView txtDndIcon = rootView.findViewById(id);
      if (txtDndIcon == null) {
        break missingId;
      }

      id = R.id.txt_handraise_icon;
      TextView txtHandraiseIcon = rootView.findViewById(id);
      if (txtHandraiseIcon == null) {
        break missingId;
      }

      id = R.id.txt_help_icon;
      TextView txtHelpIcon = rootView.findViewById(id);
      if (txtHelpIcon == null) {
        break missingId;
      }

      id = R.id.txt_home_icon;
      TextView txtHomeIcon = rootView.findViewById(id);
      if (txtHomeIcon == null) {
        break missingId;
      }

      id = R.id.txt_lock_icon;
      TextView txtLockIcon = rootView.findViewById(id);
      if (txtLockIcon == null) {
        break missingId;
      }

      id = R.id.txt_module_icon;
      TextView txtModuleIcon = rootView.findViewById(id);
      if (txtModuleIcon == null) {
        break missingId;
      }

      id = R.id.txt_projection_icon;
      TextView txtProjectionIcon = rootView.findViewById(id);
      if (txtProjectionIcon == null) {
        break missingId;
      }

      id = R.id.txt_send_exam;
      TextView txtSendExam = rootView.findViewById(id);
      if (txtSendExam == null) {
        break missingId;
      }

      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      id = R.id.txt_view_pulse;
      TextView txtViewPulse = rootView.findViewById(id);
      if (txtViewPulse == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the layout root is a
      // LinearLayout; a root of any other type throws ClassCastException here instead of yielding
      // a binding.
      return new PulseLayoutBinding((LinearLayout) rootView, backIcon, connectionIcon, dndLayout,
          handraiseLayout, helpLayout, homeLayout, imgDnd, imgHandraiseIconWhiteBoard, imgHelpIcon,
          imgLockIcon, lockLayout, projectionIcon, projectionLayout, pulseCreateLayout,
          pulseDeleteLayout, pulseQuestions, pulseSendLayout, pulseViewLayout, syncLayout,
          syncNewIcon, topbarLayout2, txtCreatePulse, txtDeletePulse, txtDndIcon, txtHandraiseIcon,
          txtHelpIcon, txtHomeIcon, txtLockIcon, txtModuleIcon, txtProjectionIcon, txtSendExam,
          txtSyncIcon, txtViewPulse);
    }
    // Converts the numeric ID into its resource name, such as
    // "com.ralvatix.one.master.teacher:id/back_icon", so the message names the view and not just
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name to the fixed prefix, so a missing dnd_layout
    // produces a message ending in "id/dnd_layout". NullPointerException is the type thrown for
    // every missing required view in this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
