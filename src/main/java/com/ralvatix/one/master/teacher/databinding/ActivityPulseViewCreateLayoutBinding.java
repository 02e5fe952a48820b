/*
 * Turns one layout resource into a typed holder of its views. inflate builds the tree from
 * R.layout.activity_pulse_view_create_layout, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each required child by id and passes them all to the private constructor.
 * The resulting object holds only final references, so it reflects the tree as it was at bind time
 * and never looks views up again. The root must be a LinearLayout, and every listed id must
 * resolve to a view of its field's type, or bind throws before any object exists.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class ActivityPulseViewCreateLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also stored in
   * linearLayoutPulseTempCreate.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields give direct access without getters; the references can't be reassigned,
   * but the views they point to stay fully mutable.
   */
  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final ImageButton connectionIcon;

  @NonNull
  public final LinearLayout dndLayout;

  /**
   * Holds the duration text exactly as it is typed; nothing in this class parses or limits it, so
   * code that reads it as a number has to cope with empty or non-numeric text itself.
   */
  @NonNull
  public final EditText edittextPulseDuration;

  /**
   * The four option editors A to D are separate fields rather than an array, so code that walks
   * the options has to list them in order itself.
   */
  @NonNull
  public final EditText edittextPulseOptionA;

  @NonNull
  public final EditText edittextPulseOptionB;

  @NonNull
  public final EditText edittextPulseOptionC;

  @NonNull
  public final EditText edittextPulseOptionD;

  @NonNull
  public final EditText edittextPulseQuestion;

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

  /**
   * Not found by id: bind stores the root view cast to LinearLayout here, so this field and
   * rootView are the same object, and a change made through either shows in both.
   */
  @NonNull
  public final LinearLayout linearLayoutPulseTempCreate;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final ImageButton projectionIcon;

  @NonNull
  public final LinearLayout projectionLayout;

  @NonNull
  public final LinearLayout pulseCanelLayout;

  /**
   * The five pulseCorrectanswer buttons (A, B, C, D, None) are independent views; nothing here
   * links them, so any one-of-five selection among them is left to whatever handles their clicks.
   */
  @NonNull
  public final ImageButton pulseCorrectanswerOptionA;

  @NonNull
  public final ImageButton pulseCorrectanswerOptionB;

  @NonNull
  public final ImageButton pulseCorrectanswerOptionC;

  @NonNull
  public final ImageButton pulseCorrectanswerOptionD;

  @NonNull
  public final ImageButton pulseCorrectanswerOptionNone;

  /**
   * The pulseDefaultanswer buttons are a second, separate set of five with the same suffixes; they
   * share no state with the pulseCorrectanswer set.
   */
  @NonNull
  public final ImageButton pulseDefaultanswerOptionA;

  @NonNull
  public final ImageButton pulseDefaultanswerOptionB;

  @NonNull
  public final ImageButton pulseDefaultanswerOptionC;

  @NonNull
  public final ImageButton pulseDefaultanswerOptionD;

  @NonNull
  public final ImageButton pulseDefaultanswerOptionNone;

  @NonNull
  public final LinearLayout pulseDeleteLayout;

  @NonNull
  public final LinearLayout pulseSaveLayout;

  @NonNull
  public final LinearLayout pulseSendLayout;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final ImageButton syncNewIcon;

  /**
   * Field names follow the layout ids with underscores removed and the next letter capitalised, as
   * bind shows: topbar_layout_2 becomes topbarLayout2.
   */
  @NonNull
  public final LinearLayout topbarLayout2;

  @NonNull
  public final TextView txtCanelPulse;

  @NonNull
  public final TextView txtCorrectOptionA;

  @NonNull
  public final TextView txtCorrectOptionB;

  @NonNull
  public final TextView txtCorrectOptionD;

  @NonNull
  public final TextView txtCorrectOptionNone;

  /**
   * Spelled with a lowercase c, unlike the A, B and D siblings; references must use this exact
   * name, and in the constructor and in bind it sits after txtCorrectOptionNone rather than after
   * B.
   */
  @NonNull
  public final TextView txtCorrectOptionc;

  @NonNull
  public final TextView txtCorrectanswer;

  @NonNull
  public final TextView txtDefault;

  @NonNull
  public final TextView txtDefaultOptionA;

  @NonNull
  public final TextView txtDefaultOptionB;

  @NonNull
  public final TextView txtDefaultOptionC;

  @NonNull
  public final TextView txtDefaultOptionD;

  @NonNull
  public final TextView txtDefaultOptionNone;

  @NonNull
  public final TextView txtDeletePulse;

  @NonNull
  public final TextView txtDndIcon;

  /**
   * A TextView separate from the edittextPulseDuration editor; each is bound from its own id, so
   * changing the text of one does not touch the other.
   */
  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtHandraiseIcon;

  @NonNull
  public final TextView txtHelpIcon;

  @NonNull
  public final TextView txtHomeIcon;

  @NonNull
  public final TextView txtLabelSeconds;

  @NonNull
  public final TextView txtLockIcon;

  @NonNull
  public final TextView txtModuleIcon;

  @NonNull
  public final TextView txtOptionA;

  @NonNull
  public final TextView txtOptionB;

  @NonNull
  public final TextView txtOptionC;

  @NonNull
  public final TextView txtOptionD;

  @NonNull
  public final TextView txtProjectionIcon;

  @NonNull
  public final TextView txtPulseQuestion;

  @NonNull
  public final TextView txtSavePulse;

  @NonNull
  public final TextView txtSendExam;

  @NonNull
  public final TextView txtSyncIcon;

  /**
   * Only bind calls this, passing views in exactly the parameter order. Many parameters share a
   * type, so swapping two TextView or ImageButton arguments would still compile but wire each
   * field to the other's view. Adding a view needs a parameter, an assignment and a bind lookup
   * together.
   */
  private ActivityPulseViewCreateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backIcon, @NonNull ImageButton connectionIcon,
      @NonNull LinearLayout dndLayout, @NonNull EditText edittextPulseDuration,
      @NonNull EditText edittextPulseOptionA, @NonNull EditText edittextPulseOptionB,
      @NonNull EditText edittextPulseOptionC, @NonNull EditText edittextPulseOptionD,
      @NonNull EditText edittextPulseQuestion, @NonNull LinearLayout handraiseLayout,
      @NonNull LinearLayout helpLayout, @NonNull LinearLayout homeLayout,
      @NonNull ImageButton imgDnd, @NonNull ImageButton imgHandraiseIconWhiteBoard,
      @NonNull ImageButton imgHelpIcon, @NonNull ImageButton imgLockIcon,
      @NonNull LinearLayout linearLayoutPulseTempCreate, @NonNull LinearLayout lockLayout,
      @NonNull ImageButton projectionIcon, @NonNull LinearLayout projectionLayout,
      @NonNull LinearLayout pulseCanelLayout, @NonNull ImageButton pulseCorrectanswerOptionA,
      @NonNull ImageButton pulseCorrectanswerOptionB,
      @NonNull ImageButton pulseCorrectanswerOptionC,
      @NonNull ImageButton pulseCorrectanswerOptionD,
      @NonNull ImageButton pulseCorrectanswerOptionNone,
      @NonNull ImageButton pulseDefaultanswerOptionA,
      @NonNull ImageButton pulseDefaultanswerOptionB,
      @NonNull ImageButton pulseDefaultanswerOptionC,
      @NonNull ImageButton pulseDefaultanswerOptionD,
      @NonNull ImageButton pulseDefaultanswerOptionNone,
      @NonNull LinearLayout pulseDeleteLayout, @NonNull LinearLayout pulseSaveLayout,
      @NonNull LinearLayout pulseSendLayout, @NonNull LinearLayout syncLayout,
      @NonNull ImageButton syncNewIcon, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView txtCanelPulse, @NonNull TextView txtCorrectOptionA,
      @NonNull TextView txtCorrectOptionB, @NonNull TextView txtCorrectOptionD,
      @NonNull TextView txtCorrectOptionNone, @NonNull TextView txtCorrectOptionc,
      @NonNull TextView txtCorrectanswer, @NonNull TextView txtDefault,
      @NonNull TextView txtDefaultOptionA, @NonNull TextView txtDefaultOptionB,
      @NonNull TextView txtDefaultOptionC, @NonNull TextView txtDefaultOptionD,
      @NonNull TextView txtDefaultOptionNone, @NonNull TextView txtDeletePulse,
      @NonNull TextView txtDndIcon, @NonNull TextView txtDuration,
      @NonNull TextView txtHandraiseIcon, @NonNull TextView txtHelpIcon,
      @NonNull TextView txtHomeIcon, @NonNull TextView txtLabelSeconds,
      @NonNull TextView txtLockIcon, @NonNull TextView txtModuleIcon, @NonNull TextView txtOptionA,
      @NonNull TextView txtOptionB, @NonNull TextView txtOptionC, @NonNull TextView txtOptionD,
      @NonNull TextView txtProjectionIcon, @NonNull TextView txtPulseQuestion,
      @NonNull TextView txtSavePulse, @NonNull TextView txtSendExam, @NonNull TextView txtSyncIcon) {
    // Plain copies with no checks; the non-null guarantee comes from bind having tested each view
    // before this runs.
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.connectionIcon = connectionIcon;
    this.dndLayout = dndLayout;
    this.edittextPulseDuration = edittextPulseDuration;
    this.edittextPulseOptionA = edittextPulseOptionA;
    this.edittextPulseOptionB = edittextPulseOptionB;
    this.edittextPulseOptionC = edittextPulseOptionC;
    this.edittextPulseOptionD = edittextPulseOptionD;
    this.edittextPulseQuestion = edittextPulseQuestion;
    this.handraiseLayout = handraiseLayout;
    this.helpLayout = helpLayout;
    this.homeLayout = homeLayout;
    this.imgDnd = imgDnd;
    this.imgHandraiseIconWhiteBoard = imgHandraiseIconWhiteBoard;
    this.imgHelpIcon = imgHelpIcon;
    this.imgLockIcon = imgLockIcon;
    this.linearLayoutPulseTempCreate = linearLayoutPulseTempCreate;
    this.lockLayout = lockLayout;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
    this.pulseCanelLayout = pulseCanelLayout;
    this.pulseCorrectanswerOptionA = pulseCorrectanswerOptionA;
    this.pulseCorrectanswerOptionB = pulseCorrectanswerOptionB;
    this.pulseCorrectanswerOptionC = pulseCorrectanswerOptionC;
    this.pulseCorrectanswerOptionD = pulseCorrectanswerOptionD;
    this.pulseCorrectanswerOptionNone = pulseCorrectanswerOptionNone;
    this.pulseDefaultanswerOptionA = pulseDefaultanswerOptionA;
    this.pulseDefaultanswerOptionB = pulseDefaultanswerOptionB;
    this.pulseDefaultanswerOptionC = pulseDefaultanswerOptionC;
    this.pulseDefaultanswerOptionD = pulseDefaultanswerOptionD;
    this.pulseDefaultanswerOptionNone = pulseDefaultanswerOptionNone;
    this.pulseDeleteLayout = pulseDeleteLayout;
    this.pulseSaveLayout = pulseSaveLayout;
    this.pulseSendLayout = pulseSendLayout;
    this.syncLayout = syncLayout;
    this.syncNewIcon = syncNewIcon;
    this.topbarLayout2 = topbarLayout2;
    this.txtCanelPulse = txtCanelPulse;
    this.txtCorrectOptionA = txtCorrectOptionA;
    this.txtCorrectOptionB = txtCorrectOptionB;
    this.txtCorrectOptionD = txtCorrectOptionD;
    this.txtCorrectOptionNone = txtCorrectOptionNone;
    this.txtCorrectOptionc = txtCorrectOptionc;
    this.txtCorrectanswer = txtCorrectanswer;
    this.txtDefault = txtDefault;
    this.txtDefaultOptionA = txtDefaultOptionA;
    this.txtDefaultOptionB = txtDefaultOptionB;
    this.txtDefaultOptionC = txtDefaultOptionC;
    this.txtDefaultOptionD = txtDefaultOptionD;
    this.txtDefaultOptionNone = txtDefaultOptionNone;
    this.txtDeletePulse = txtDeletePulse;
    this.txtDndIcon = txtDndIcon;
    this.txtDuration = txtDuration;
    this.txtHandraiseIcon = txtHandraiseIcon;
    this.txtHelpIcon = txtHelpIcon;
    this.txtHomeIcon = txtHomeIcon;
    this.txtLabelSeconds = txtLabelSeconds;
    this.txtLockIcon = txtLockIcon;
    this.txtModuleIcon = txtModuleIcon;
    this.txtOptionA = txtOptionA;
    this.txtOptionB = txtOptionB;
    this.txtOptionC = txtOptionC;
    this.txtOptionD = txtOptionD;
    this.txtProjectionIcon = txtProjectionIcon;
    this.txtPulseQuestion = txtPulseQuestion;
    this.txtSavePulse = txtSavePulse;
    this.txtSendExam = txtSendExam;
    this.txtSyncIcon = txtSyncIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulseViewCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPulseViewCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent, while a non-null parent still lets layout parameters be generated for that
    // root.
    View root = inflater.inflate(R.layout.activity_pulse_view_create_layout, parent, false);
    // Attaching by hand afterwards keeps root pointing at the layout's own LinearLayout; when
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the tree has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPulseViewCreateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Code after this labelled block runs only when a lookup breaks out of it; the successful path
    // returns from inside, so reaching the throw always means a view was missing.
    missingId: {
      // findViewById searches the view itself and all its descendants and returns the first match,
      // so if an id appears twice, whichever view the search reaches first is bound.
      id = R.id.back_icon;
      // The assignment casts the found view to ImageButton; if the id belongs to a view of another
      // class, this throws ClassCastException instead of reaching the null check.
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

      id = R.id.edittext_pulse_duration;
      EditText edittextPulseDuration = rootView.findViewById(id);
      if (edittextPulseDuration == null) {
        break missingId;
      }

      id = R.id.edittext_pulse_option_A;
      EditText edittextPulseOptionA = rootView.findViewById(id);
      if (edittextPulseOptionA == null) {
        break missingId;
      }

      id = R.id.edittext_pulse_option_B;
      EditText edittextPulseOptionB = rootView.findViewById(id);
      if (edittextPulseOptionB == null) {
        break missingId;
      }

      id = R.id.edittext_pulse_option_C;
      EditText edittextPulseOptionC = rootView.findViewById(id);
      if (edittextPulseOptionC == null) {
        break missingId;
      }

      id = R.id.edittext_pulse_option_D;
      EditText edittextPulseOptionD = rootView.findViewById(id);
      if (edittextPulseOptionD == null) {
        break missingId;
      }

      id = R.id.edittext_pulse_question;
      EditText edittextPulseQuestion = rootView.findViewById(id);
      if (edittextPulseQuestion == null) {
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

      // No lookup here: the root itself is taken, and the cast throws ClassCastException when the
      // root is not a LinearLayout. That failure happens before lock_layout and every later id is
      // checked, so those ids are never reported in that case.
      LinearLayout linearLayoutPulseTempCreate = (LinearLayout) rootView;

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

      id = R.id.pulse_canel_layout;
      LinearLayout pulseCanelLayout = rootView.findViewById(id);
      if (pulseCanelLayout == null) {
        break missingId;
      }

      // Correct-answer buttons are checked in the order A, B, C, D, then none; if several are
      // absent, only the first missing one in this order is named in the exception.
      id = R.id.pulse_correctanswer_option_A;
      ImageButton pulseCorrectanswerOptionA = rootView.findViewById(id);
      if (pulseCorrectanswerOptionA == null) {
        break missingId;
      }

      id = R.id.pulse_correctanswer_option_B;
      ImageButton pulseCorrectanswerOptionB = rootView.findViewById(id);
      if (pulseCorrectanswerOptionB == null) {
        break missingId;
      }

      id = R.id.pulse_correctanswer_option_C;
      ImageButton pulseCorrectanswerOptionC = rootView.findViewById(id);
      if (pulseCorrectanswerOptionC == null) {
        break missingId;
      }

      id = R.id.pulse_correctanswer_option_D;
      ImageButton pulseCorrectanswerOptionD = rootView.findViewById(id);
      if (pulseCorrectanswerOptionD == null) {
        break missingId;
      }

      id = R.id.pulse_correctanswer_option_none;
      ImageButton pulseCorrectanswerOptionNone = rootView.findViewById(id);
      if (pulseCorrectanswerOptionNone == null) {
        break missingId;
      }

      // The default-answer set follows the same order and is checked only after all five
      // correct-answer buttons were found, so a gap in both sets reports the correct-answer one.
      id = R.id.pulse_defaultanswer_option_A;
      ImageButton pulseDefaultanswerOptionA = rootView.findViewById(id);
      if (pulseDefaultanswerOptionA == null) {
        break missingId;
      }

      id = R.id.pulse_defaultanswer_option_B;
      ImageButton pulseDefaultanswerOptionB = rootView.findViewById(id);
      if (pulseDefaultanswerOptionB == null) {
        break missingId;
      }

      id = R.id.pulse_defaultanswer_option_C;
      ImageButton pulseDefaultanswerOptionC = rootView.findViewById(id);
      if (pulseDefaultanswerOptionC == null) {
        break missingId;
      }

      id = R.id.pulse_defaultanswer_option_D;
      ImageButton pulseDefaultanswerOptionD = rootView.findViewById(id);
      if (pulseDefaultanswerOptionD == null) {
        break missingId;
      }

      id = R.id.pulse_defaultanswer_option_none;
      ImageButton pulseDefaultanswerOptionNone = rootView.findViewById(id);
      if (pulseDefaultanswerOptionNone == null) {
        break missingId;
      }

      id = R.id.pulse_delete_layout;
      LinearLayout pulseDeleteLayout = rootView.findViewById(id);
      if (pulseDeleteLayout == null) {
        break missingId;
      }

      id = R.id.pulse_save_layout;
      LinearLayout pulseSaveLayout = rootView.findViewById(id);
      if (pulseSaveLayout == null) {
        break missingId;
      }

      id = R.id.pulse_send_layout;
      LinearLayout pulseSendLayout = rootView.findViewById(id);
      if (pulseSendLayout == null) {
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

      id = R.id.txt_canel_pulse;
      TextView txtCanelPulse = rootView.findViewById(id);
      if (txtCanelPulse == null) {
        break missingId;
      }

      id = R.id.txt_correct_optionA;
      TextView txtCorrectOptionA = rootView.findViewById(id);
      if (txtCorrectOptionA == null) {
        break missingId;
      }

      id = R.id.txt_correct_optionB;
      TextView txtCorrectOptionB = rootView.findViewById(id);
      if (txtCorrectOptionB == null) {
        break missingId;
      }

      id = R.id.txt_correct_optionD;
      TextView txtCorrectOptionD = rootView.findViewById(id);
      if (txtCorrectOptionD == null) {
        break missingId;
      }

      id = R.id.txt_correct_optionNone;
      TextView txtCorrectOptionNone = rootView.findViewById(id);
      if (txtCorrectOptionNone == null) {
        break missingId;
      }

      // The lowercase-c id is checked after optionNone, so a missing txt_correct_optionc is
      // detected only once the A, B, D and None text views have all been found.
      id = R.id.txt_correct_optionc;
      TextView txtCorrectOptionc = rootView.findViewById(id);
      if (txtCorrectOptionc == null) {
        break missingId;
      }

      id = R.id.txt_correctanswer;
      TextView txtCorrectanswer = rootView.findViewById(id);
      if (txtCorrectanswer == null) {
        break missingId;
      }

      id = R.id.txt_default;
      TextView txtDefault = rootView.findViewById(id);
      if (txtDefault == null) {
        break missingId;
      }

      id = R.id.txt_default_optionA;
      TextView txtDefaultOptionA = rootView.findViewById(id);
      if (txtDefaultOptionA == null) {
        break missingId;
      }

      id = R.id.txt_default_optionB;
      TextView txtDefaultOptionB = rootView.findViewById(id);
      if (txtDefaultOptionB == null) {
        break missingId;
      }

      id = R.id.txt_default_optionC;
      TextView txtDefaultOptionC = rootView.findViewById(id);
      if (txtDefaultOptionC == null) {
        break missingId;
      }

      id = R.id.txt_default_optionD;
      TextView txtDefaultOptionD = rootView.findViewById(id);
      if (txtDefaultOptionD == null) {
        break missingId;
      }

      id = R.id.txt_default_optionNone;
      TextView txtDefaultOptionNone = rootView.findViewById(id);
      if (txtDefaultOptionNone == null) {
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

      id = R.id.txt_duration;
      TextView txtDuration = rootView.findViewById(id);
      if (txtDuration == null) {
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

      id = R.id.txt_label_seconds;
      TextView txtLabelSeconds = rootView.findViewById(id);
      if (txtLabelSeconds == null) {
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

      id = R.id.txt_optionA;
      TextView txtOptionA = rootView.findViewById(id);
      if (txtOptionA == null) {
        break missingId;
      }

      id = R.id.txt_optionB;
      TextView txtOptionB = rootView.findViewById(id);
      if (txtOptionB == null) {
        break missingId;
      }

      id = R.id.txt_optionC;
      TextView txtOptionC = rootView.findViewById(id);
      if (txtOptionC == null) {
        break missingId;
      }

      id = R.id.txt_optionD;
      TextView txtOptionD = rootView.findViewById(id);
      if (txtOptionD == null) {
        break missingId;
      }

      id = R.id.txt_projection_icon;
      TextView txtProjectionIcon = rootView.findViewById(id);
      if (txtProjectionIcon == null) {
        break missingId;
      }

      id = R.id.txt_pulse_question;
      TextView txtPulseQuestion = rootView.findViewById(id);
      if (txtPulseQuestion == null) {
        break missingId;
      }

      id = R.id.txt_save_pulse;
      TextView txtSavePulse = rootView.findViewById(id);
      if (txtSavePulse == null) {
        break missingId;
      }

      id = R.id.txt_send_exam;
      TextView txtSendExam = rootView.findViewById(id);
      if (txtSendExam == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view exists with the expected type, so
      // the constructor below receives only non-null arguments.
      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      // The first argument and linearLayoutPulseTempCreate are the same root object cast twice;
      // the argument list must follow the constructor's parameter order exactly.
      return new ActivityPulseViewCreateLayoutBinding((LinearLayout) rootView, backIcon,
          connectionIcon, dndLayout, edittextPulseDuration, edittextPulseOptionA,
          edittextPulseOptionB, edittextPulseOptionC, edittextPulseOptionD, edittextPulseQuestion,
          handraiseLayout, helpLayout, homeLayout, imgDnd, imgHandraiseIconWhiteBoard, imgHelpIcon,
          imgLockIcon, linearLayoutPulseTempCreate, lockLayout, projectionIcon, projectionLayout,
          pulseCanelLayout, pulseCorrectanswerOptionA, pulseCorrectanswerOptionB,
          pulseCorrectanswerOptionC, pulseCorrectanswerOptionD, pulseCorrectanswerOptionNone,
          pulseDefaultanswerOptionA, pulseDefaultanswerOptionB, pulseDefaultanswerOptionC,
          pulseDefaultanswerOptionD, pulseDefaultanswerOptionNone, pulseDeleteLayout,
          pulseSaveLayout, pulseSendLayout, syncLayout, syncNewIcon, topbarLayout2, txtCanelPulse,
          txtCorrectOptionA, txtCorrectOptionB, txtCorrectOptionD, txtCorrectOptionNone,
          txtCorrectOptionc, txtCorrectanswer, txtDefault, txtDefaultOptionA, txtDefaultOptionB,
          txtDefaultOptionC, txtDefaultOptionD, txtDefaultOptionNone, txtDeletePulse, txtDndIcon,
          txtDuration, txtHandraiseIcon, txtHelpIcon, txtHomeIcon, txtLabelSeconds, txtLockIcon,
          txtModuleIcon, txtOptionA, txtOptionB, txtOptionC, txtOptionD, txtProjectionIcon,
          txtPulseQuestion, txtSavePulse, txtSendExam, txtSyncIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a failed lookup of
    // back_icon is reported with a name ending in id/back_icon rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, so code that wants to
    // handle a layout mismatch must catch this type; no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
