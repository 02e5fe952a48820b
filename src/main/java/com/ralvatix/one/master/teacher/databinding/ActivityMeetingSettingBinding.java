/*
 * Wraps the activity_meeting_setting layout in one object holding its LinearLayout root,
 * twenty-nine Switch views and two LinearLayout containers, all found by id. Inflating goes
 * through the three-argument inflate, which inflates without attaching, optionally adds the root
 * to the parent, and then hands it to bind. bind can also be called on a view that is already
 * inflated. It performs thirty-one lookups in one fixed order and either passes every found view
 * to the private constructor or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * Holds no state beyond the views found at bind time; it neither inflates again nor rechecks those
 * views later.
 */
public final class ActivityMeetingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once by the constructor from a lookup result that bind
   * has already checked for null, so callers may read these switches without null checks for the
   * life of the binding.
   */
  @NonNull
  public final Switch btnAutoConnectAudio;

  @NonNull
  public final Switch btnAutoSwitchVideo;

  @NonNull
  public final Switch btnCustomUi;

  @NonNull
  public final Switch btnForceStartVideo;

  @NonNull
  public final Switch btnForceStopVideo;

  @NonNull
  public final Switch btnGalleryVideo;

  @NonNull
  public final Switch btnHiddenBottomBar;

  @NonNull
  public final Switch btnHiddenDialInViaPhone;

  @NonNull
  public final Switch btnHiddenInvite;

  @NonNull
  public final Switch btnHiddenTitleBar;

  @NonNull
  public final Switch btnHideNoVideoUser;

  @NonNull
  public final Switch btnHideScreenShareToolbarAnnotation;

  @NonNull
  public final Switch btnHideScreenShareToolbarStopshare;

  @NonNull
  public final Switch btnInviteOptionEnableAll;

  @NonNull
  public final Switch btnMuteMyMic;

  @NonNull
  public final Switch btnNoAudio;

  @NonNull
  public final Switch btnNoDriveMode;

  @NonNull
  public final Switch btnNoEndDialog;

  @NonNull
  public final Switch btnNoLeaveBtn;

  @NonNull
  public final Switch btnNoMeetingErrorMessage;

  @NonNull
  public final Switch btnNoTipsUserEvent;

  @NonNull
  public final Switch btnNoVideo;

  @NonNull
  public final Switch btnNoVideoTitleShare;

  @NonNull
  public final Switch btnRawData;

  @NonNull
  public final Switch btnShowAudioSelectDialog;

  @NonNull
  public final Switch btnShowLargerShare;

  @NonNull
  public final Switch btnShowToolBar;

  @NonNull
  public final Switch btnSwitchDomain;

  @NonNull
  public final Switch btnTurnOffVideo;

  /**
   * Unlike the fields above, these two are LinearLayout containers rather than switches; bind
   * still requires both to be present.
   */
  @NonNull
  public final LinearLayout rawdataSettingsContain;

  @NonNull
  public final LinearLayout settingsContain;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument list in
   * bind exactly: all twenty-nine Switch parameters share one type, so a swapped pair would still
   * compile but wire each field to the other view.
   */
  private ActivityMeetingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch btnAutoConnectAudio, @NonNull Switch btnAutoSwitchVideo,
      @NonNull Switch btnCustomUi, @NonNull Switch btnForceStartVideo,
      @NonNull Switch btnForceStopVideo, @NonNull Switch btnGalleryVideo,
      @NonNull Switch btnHiddenBottomBar, @NonNull Switch btnHiddenDialInViaPhone,
      @NonNull Switch btnHiddenInvite, @NonNull Switch btnHiddenTitleBar,
      @NonNull Switch btnHideNoVideoUser, @NonNull Switch btnHideScreenShareToolbarAnnotation,
      @NonNull Switch btnHideScreenShareToolbarStopshare, @NonNull Switch btnInviteOptionEnableAll,
      @NonNull Switch btnMuteMyMic, @NonNull Switch btnNoAudio, @NonNull Switch btnNoDriveMode,
      @NonNull Switch btnNoEndDialog, @NonNull Switch btnNoLeaveBtn,
      @NonNull Switch btnNoMeetingErrorMessage, @NonNull Switch btnNoTipsUserEvent,
      @NonNull Switch btnNoVideo, @NonNull Switch btnNoVideoTitleShare, @NonNull Switch btnRawData,
      @NonNull Switch btnShowAudioSelectDialog, @NonNull Switch btnShowLargerShare,
      @NonNull Switch btnShowToolBar, @NonNull Switch btnSwitchDomain,
      @NonNull Switch btnTurnOffVideo, @NonNull LinearLayout rawdataSettingsContain,
      @NonNull LinearLayout settingsContain) {
    this.rootView = rootView;
    this.btnAutoConnectAudio = btnAutoConnectAudio;
    this.btnAutoSwitchVideo = btnAutoSwitchVideo;
    this.btnCustomUi = btnCustomUi;
    this.btnForceStartVideo = btnForceStartVideo;
    this.btnForceStopVideo = btnForceStopVideo;
    this.btnGalleryVideo = btnGalleryVideo;
    this.btnHiddenBottomBar = btnHiddenBottomBar;
    this.btnHiddenDialInViaPhone = btnHiddenDialInViaPhone;
    this.btnHiddenInvite = btnHiddenInvite;
    this.btnHiddenTitleBar = btnHiddenTitleBar;
    this.btnHideNoVideoUser = btnHideNoVideoUser;
    this.btnHideScreenShareToolbarAnnotation = btnHideScreenShareToolbarAnnotation;
    this.btnHideScreenShareToolbarStopshare = btnHideScreenShareToolbarStopshare;
    this.btnInviteOptionEnableAll = btnInviteOptionEnableAll;
    this.btnMuteMyMic = btnMuteMyMic;
    this.btnNoAudio = btnNoAudio;
    this.btnNoDriveMode = btnNoDriveMode;
    this.btnNoEndDialog = btnNoEndDialog;
    this.btnNoLeaveBtn = btnNoLeaveBtn;
    this.btnNoMeetingErrorMessage = btnNoMeetingErrorMessage;
    this.btnNoTipsUserEvent = btnNoTipsUserEvent;
    this.btnNoVideo = btnNoVideo;
    this.btnNoVideoTitleShare = btnNoVideoTitleShare;
    this.btnRawData = btnRawData;
    this.btnShowAudioSelectDialog = btnShowAudioSelectDialog;
    this.btnShowLargerShare = btnShowLargerShare;
    this.btnShowToolBar = btnShowToolBar;
    this.btnSwitchDomain = btnSwitchDomain;
    this.btnTurnOffVideo = btnTurnOffVideo;
    this.rawdataSettingsContain = rawdataSettingsContain;
    this.settingsContain = settingsContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller is left to place
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever attachToParent says, so parent at most supplies
    // layout parameters. The addView below is the only place the root is attached, and bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_meeting_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingSettingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips past the constructor
    // call to the error path after the block, carrying the current id with it.
    missingId: {
      // Lookups run in the order of the fields. Each one assigns id before calling findViewById so
      // that, on a break, id names exactly the view that was missing.
      id = R.id.btn_auto_connect_audio;
      // findViewById searches this view and its descendants, and its result is cast to Switch on
      // assignment. A view with this id that is not a Switch therefore throws ClassCastException
      // instead of reaching the missing-view path.
      Switch btnAutoConnectAudio = rootView.findViewById(id);
      if (btnAutoConnectAudio == null) {
        break missingId;
      }

      id = R.id.btn_auto_switch_video;
      Switch btnAutoSwitchVideo = rootView.findViewById(id);
      if (btnAutoSwitchVideo == null) {
        break missingId;
      }

      id = R.id.btn_custom_ui;
      Switch btnCustomUi = rootView.findViewById(id);
      if (btnCustomUi == null) {
        break missingId;
      }

      id = R.id.btn_force_start_video;
      Switch btnForceStartVideo = rootView.findViewById(id);
      if (btnForceStartVideo == null) {
        break missingId;
      }

      id = R.id.btn_force_stop_video;
      Switch btnForceStopVideo = rootView.findViewById(id);
      if (btnForceStopVideo == null) {
        break missingId;
      }

      id = R.id.btn_gallery_video;
      Switch btnGalleryVideo = rootView.findViewById(id);
      if (btnGalleryVideo == null) {
        break missingId;
      }

      id = R.id.btn_hidden_bottom_bar;
      Switch btnHiddenBottomBar = rootView.findViewById(id);
      if (btnHiddenBottomBar == null) {
        break missingId;
      }

      id = R.id.btn_hidden_dial_in_via_phone;
      Switch btnHiddenDialInViaPhone = rootView.findViewById(id);
      if (btnHiddenDialInViaPhone == null) {
        break missingId;
      }

      id = R.id.btn_hidden_invite;
      Switch btnHiddenInvite = rootView.findViewById(id);
      if (btnHiddenInvite == null) {
        break missingId;
      }

      id = R.id.btn_hidden_title_bar;
      Switch btnHiddenTitleBar = rootView.findViewById(id);
      if (btnHiddenTitleBar == null) {
        break missingId;
      }

      id = R.id.btn_hide_no_video_user;
      Switch btnHideNoVideoUser = rootView.findViewById(id);
      if (btnHideNoVideoUser == null) {
        break missingId;
      }

      // Example: if this is the first absent id, the eleven switches before it have been found,
      // the error message names btn_hide_screen_share_toolbar_annotation, and the remaining
      // nineteen lookups are skipped.
      id = R.id.btn_hide_screen_share_toolbar_annotation;
      Switch btnHideScreenShareToolbarAnnotation = rootView.findViewById(id);
      if (btnHideScreenShareToolbarAnnotation == null) {
        break missingId;
      }

      id = R.id.btn_hide_screen_share_toolbar_stopshare;
      Switch btnHideScreenShareToolbarStopshare = rootView.findViewById(id);
      if (btnHideScreenShareToolbarStopshare == null) {
        break missingId;
      }

      id = R.id.btn_invite_option_enable_all;
      Switch btnInviteOptionEnableAll = rootView.findViewById(id);
      if (btnInviteOptionEnableAll == null) {
        break missingId;
      }

      id = R.id.btn_mute_my_mic;
      Switch btnMuteMyMic = rootView.findViewById(id);
      if (btnMuteMyMic == null) {
        break missingId;
      }

      id = R.id.btn_no_audio;
      Switch btnNoAudio = rootView.findViewById(id);
      if (btnNoAudio == null) {
        break missingId;
      }

      id = R.id.btn_no_drive_mode;
      Switch btnNoDriveMode = rootView.findViewById(id);
      if (btnNoDriveMode == null) {
        break missingId;
      }

      id = R.id.btn_no_end_dialog;
      Switch btnNoEndDialog = rootView.findViewById(id);
      if (btnNoEndDialog == null) {
        break missingId;
      }

      id = R.id.btn_no_leave_btn;
      Switch btnNoLeaveBtn = rootView.findViewById(id);
      if (btnNoLeaveBtn == null) {
        break missingId;
      }

      id = R.id.btn_no_meeting_error_message;
      Switch btnNoMeetingErrorMessage = rootView.findViewById(id);
      if (btnNoMeetingErrorMessage == null) {
        break missingId;
      }

      id = R.id.btn_no_tips_user_event;
      Switch btnNoTipsUserEvent = rootView.findViewById(id);
      if (btnNoTipsUserEvent == null) {
        break missingId;
      }

      id = R.id.btn_no_video;
      Switch btnNoVideo = rootView.findViewById(id);
      if (btnNoVideo == null) {
        break missingId;
      }

      id = R.id.btn_no_video_title_share;
      Switch btnNoVideoTitleShare = rootView.findViewById(id);
      if (btnNoVideoTitleShare == null) {
        break missingId;
      }

      // btn_raw_data is the twenty-fourth lookup. A failure here means twenty-three views were
      // already found, and they are discarded, since nothing is kept until the constructor runs.
      id = R.id.btn_raw_data;
      Switch btnRawData = rootView.findViewById(id);
      if (btnRawData == null) {
        break missingId;
      }

      id = R.id.btn_show_audio_select_dialog;
      Switch btnShowAudioSelectDialog = rootView.findViewById(id);
      if (btnShowAudioSelectDialog == null) {
        break missingId;
      }

      id = R.id.btn_show_larger_share;
      Switch btnShowLargerShare = rootView.findViewById(id);
      if (btnShowLargerShare == null) {
        break missingId;
      }

      id = R.id.btn_show_tool_bar;
      Switch btnShowToolBar = rootView.findViewById(id);
      if (btnShowToolBar == null) {
        break missingId;
      }

      id = R.id.btn_switch_domain;
      Switch btnSwitchDomain = rootView.findViewById(id);
      if (btnSwitchDomain == null) {
        break missingId;
      }

      id = R.id.btn_turn_off_video;
      Switch btnTurnOffVideo = rootView.findViewById(id);
      if (btnTurnOffVideo == null) {
        break missingId;
      }

      // The last two lookups expect LinearLayout, not Switch; a Switch found under either of these
      // ids would fail the cast.
      id = R.id.rawdata_settings_contain;
      LinearLayout rawdataSettingsContain = rootView.findViewById(id);
      if (rawdataSettingsContain == null) {
        break missingId;
      }

      // Getting past this check means all thirty-one children were found, so the constructor call
      // below is the block's only normal exit.
      id = R.id.settings_contain;
      LinearLayout settingsContain = rootView.findViewById(id);
      if (settingsContain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind requires the given view itself to be a
      // LinearLayout even when every child lookup succeeded. The arguments follow the
      // constructor's parameter order one for one.
      return new ActivityMeetingSettingBinding((LinearLayout) rootView, btnAutoConnectAudio,
          btnAutoSwitchVideo, btnCustomUi, btnForceStartVideo, btnForceStopVideo, btnGalleryVideo,
          btnHiddenBottomBar, btnHiddenDialInViaPhone, btnHiddenInvite, btnHiddenTitleBar,
          btnHideNoVideoUser, btnHideScreenShareToolbarAnnotation,
          btnHideScreenShareToolbarStopshare, btnInviteOptionEnableAll, btnMuteMyMic, btnNoAudio,
          btnNoDriveMode, btnNoEndDialog, btnNoLeaveBtn, btnNoMeetingErrorMessage,
          btnNoTipsUserEvent, btnNoVideo, btnNoVideoTitleShare, btnRawData,
          btnShowAudioSelectDialog, btnShowLargerShare, btnShowToolBar, btnSwitchDomain,
          btnTurnOffVideo, rawdataSettingsContain, settingsContain);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its full
    // name, for example <package>:id/btn_no_video, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
