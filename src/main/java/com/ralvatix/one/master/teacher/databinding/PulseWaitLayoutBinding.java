/*
 * Binds the pulse_wait_layout view tree to typed fields, so callers reach its text, button and
 * layout views directly. Either inflate overload builds the tree from R.layout.pulse_wait_layout,
 * attaches it to a parent only when asked, and passes the root to bind. bind looks up each
 * required ID in a fixed order and also casts the root itself in as mainPulsegraphLayout. Only
 * after every lookup succeeds does it call the private constructor; the first absent ID ends the
 * lookup with a NullPointerException naming that ID.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class PulseWaitLayoutBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot(). It is the same object as mainPulsegraphLayout,
   * because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned exactly once by the constructor, from the view bind found
   * under the matching ID, such as pulseWaitTv from R.id.pulse_wait_tv and textViewPwTimer from
   * R.id.textViewPwTimer. These fields stay bound to those views for this object's lifetime.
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

  /**
   * Unlike every other public field, this one is not looked up by ID but is the root cast to
   * LinearLayout. It therefore equals getRoot(), and changes made through it, such as visibility,
   * apply to the whole bound tree.
   */
  @NonNull
  public final LinearLayout mainPulsegraphLayout;

  @NonNull
  public final ImageButton projectionIcon;

  @NonNull
  public final LinearLayout projectionLayout;

  @NonNull
  public final TextView pulseWaitTv;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final ImageButton syncNewIcon;

  @NonNull
  public final TextView textViewPwTimer;

  @NonNull
  public final LinearLayout topbarLayout2;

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
  public final TextView txtPulseCorrectanswer;

  @NonNull
  public final TextView txtPulseCorrectanswerLabel;

  @NonNull
  public final TextView txtPulseQuestion;

  @NonNull
  public final TextView txtPulseQuestionLabel;

  @NonNull
  public final TextView txtSyncIcon;

  /**
   * Private; instances come only from bind, which has already checked each view for null, so the
   * constructor just stores them. The same LinearLayout arrives as both rootView and
   * mainPulsegraphLayout.
   */
  private PulseWaitLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backIcon,
      @NonNull ImageButton connectionIcon, @NonNull LinearLayout dndLayout,
      @NonNull LinearLayout handraiseLayout, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout homeLayout, @NonNull ImageButton imgDnd,
      @NonNull ImageButton imgHandraiseIconWhiteBoard, @NonNull ImageButton imgHelpIcon,
      @NonNull ImageButton imgLockIcon, @NonNull LinearLayout lockLayout,
      @NonNull LinearLayout mainPulsegraphLayout, @NonNull ImageButton projectionIcon,
      @NonNull LinearLayout projectionLayout, @NonNull TextView pulseWaitTv,
      @NonNull LinearLayout syncLayout, @NonNull ImageButton syncNewIcon,
      @NonNull TextView textViewPwTimer, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView txtDndIcon, @NonNull TextView txtHandraiseIcon,
      @NonNull TextView txtHelpIcon, @NonNull TextView txtHomeIcon, @NonNull TextView txtLockIcon,
      @NonNull TextView txtModuleIcon, @NonNull TextView txtProjectionIcon,
      @NonNull TextView txtPulseCorrectanswer, @NonNull TextView txtPulseCorrectanswerLabel,
      @NonNull TextView txtPulseQuestion, @NonNull TextView txtPulseQuestionLabel,
      @NonNull TextView txtSyncIcon) {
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
    this.mainPulsegraphLayout = mainPulsegraphLayout;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
    this.pulseWaitTv = pulseWaitTv;
    this.syncLayout = syncLayout;
    this.syncNewIcon = syncNewIcon;
    this.textViewPwTimer = textViewPwTimer;
    this.topbarLayout2 = topbarLayout2;
    this.txtDndIcon = txtDndIcon;
    this.txtHandraiseIcon = txtHandraiseIcon;
    this.txtHelpIcon = txtHelpIcon;
    this.txtHomeIcon = txtHomeIcon;
    this.txtLockIcon = txtLockIcon;
    this.txtModuleIcon = txtModuleIcon;
    this.txtProjectionIcon = txtProjectionIcon;
    this.txtPulseCorrectanswer = txtPulseCorrectanswer;
    this.txtPulseCorrectanswerLabel = txtPulseCorrectanswerLabel;
    this.txtPulseQuestion = txtPulseQuestion;
    this.txtPulseQuestionLabel = txtPulseQuestionLabel;
    this.txtSyncIcon = txtSyncIcon;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View type declared by ViewBinding so no
   * cast is needed at the call site.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). Without a parent, the root's XML layout_
   * attributes get no LayoutParams, so whoever later adds the view must provide them.
   */
  @NonNull
  public static PulseWaitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulseWaitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create LayoutParams of the parent's type from
    // the XML. attachToRoot is always false here, so the returned View is the layout root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.pulse_wait_layout, parent, false);
    // Adds the root to parent only when asked. The root handed to bind is the same either way, so
    // attaching changes where the view lives but not what the binding holds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree whose root is the pulse_wait_layout root, so a caller can bind a view
   * inflated by other means. findViewById searches from the root, the root included, and every
   * listed ID must be present.
   */
  @NonNull
  public static PulseWaitLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its value survives a break and identifies the failed
    // lookup for the exception message.
    int id;
    // A break from any null check leaves the block before the return, so reaching the code after
    // the block means some required view was not found.
    missingId: {
      // id is updated before every search. If the first eleven views, up to lock_layout, are found
      // but projection_icon is not, the break leaves id at R.id.projection_icon, and only that ID
      // is reported even when later IDs are also missing.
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

      // The root view itself is the main pulse graph layout.
      LinearLayout mainPulsegraphLayout = (LinearLayout) rootView;

      // The root has already been cast just above this lookup. A root that is not a LinearLayout
      // fails there with ClassCastException, after the first eleven lookups and before the rest.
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

      id = R.id.pulse_wait_tv;
      TextView pulseWaitTv = rootView.findViewById(id);
      if (pulseWaitTv == null) {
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

      id = R.id.textViewPwTimer;
      TextView textViewPwTimer = rootView.findViewById(id);
      if (textViewPwTimer == null) {
        break missingId;
      }

      id = R.id.topbar_layout_2;
      LinearLayout topbarLayout2 = rootView.findViewById(id);
      if (topbarLayout2 == null) {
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

      id = R.id.txt_pulse_correctanswer;
      TextView txtPulseCorrectanswer = rootView.findViewById(id);
      if (txtPulseCorrectanswer == null) {
        break missingId;
      }

      id = R.id.txt_pulse_correctanswer_label;
      TextView txtPulseCorrectanswerLabel = rootView.findViewById(id);
      if (txtPulseCorrectanswerLabel == null) {
        break missingId;
      }

      id = R.id.txt_pulse_question;
      TextView txtPulseQuestion = rootView.findViewById(id);
      if (txtPulseQuestion == null) {
        break missingId;
      }

      id = R.id.txt_pulse_question_label;
      TextView txtPulseQuestionLabel = rootView.findViewById(id);
      if (txtPulseQuestionLabel == null) {
        break missingId;
      }

      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The root is cast again for the rootView argument, so
      // rootView and mainPulsegraphLayout are the same object.
      return new PulseWaitLayoutBinding((LinearLayout) rootView, backIcon, connectionIcon,
          dndLayout, handraiseLayout, helpLayout, homeLayout, imgDnd, imgHandraiseIconWhiteBoard,
          imgHelpIcon, imgLockIcon, lockLayout, mainPulsegraphLayout, projectionIcon,
          projectionLayout, pulseWaitTv, syncLayout, syncNewIcon, textViewPwTimer, topbarLayout2,
          txtDndIcon, txtHandraiseIcon, txtHelpIcon, txtHomeIcon, txtLockIcon, txtModuleIcon,
          txtProjectionIcon, txtPulseCorrectanswer, txtPulseCorrectanswerLabel, txtPulseQuestion,
          txtPulseQuestionLabel, txtSyncIcon);
    }
    // Maps the numeric ID to its full resource name, such as
    // "com.ralvatix.one.master.teacher:id/pulse_wait_tv", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name into one message. NullPointerException
    // is thrown for any missing required view, so callers can tell which view failed only from the
    // message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
