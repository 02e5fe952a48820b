/*
 * Holds typed references to the views of the schedule_meeting layout, so screen code can read and
 * change them without repeated lookups. The two inflate overloads turn the layout resource into a
 * view tree and hand its root to bind. bind searches that tree once per field by resource id and
 * stops at the first lookup that returns null. Otherwise it passes every found view to the private
 * constructor, so each public field of a returned object refers to a view found under the root it
 * was given. Instances keep no state beyond these final references, and getRoot returns the
 * LinearLayout the tree was bound from.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through
 * getRoot. The class is final and its constructor private, so the static factories below are the
 * only way to get an instance.
 */
public final class ScheduleMeetingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. Its LinearLayout type
   * matches the cast bind applies to the root before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is assigned once in the constructor and never reassigned. The
   * NonNull promise holds because bind throws before constructing if the lookup for this id gives
   * null.
   */
  @NonNull
  public final Button btnSchedule;

  /**
   * The CheckBox fields run from here to chkWaitingRoom, each holding the view found under the id
   * of the same name. Reading isChecked on them reflects the live state of the inflated view,
   * since findViewById hands back the view object itself.
   */
  @NonNull
  public final CheckBox chk3rdPartyAudio;

  @NonNull
  public final CheckBox chkAttendeeVideo;

  @NonNull
  public final CheckBox chkAutoRecord;

  @NonNull
  public final CheckBox chkCloudRecord;

  @NonNull
  public final CheckBox chkEnableJBH;

  @NonNull
  public final CheckBox chkHostInChina;

  @NonNull
  public final CheckBox chkHostVideo;

  @NonNull
  public final CheckBox chkLanguageInterpretation;

  @NonNull
  public final CheckBox chkLocalRecord;

  @NonNull
  public final CheckBox chkOnlySignCanJoin;

  @NonNull
  public final CheckBox chkPublicMeeting;

  @NonNull
  public final CheckBox chkScheduleFor;

  @NonNull
  public final CheckBox chkTelephony;

  @NonNull
  public final CheckBox chkUsePMI;

  @NonNull
  public final CheckBox chkVoip;

  @NonNull
  public final CheckBox chkWaitingRoom;

  /**
   * bind looks this up as R.id.edidAlternativeHost, so the id in the layout must keep this exact
   * spelling for binding to succeed.
   */
  @NonNull
  public final EditText edidAlternativeHost;

  /**
   * Typed as TextView, so callers get only TextView methods on it without a cast, whatever
   * subclass the layout actually uses for this id.
   */
  @NonNull
  public final TextView editCountry;

  @NonNull
  public final EditText edt3rdPartyAudio;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtSpecifiedDomains;

  @NonNull
  public final EditText edtTopic;

  /**
   * Found under R.id.layout_country, whose snake_case id becomes the camelCase field name. It and
   * the option and panel fields up to panelSwitchRocord are typed LinearLayout, so a view under
   * one of these ids that is some other ViewGroup makes bind fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout option3rdPartyAudio;

  @NonNull
  public final LinearLayout optionAlternativeHost;

  @NonNull
  public final LinearLayout optionAttendeeVideo;

  @NonNull
  public final LinearLayout optionAutoRecord;

  @NonNull
  public final LinearLayout optionCloudRecord;

  @NonNull
  public final LinearLayout optionDate;

  @NonNull
  public final LinearLayout optionEnableJBH;

  @NonNull
  public final LinearLayout optionEnableWaitingRoom;

  @NonNull
  public final LinearLayout optionHostInChina;

  @NonNull
  public final LinearLayout optionHostVideo;

  @NonNull
  public final LinearLayout optionLanguageInterpretation;

  @NonNull
  public final LinearLayout optionLocalRecord;

  @NonNull
  public final LinearLayout optionOnlySignCanJoin;

  @NonNull
  public final LinearLayout optionPublicMeeting;

  @NonNull
  public final LinearLayout optionScheduleFor;

  @NonNull
  public final LinearLayout optionTelephony;

  @NonNull
  public final LinearLayout optionTimeFrom;

  @NonNull
  public final LinearLayout optionTimeTo;

  @NonNull
  public final LinearLayout optionTimeZone;

  @NonNull
  public final LinearLayout optionUsePMI;

  @NonNull
  public final LinearLayout optionVoip;

  @NonNull
  public final LinearLayout panelAutoRecord;

  /**
   * bind looks this up as R.id.panelSwitchRocord; keep that exact spelling when editing the
   * layout, or the lookup returns null and bind throws.
   */
  @NonNull
  public final LinearLayout panelSwitchRocord;

  /**
   * selectCountry and editCountry are separate views with separate ids, both typed TextView; bind
   * fails if either is absent from the tree.
   */
  @NonNull
  public final TextView selectCountry;

  /**
   * The only Spinner field, found under R.id.spDwonScheduleFor; the spelling must match the layout
   * id exactly.
   */
  @NonNull
  public final Spinner spDwonScheduleFor;

  /**
   * The remaining fields, from here to txtVoip, are all typed TextView, so any TextView subclass
   * placed under these ids in the layout passes the lookup.
   */
  @NonNull
  public final TextView textLanguageInterpretation;

  @NonNull
  public final TextView textPublicMeeting;

  @NonNull
  public final TextView textWaitingRoom;

  @NonNull
  public final TextView txt3rdPartyAudio;

  @NonNull
  public final TextView txtAutoRecord;

  @NonNull
  public final TextView txtCloudRecord;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtHostInChina;

  @NonNull
  public final TextView txtLocalRecord;

  @NonNull
  public final TextView txtOnlySignCanJoin;

  @NonNull
  public final TextView txtScheduleFor;

  @NonNull
  public final TextView txtTelephone;

  @NonNull
  public final TextView txtTimeFrom;

  @NonNull
  public final TextView txtTimeTo;

  @NonNull
  public final TextView txtTimeZone;

  @NonNull
  public final TextView txtUsePMI;

  @NonNull
  public final TextView txtVoip;

  /**
   * Stores each argument in the field of the same name without checks. The NonNull annotations are
   * not enforced at run time, so only bind, the sole caller, makes sure none is null.
   */
  private ScheduleMeetingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSchedule,
      @NonNull CheckBox chk3rdPartyAudio, @NonNull CheckBox chkAttendeeVideo,
      @NonNull CheckBox chkAutoRecord, @NonNull CheckBox chkCloudRecord,
      @NonNull CheckBox chkEnableJBH, @NonNull CheckBox chkHostInChina,
      @NonNull CheckBox chkHostVideo, @NonNull CheckBox chkLanguageInterpretation,
      @NonNull CheckBox chkLocalRecord, @NonNull CheckBox chkOnlySignCanJoin,
      @NonNull CheckBox chkPublicMeeting, @NonNull CheckBox chkScheduleFor,
      @NonNull CheckBox chkTelephony, @NonNull CheckBox chkUsePMI, @NonNull CheckBox chkVoip,
      @NonNull CheckBox chkWaitingRoom, @NonNull EditText edidAlternativeHost,
      @NonNull TextView editCountry, @NonNull EditText edt3rdPartyAudio,
      @NonNull EditText edtPassword, @NonNull EditText edtSpecifiedDomains,
      @NonNull EditText edtTopic, @NonNull LinearLayout layoutCountry,
      @NonNull LinearLayout option3rdPartyAudio, @NonNull LinearLayout optionAlternativeHost,
      @NonNull LinearLayout optionAttendeeVideo, @NonNull LinearLayout optionAutoRecord,
      @NonNull LinearLayout optionCloudRecord, @NonNull LinearLayout optionDate,
      @NonNull LinearLayout optionEnableJBH, @NonNull LinearLayout optionEnableWaitingRoom,
      @NonNull LinearLayout optionHostInChina, @NonNull LinearLayout optionHostVideo,
      @NonNull LinearLayout optionLanguageInterpretation,
      @NonNull LinearLayout optionLocalRecord, @NonNull LinearLayout optionOnlySignCanJoin,
      @NonNull LinearLayout optionPublicMeeting, @NonNull LinearLayout optionScheduleFor,
      @NonNull LinearLayout optionTelephony, @NonNull LinearLayout optionTimeFrom,
      @NonNull LinearLayout optionTimeTo, @NonNull LinearLayout optionTimeZone,
      @NonNull LinearLayout optionUsePMI, @NonNull LinearLayout optionVoip,
      @NonNull LinearLayout panelAutoRecord, @NonNull LinearLayout panelSwitchRocord,
      @NonNull TextView selectCountry, @NonNull Spinner spDwonScheduleFor,
      @NonNull TextView textLanguageInterpretation, @NonNull TextView textPublicMeeting,
      @NonNull TextView textWaitingRoom, @NonNull TextView txt3rdPartyAudio,
      @NonNull TextView txtAutoRecord, @NonNull TextView txtCloudRecord, @NonNull TextView txtDate,
      @NonNull TextView txtHostInChina, @NonNull TextView txtLocalRecord,
      @NonNull TextView txtOnlySignCanJoin, @NonNull TextView txtScheduleFor,
      @NonNull TextView txtTelephone, @NonNull TextView txtTimeFrom, @NonNull TextView txtTimeTo,
      @NonNull TextView txtTimeZone, @NonNull TextView txtUsePMI, @NonNull TextView txtVoip) {
    // The argument order must match the call in bind exactly. Many neighbouring parameters share a
    // type, so swapping two CheckBox arguments would still compile but bind views to the wrong
    // fields.
    this.rootView = rootView;
    this.btnSchedule = btnSchedule;
    this.chk3rdPartyAudio = chk3rdPartyAudio;
    this.chkAttendeeVideo = chkAttendeeVideo;
    this.chkAutoRecord = chkAutoRecord;
    this.chkCloudRecord = chkCloudRecord;
    this.chkEnableJBH = chkEnableJBH;
    this.chkHostInChina = chkHostInChina;
    this.chkHostVideo = chkHostVideo;
    this.chkLanguageInterpretation = chkLanguageInterpretation;
    this.chkLocalRecord = chkLocalRecord;
    this.chkOnlySignCanJoin = chkOnlySignCanJoin;
    this.chkPublicMeeting = chkPublicMeeting;
    this.chkScheduleFor = chkScheduleFor;
    this.chkTelephony = chkTelephony;
    this.chkUsePMI = chkUsePMI;
    this.chkVoip = chkVoip;
    this.chkWaitingRoom = chkWaitingRoom;
    this.edidAlternativeHost = edidAlternativeHost;
    this.editCountry = editCountry;
    this.edt3rdPartyAudio = edt3rdPartyAudio;
    this.edtPassword = edtPassword;
    this.edtSpecifiedDomains = edtSpecifiedDomains;
    this.edtTopic = edtTopic;
    this.layoutCountry = layoutCountry;
    this.option3rdPartyAudio = option3rdPartyAudio;
    this.optionAlternativeHost = optionAlternativeHost;
    this.optionAttendeeVideo = optionAttendeeVideo;
    this.optionAutoRecord = optionAutoRecord;
    this.optionCloudRecord = optionCloudRecord;
    this.optionDate = optionDate;
    this.optionEnableJBH = optionEnableJBH;
    this.optionEnableWaitingRoom = optionEnableWaitingRoom;
    this.optionHostInChina = optionHostInChina;
    this.optionHostVideo = optionHostVideo;
    this.optionLanguageInterpretation = optionLanguageInterpretation;
    this.optionLocalRecord = optionLocalRecord;
    this.optionOnlySignCanJoin = optionOnlySignCanJoin;
    this.optionPublicMeeting = optionPublicMeeting;
    this.optionScheduleFor = optionScheduleFor;
    this.optionTelephony = optionTelephony;
    this.optionTimeFrom = optionTimeFrom;
    this.optionTimeTo = optionTimeTo;
    this.optionTimeZone = optionTimeZone;
    this.optionUsePMI = optionUsePMI;
    this.optionVoip = optionVoip;
    this.panelAutoRecord = panelAutoRecord;
    this.panelSwitchRocord = panelSwitchRocord;
    this.selectCountry = selectCountry;
    this.spDwonScheduleFor = spDwonScheduleFor;
    this.textLanguageInterpretation = textLanguageInterpretation;
    this.textPublicMeeting = textPublicMeeting;
    this.textWaitingRoom = textWaitingRoom;
    this.txt3rdPartyAudio = txt3rdPartyAudio;
    this.txtAutoRecord = txtAutoRecord;
    this.txtCloudRecord = txtCloudRecord;
    this.txtDate = txtDate;
    this.txtHostInChina = txtHostInChina;
    this.txtLocalRecord = txtLocalRecord;
    this.txtOnlySignCanJoin = txtOnlySignCanJoin;
    this.txtScheduleFor = txtScheduleFor;
    this.txtTelephone = txtTelephone;
    this.txtTimeFrom = txtTimeFrom;
    this.txtTimeTo = txtTimeTo;
    this.txtTimeZone = txtTimeZone;
    this.txtUsePMI = txtUsePMI;
    this.txtVoip = txtVoip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, not a fresh inflation. After inflate,
    // that view is the layout's root, attached to a parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached. The caller must add getRoot to a hierarchy itself, for example as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so it returns the layout's own root
    // instead of the parent. With a non-null parent, the root still receives layout params
    // generated by that parent.
    View root = inflater.inflate(R.layout.schedule_meeting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Attaching after inflation gives the same tree as attaching inside the inflater,
    // while keeping root as the view to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches only root and its descendants, so views elsewhere in the parent are
    // never matched, whether or not root was attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the listed ids, such as one inflated elsewhere. rootView
   * itself must be a LinearLayout, or the cast at construction throws a ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  public static ScheduleMeetingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block serves as a single exit for failure. Each break missingId jumps past the
    // return to the throw below, carrying in id the lookup that failed, and the block can only be
    // left normally by its return.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this order
      // is reported. For example, if chk3rdPartyAudio and txtVoip are both absent, the break
      // happens here with id still holding R.id.chk3rdPartyAudio, and the message names that one.
      id = R.id.btnSchedule;
      // findViewById is generic, so this assignment casts the result to Button. A view that has
      // this id but is not a Button fails with a ClassCastException here, not through the null
      // branch below.
      Button btnSchedule = rootView.findViewById(id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.chk3rdPartyAudio;
      CheckBox chk3rdPartyAudio = rootView.findViewById(id);
      if (chk3rdPartyAudio == null) {
        break missingId;
      }

      id = R.id.chkAttendeeVideo;
      CheckBox chkAttendeeVideo = rootView.findViewById(id);
      if (chkAttendeeVideo == null) {
        break missingId;
      }

      id = R.id.chkAutoRecord;
      CheckBox chkAutoRecord = rootView.findViewById(id);
      if (chkAutoRecord == null) {
        break missingId;
      }

      id = R.id.chkCloudRecord;
      CheckBox chkCloudRecord = rootView.findViewById(id);
      if (chkCloudRecord == null) {
        break missingId;
      }

      id = R.id.chkEnableJBH;
      CheckBox chkEnableJBH = rootView.findViewById(id);
      if (chkEnableJBH == null) {
        break missingId;
      }

      id = R.id.chkHostInChina;
      CheckBox chkHostInChina = rootView.findViewById(id);
      if (chkHostInChina == null) {
        break missingId;
      }

      id = R.id.chkHostVideo;
      CheckBox chkHostVideo = rootView.findViewById(id);
      if (chkHostVideo == null) {
        break missingId;
      }

      id = R.id.chkLanguageInterpretation;
      CheckBox chkLanguageInterpretation = rootView.findViewById(id);
      if (chkLanguageInterpretation == null) {
        break missingId;
      }

      id = R.id.chkLocalRecord;
      CheckBox chkLocalRecord = rootView.findViewById(id);
      if (chkLocalRecord == null) {
        break missingId;
      }

      id = R.id.chkOnlySignCanJoin;
      CheckBox chkOnlySignCanJoin = rootView.findViewById(id);
      if (chkOnlySignCanJoin == null) {
        break missingId;
      }

      id = R.id.chkPublicMeeting;
      CheckBox chkPublicMeeting = rootView.findViewById(id);
      if (chkPublicMeeting == null) {
        break missingId;
      }

      id = R.id.chkScheduleFor;
      CheckBox chkScheduleFor = rootView.findViewById(id);
      if (chkScheduleFor == null) {
        break missingId;
      }

      id = R.id.chkTelephony;
      CheckBox chkTelephony = rootView.findViewById(id);
      if (chkTelephony == null) {
        break missingId;
      }

      id = R.id.chkUsePMI;
      CheckBox chkUsePMI = rootView.findViewById(id);
      if (chkUsePMI == null) {
        break missingId;
      }

      id = R.id.chkVoip;
      CheckBox chkVoip = rootView.findViewById(id);
      if (chkVoip == null) {
        break missingId;
      }

      id = R.id.chkWaitingRoom;
      CheckBox chkWaitingRoom = rootView.findViewById(id);
      if (chkWaitingRoom == null) {
        break missingId;
      }

      id = R.id.edidAlternativeHost;
      EditText edidAlternativeHost = rootView.findViewById(id);
      if (edidAlternativeHost == null) {
        break missingId;
      }

      // The layout id is written with underscores, while the local and field use the camelCase
      // name. Because the assignment only casts to TextView, an EditText or any other TextView
      // subclass under edit_country passes this check.
      id = R.id.edit_country;
      TextView editCountry = rootView.findViewById(id);
      if (editCountry == null) {
        break missingId;
      }

      id = R.id.edt3rdPartyAudio;
      EditText edt3rdPartyAudio = rootView.findViewById(id);
      if (edt3rdPartyAudio == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtSpecifiedDomains;
      EditText edtSpecifiedDomains = rootView.findViewById(id);
      if (edtSpecifiedDomains == null) {
        break missingId;
      }

      id = R.id.edtTopic;
      EditText edtTopic = rootView.findViewById(id);
      if (edtTopic == null) {
        break missingId;
      }

      id = R.id.layout_country;
      LinearLayout layoutCountry = rootView.findViewById(id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.option3rdPartyAudio;
      LinearLayout option3rdPartyAudio = rootView.findViewById(id);
      if (option3rdPartyAudio == null) {
        break missingId;
      }

      id = R.id.optionAlternativeHost;
      LinearLayout optionAlternativeHost = rootView.findViewById(id);
      if (optionAlternativeHost == null) {
        break missingId;
      }

      id = R.id.optionAttendeeVideo;
      LinearLayout optionAttendeeVideo = rootView.findViewById(id);
      if (optionAttendeeVideo == null) {
        break missingId;
      }

      id = R.id.optionAutoRecord;
      LinearLayout optionAutoRecord = rootView.findViewById(id);
      if (optionAutoRecord == null) {
        break missingId;
      }

      id = R.id.optionCloudRecord;
      LinearLayout optionCloudRecord = rootView.findViewById(id);
      if (optionCloudRecord == null) {
        break missingId;
      }

      id = R.id.optionDate;
      LinearLayout optionDate = rootView.findViewById(id);
      if (optionDate == null) {
        break missingId;
      }

      id = R.id.optionEnableJBH;
      LinearLayout optionEnableJBH = rootView.findViewById(id);
      if (optionEnableJBH == null) {
        break missingId;
      }

      id = R.id.optionEnableWaitingRoom;
      LinearLayout optionEnableWaitingRoom = rootView.findViewById(id);
      if (optionEnableWaitingRoom == null) {
        break missingId;
      }

      id = R.id.optionHostInChina;
      LinearLayout optionHostInChina = rootView.findViewById(id);
      if (optionHostInChina == null) {
        break missingId;
      }

      id = R.id.optionHostVideo;
      LinearLayout optionHostVideo = rootView.findViewById(id);
      if (optionHostVideo == null) {
        break missingId;
      }

      id = R.id.optionLanguageInterpretation;
      LinearLayout optionLanguageInterpretation = rootView.findViewById(id);
      if (optionLanguageInterpretation == null) {
        break missingId;
      }

      id = R.id.optionLocalRecord;
      LinearLayout optionLocalRecord = rootView.findViewById(id);
      if (optionLocalRecord == null) {
        break missingId;
      }

      id = R.id.optionOnlySignCanJoin;
      LinearLayout optionOnlySignCanJoin = rootView.findViewById(id);
      if (optionOnlySignCanJoin == null) {
        break missingId;
      }

      id = R.id.optionPublicMeeting;
      LinearLayout optionPublicMeeting = rootView.findViewById(id);
      if (optionPublicMeeting == null) {
        break missingId;
      }

      id = R.id.optionScheduleFor;
      LinearLayout optionScheduleFor = rootView.findViewById(id);
      if (optionScheduleFor == null) {
        break missingId;
      }

      id = R.id.optionTelephony;
      LinearLayout optionTelephony = rootView.findViewById(id);
      if (optionTelephony == null) {
        break missingId;
      }

      id = R.id.optionTimeFrom;
      LinearLayout optionTimeFrom = rootView.findViewById(id);
      if (optionTimeFrom == null) {
        break missingId;
      }

      id = R.id.optionTimeTo;
      LinearLayout optionTimeTo = rootView.findViewById(id);
      if (optionTimeTo == null) {
        break missingId;
      }

      id = R.id.optionTimeZone;
      LinearLayout optionTimeZone = rootView.findViewById(id);
      if (optionTimeZone == null) {
        break missingId;
      }

      id = R.id.optionUsePMI;
      LinearLayout optionUsePMI = rootView.findViewById(id);
      if (optionUsePMI == null) {
        break missingId;
      }

      id = R.id.optionVoip;
      LinearLayout optionVoip = rootView.findViewById(id);
      if (optionVoip == null) {
        break missingId;
      }

      id = R.id.panelAutoRecord;
      LinearLayout panelAutoRecord = rootView.findViewById(id);
      if (panelAutoRecord == null) {
        break missingId;
      }

      id = R.id.panelSwitchRocord;
      LinearLayout panelSwitchRocord = rootView.findViewById(id);
      if (panelSwitchRocord == null) {
        break missingId;
      }

      id = R.id.selectCountry;
      TextView selectCountry = rootView.findViewById(id);
      if (selectCountry == null) {
        break missingId;
      }

      // The assignment casts to Spinner, so a different widget type under this id throws a
      // ClassCastException instead of reaching the null check.
      id = R.id.spDwonScheduleFor;
      Spinner spDwonScheduleFor = rootView.findViewById(id);
      if (spDwonScheduleFor == null) {
        break missingId;
      }

      id = R.id.textLanguageInterpretation;
      TextView textLanguageInterpretation = rootView.findViewById(id);
      if (textLanguageInterpretation == null) {
        break missingId;
      }

      id = R.id.textPublicMeeting;
      TextView textPublicMeeting = rootView.findViewById(id);
      if (textPublicMeeting == null) {
        break missingId;
      }

      id = R.id.textWaitingRoom;
      TextView textWaitingRoom = rootView.findViewById(id);
      if (textWaitingRoom == null) {
        break missingId;
      }

      id = R.id.txt3rdPartyAudio;
      TextView txt3rdPartyAudio = rootView.findViewById(id);
      if (txt3rdPartyAudio == null) {
        break missingId;
      }

      id = R.id.txtAutoRecord;
      TextView txtAutoRecord = rootView.findViewById(id);
      if (txtAutoRecord == null) {
        break missingId;
      }

      id = R.id.txtCloudRecord;
      TextView txtCloudRecord = rootView.findViewById(id);
      if (txtCloudRecord == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtHostInChina;
      TextView txtHostInChina = rootView.findViewById(id);
      if (txtHostInChina == null) {
        break missingId;
      }

      id = R.id.txtLocalRecord;
      TextView txtLocalRecord = rootView.findViewById(id);
      if (txtLocalRecord == null) {
        break missingId;
      }

      id = R.id.txtOnlySignCanJoin;
      TextView txtOnlySignCanJoin = rootView.findViewById(id);
      if (txtOnlySignCanJoin == null) {
        break missingId;
      }

      id = R.id.txtScheduleFor;
      TextView txtScheduleFor = rootView.findViewById(id);
      if (txtScheduleFor == null) {
        break missingId;
      }

      id = R.id.txtTelephone;
      TextView txtTelephone = rootView.findViewById(id);
      if (txtTelephone == null) {
        break missingId;
      }

      id = R.id.txtTimeFrom;
      TextView txtTimeFrom = rootView.findViewById(id);
      if (txtTimeFrom == null) {
        break missingId;
      }

      id = R.id.txtTimeTo;
      TextView txtTimeTo = rootView.findViewById(id);
      if (txtTimeTo == null) {
        break missingId;
      }

      id = R.id.txtTimeZone;
      TextView txtTimeZone = rootView.findViewById(id);
      if (txtTimeZone == null) {
        break missingId;
      }

      id = R.id.txtUsePMI;
      TextView txtUsePMI = rootView.findViewById(id);
      if (txtUsePMI == null) {
        break missingId;
      }

      // Last lookup. Passing it means every id in the list resolved under rootView, and control
      // falls through to construction.
      id = R.id.txtVoip;
      TextView txtVoip = rootView.findViewById(id);
      if (txtVoip == null) {
        break missingId;
      }

      // Reached only when every lookup above gave a non-null view. The LinearLayout cast of
      // rootView happens here, after the lookups, so a wrong root type surfaces as a
      // ClassCastException rather than as the missing-view error.
      return new ScheduleMeetingBinding((LinearLayout) rootView, btnSchedule, chk3rdPartyAudio,
          chkAttendeeVideo, chkAutoRecord, chkCloudRecord, chkEnableJBH, chkHostInChina,
          chkHostVideo, chkLanguageInterpretation, chkLocalRecord, chkOnlySignCanJoin,
          chkPublicMeeting, chkScheduleFor, chkTelephony, chkUsePMI, chkVoip, chkWaitingRoom,
          edidAlternativeHost, editCountry, edt3rdPartyAudio, edtPassword, edtSpecifiedDomains,
          edtTopic, layoutCountry, option3rdPartyAudio, optionAlternativeHost, optionAttendeeVideo,
          optionAutoRecord, optionCloudRecord, optionDate, optionEnableJBH, optionEnableWaitingRoom,
          optionHostInChina, optionHostVideo, optionLanguageInterpretation, optionLocalRecord,
          optionOnlySignCanJoin, optionPublicMeeting, optionScheduleFor, optionTelephony,
          optionTimeFrom, optionTimeTo, optionTimeZone, optionUsePMI, optionVoip, panelAutoRecord,
          panelSwitchRocord, selectCountry, spDwonScheduleFor, textLanguageInterpretation,
          textPublicMeeting, textWaitingRoom, txt3rdPartyAudio, txtAutoRecord, txtCloudRecord,
          txtDate, txtHostInChina, txtLocalRecord, txtOnlySignCanJoin, txtScheduleFor, txtTelephone,
          txtTimeFrom, txtTimeTo, txtTimeZone, txtUsePMI, txtVoip);
    }
    // Reached only through a break. getResourceName turns the recorded integer id into the full
    // resource name of the form package:type/entry; for an absent chkVoip that ends in id/chkVoip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so a layout that lacks any listed
    // id fails at bind time, with the resource named in the message, rather than later at first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
