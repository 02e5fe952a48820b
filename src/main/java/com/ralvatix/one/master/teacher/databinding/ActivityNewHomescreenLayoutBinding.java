/*
 * Exposes the views of R.layout.activity_new_homescreen_layout as typed, final fields so callers
 * can reach each one without their own lookups. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated root to bind, and both routes end in bind.
 * bind finds every listed view by id under that root and passes them all to the private
 * constructor in one call. If a view is absent, bind stops at the first one in its lookup order
 * and throws a NullPointerException naming that id, so no instance is built with a null field. An
 * instance holds no other state, and getRoot returns the LinearLayout the views were found under.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.rey.material.widget.ListView;

/**
 * Implements ViewBinding, whose contract is getRoot. The class is final and its constructor
 * private, so instances come only from bind, either called directly or reached through inflate.
 */
public final class ActivityNewHomescreenLayoutBinding implements ViewBinding {
  /**
   * The root the other fields were found under. bind casts the View it was given to LinearLayout
   * and stores that same object here, and it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.Pulse. Field names follow the id names, with underscores dropped and the
   * following letter capitalised (active_session_layout becomes activeSessionLayout), so an id
   * that starts with a capital gives a capitalised field like this one.
   */
  @NonNull
  public final TextView Pulse;

  /**
   * ListView here is the class imported from com.rey.material.widget, not android.widget.ListView,
   * so calls on the four ListView fields are resolved against that imported class.
   */
  @NonNull
  public final ListView SessionListView;

  /**
   * A trailing 1 or 2 in a field name matches an id ending in _1 or _2, here
   * R.id.SessionListView_1. SessionListView and SessionListView1 are therefore two separate views,
   * and the layout must declare both ids.
   */
  @NonNull
  public final ListView SessionListView1;

  @NonNull
  public final ListView SessionStopListView;

  /**
   * Typed as Button, as is btnAdd. bind assigns both lookups to Button locals, so the views under
   * these ids must be Buttons or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Button StudentList;

  @NonNull
  public final LinearLayout activeSessionLayout;

  @NonNull
  public final LinearLayout attendanceLayout;

  @NonNull
  public final LinearLayout attendanceLayout1;

  @NonNull
  public final LinearLayout bookbinLayout;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout buzzerLayout;

  /**
   * Typed as ImageButton, like the img fields and txtPulseIcon. Code that updates it works through
   * the ImageButton API, not TextView methods such as setText.
   */
  @NonNull
  public final ImageButton connectionIcon;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * contentSyncLayout and contentsyncLayout differ only in letter case but map to distinct ids,
   * content_sync_layout and contentsync_layout, so changing one view leaves the other untouched.
   */
  @NonNull
  public final LinearLayout contentSyncLayout;

  @NonNull
  public final LinearLayout contentsyncLayout;

  @NonNull
  public final LinearLayout createGroupsLayout;

  @NonNull
  public final LinearLayout createGroupsLayout1;

  @NonNull
  public final LinearLayout dndLayout;

  @NonNull
  public final LinearLayout examLayout;

  /**
   * Bound to R.id.filling_the_gap1_sessiondetails. The digit in the middle of the id stays inside
   * the field name instead of becoming a suffix, unlike the ids that end in _1 or _2.
   */
  @NonNull
  public final LinearLayout fillingTheGap1Sessiondetails;

  @NonNull
  public final LinearLayout fillingTheGap2Sessiondetails;

  @NonNull
  public final LinearLayout handraiseLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final LinearLayout homeLayout;

  /**
   * The id homeSessionLL is already written in camel case, so the field name is the id name
   * unchanged. The same holds for homescreenTopbaractionItems and teacherDetailslistview.
   */
  @NonNull
  public final LinearLayout homeSessionLL;

  @NonNull
  public final LinearLayout homescreenParentLL;

  @NonNull
  public final LinearLayout homescreenTopbaractionItems;

  @NonNull
  public final ImageButton imgBuzzerIcon;

  @NonNull
  public final ImageButton imgBuzzerIcon1;

  @NonNull
  public final ImageButton imgDnd;

  @NonNull
  public final ImageButton imgHandraiseIcon;

  @NonNull
  public final ImageButton imgHelpIcon;

  @NonNull
  public final ImageButton imgLockIcon;

  @NonNull
  public final LinearLayout inactiveSessionLayout;

  @NonNull
  public final LinearLayout inactiveSessionLayout1;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final LinearLayout magicSessionLayout;

  @NonNull
  public final LinearLayout magicSessionLayoutGap;

  @NonNull
  public final LinearLayout multimediaLayout;

  @NonNull
  public final LinearLayout projectionLayout;

  @NonNull
  public final LinearLayout pulseLayout;

  @NonNull
  public final LinearLayout sessionBreak;

  /**
   * Three SwipeRefreshLayout fields map to swipeRefreshSessionList, swipeRefreshSessionList_1 and
   * swipeRefreshSessionList_2. Each is a separate view with its own refresh state, so setting one
   * refreshing does not affect the others.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshSessionList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshSessionList1;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshSessionList2;

  @NonNull
  public final LinearLayout syncLayout;

  /**
   * Another ListView of the imported type. Like every field here it is required, because bind has
   * no optional lookups.
   */
  @NonNull
  public final ListView teacherDetailslistview;

  @NonNull
  public final LinearLayout topbarLayout2;

  @NonNull
  public final TextView txtAttdncIcon;

  @NonNull
  public final TextView txtAttendanceIcon;

  @NonNull
  public final TextView txtBookbinIcon;

  @NonNull
  public final TextView txtBuzzerIcon;

  @NonNull
  public final TextView txtBuzzerIcon1;

  @NonNull
  public final TextView txtContentsyncIcon;

  /**
   * Holds a LinearLayout, unlike the TextView fields beside it with the same txt prefix. The type
   * comes from the lookup in bind, so treating this field as a TextView would not compile.
   */
  @NonNull
  public final LinearLayout txtContentsyncIcon1;

  @NonNull
  public final TextView txtContentsyncIcon2;

  @NonNull
  public final TextView txtCreategroups;

  @NonNull
  public final TextView txtCreategroups1;

  @NonNull
  public final TextView txtDndIcon;

  @NonNull
  public final TextView txtExamIcon1;

  @NonNull
  public final TextView txtHandraiseIcon;

  @NonNull
  public final TextView txtHelpIcon;

  @NonNull
  public final TextView txtHomeIcon;

  @NonNull
  public final TextView txtLocal;

  @NonNull
  public final TextView txtLocalCount;

  @NonNull
  public final TextView txtLockIcon;

  @NonNull
  public final TextView txtMagicKeyValue;

  @NonNull
  public final TextView txtMagicPin;

  @NonNull
  public final TextView txtMultimediaIcon;

  @NonNull
  public final TextView txtProjectionIcon;

  /**
   * Holds an ImageButton despite its txt prefix, matching the type used for this id's lookup in
   * bind.
   */
  @NonNull
  public final ImageButton txtPulseIcon;

  @NonNull
  public final TextView txtRemote;

  @NonNull
  public final TextView txtRemoteCount;

  @NonNull
  public final TextView txtSelectedSession;

  @NonNull
  public final TextView txtSessionDuration;

  @NonNull
  public final TextView txtSessionIcon;

  @NonNull
  public final TextView txtStopSession;

  @NonNull
  public final TextView txtSyncIcon;

  @NonNull
  public final TextView txtTimeElapsed;

  @NonNull
  public final TextView txtTotalConnected;

  @NonNull
  public final TextView txtTotalConnectedCount;

  @NonNull
  public final TextView txtUserIcon;

  @NonNull
  public final TextView txtWhiteboardIcon;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final LinearLayout userLayout1;

  @NonNull
  public final LinearLayout userLayout2;

  /**
   * The fields, the constructor parameters and the lookups in bind all list the views in the same
   * order. Keeping that order when a view is added makes any mismatch among the three easier to
   * spot.
   */
  @NonNull
  public final LinearLayout whiteboardLayout;

  private ActivityNewHomescreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Pulse,
      @NonNull ListView SessionListView, @NonNull ListView SessionListView1,
      @NonNull ListView SessionStopListView, @NonNull Button StudentList,
      @NonNull LinearLayout activeSessionLayout, @NonNull LinearLayout attendanceLayout,
      @NonNull LinearLayout attendanceLayout1, @NonNull LinearLayout bookbinLayout,
      @NonNull Button btnAdd, @NonNull LinearLayout buzzerLayout,
      @NonNull ImageButton connectionIcon, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout contentSyncLayout, @NonNull LinearLayout contentsyncLayout,
      @NonNull LinearLayout createGroupsLayout, @NonNull LinearLayout createGroupsLayout1,
      @NonNull LinearLayout dndLayout, @NonNull LinearLayout examLayout,
      @NonNull LinearLayout fillingTheGap1Sessiondetails,
      @NonNull LinearLayout fillingTheGap2Sessiondetails,
      @NonNull LinearLayout handraiseLayout, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout homeLayout, @NonNull LinearLayout homeSessionLL,
      @NonNull LinearLayout homescreenParentLL,
      @NonNull LinearLayout homescreenTopbaractionItems,
      @NonNull ImageButton imgBuzzerIcon, @NonNull ImageButton imgBuzzerIcon1,
      @NonNull ImageButton imgDnd, @NonNull ImageButton imgHandraiseIcon,
      @NonNull ImageButton imgHelpIcon, @NonNull ImageButton imgLockIcon,
      @NonNull LinearLayout inactiveSessionLayout,
      @NonNull LinearLayout inactiveSessionLayout1, @NonNull LinearLayout lockLayout,
      @NonNull LinearLayout magicSessionLayout,
      @NonNull LinearLayout magicSessionLayoutGap,
      @NonNull LinearLayout multimediaLayout, @NonNull LinearLayout projectionLayout,
      @NonNull LinearLayout pulseLayout, @NonNull LinearLayout sessionBreak,
      @NonNull SwipeRefreshLayout swipeRefreshSessionList,
      @NonNull SwipeRefreshLayout swipeRefreshSessionList1,
      @NonNull SwipeRefreshLayout swipeRefreshSessionList2, @NonNull LinearLayout syncLayout,
      @NonNull ListView teacherDetailslistview, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView txtAttdncIcon, @NonNull TextView txtAttendanceIcon,
      @NonNull TextView txtBookbinIcon, @NonNull TextView txtBuzzerIcon,
      @NonNull TextView txtBuzzerIcon1, @NonNull TextView txtContentsyncIcon,
      @NonNull LinearLayout txtContentsyncIcon1, @NonNull TextView txtContentsyncIcon2,
      @NonNull TextView txtCreategroups, @NonNull TextView txtCreategroups1,
      @NonNull TextView txtDndIcon, @NonNull TextView txtExamIcon1,
      @NonNull TextView txtHandraiseIcon, @NonNull TextView txtHelpIcon,
      @NonNull TextView txtHomeIcon, @NonNull TextView txtLocal, @NonNull TextView txtLocalCount,
      @NonNull TextView txtLockIcon, @NonNull TextView txtMagicKeyValue,
      @NonNull TextView txtMagicPin, @NonNull TextView txtMultimediaIcon,
      @NonNull TextView txtProjectionIcon, @NonNull ImageButton txtPulseIcon,
      @NonNull TextView txtRemote, @NonNull TextView txtRemoteCount,
      @NonNull TextView txtSelectedSession, @NonNull TextView txtSessionDuration,
      @NonNull TextView txtSessionIcon, @NonNull TextView txtStopSession,
      @NonNull TextView txtSyncIcon, @NonNull TextView txtTimeElapsed,
      @NonNull TextView txtTotalConnected, @NonNull TextView txtTotalConnectedCount,
      @NonNull TextView txtUserIcon, @NonNull TextView txtWhiteboardIcon,
      @NonNull LinearLayout userLayout, @NonNull LinearLayout userLayout1,
      @NonNull LinearLayout userLayout2, @NonNull LinearLayout whiteboardLayout) {
    // Plain reference assignments with no checks or copies. The views stay in the view tree under
    // rootView, and this object only points at them.
    this.rootView = rootView;
    this.Pulse = Pulse;
    this.SessionListView = SessionListView;
    this.SessionListView1 = SessionListView1;
    this.SessionStopListView = SessionStopListView;
    this.StudentList = StudentList;
    this.activeSessionLayout = activeSessionLayout;
    this.attendanceLayout = attendanceLayout;
    this.attendanceLayout1 = attendanceLayout1;
    this.bookbinLayout = bookbinLayout;
    this.btnAdd = btnAdd;
    this.buzzerLayout = buzzerLayout;
    this.connectionIcon = connectionIcon;
    this.contentLayout = contentLayout;
    this.contentSyncLayout = contentSyncLayout;
    this.contentsyncLayout = contentsyncLayout;
    this.createGroupsLayout = createGroupsLayout;
    this.createGroupsLayout1 = createGroupsLayout1;
    this.dndLayout = dndLayout;
    this.examLayout = examLayout;
    this.fillingTheGap1Sessiondetails = fillingTheGap1Sessiondetails;
    this.fillingTheGap2Sessiondetails = fillingTheGap2Sessiondetails;
    this.handraiseLayout = handraiseLayout;
    this.helpLayout = helpLayout;
    this.homeLayout = homeLayout;
    this.homeSessionLL = homeSessionLL;
    this.homescreenParentLL = homescreenParentLL;
    this.homescreenTopbaractionItems = homescreenTopbaractionItems;
    this.imgBuzzerIcon = imgBuzzerIcon;
    this.imgBuzzerIcon1 = imgBuzzerIcon1;
    this.imgDnd = imgDnd;
    this.imgHandraiseIcon = imgHandraiseIcon;
    this.imgHelpIcon = imgHelpIcon;
    this.imgLockIcon = imgLockIcon;
    this.inactiveSessionLayout = inactiveSessionLayout;
    this.inactiveSessionLayout1 = inactiveSessionLayout1;
    this.lockLayout = lockLayout;
    this.magicSessionLayout = magicSessionLayout;
    this.magicSessionLayoutGap = magicSessionLayoutGap;
    this.multimediaLayout = multimediaLayout;
    this.projectionLayout = projectionLayout;
    this.pulseLayout = pulseLayout;
    this.sessionBreak = sessionBreak;
    this.swipeRefreshSessionList = swipeRefreshSessionList;
    this.swipeRefreshSessionList1 = swipeRefreshSessionList1;
    this.swipeRefreshSessionList2 = swipeRefreshSessionList2;
    this.syncLayout = syncLayout;
    this.teacherDetailslistview = teacherDetailslistview;
    this.topbarLayout2 = topbarLayout2;
    this.txtAttdncIcon = txtAttdncIcon;
    this.txtAttendanceIcon = txtAttendanceIcon;
    this.txtBookbinIcon = txtBookbinIcon;
    this.txtBuzzerIcon = txtBuzzerIcon;
    this.txtBuzzerIcon1 = txtBuzzerIcon1;
    this.txtContentsyncIcon = txtContentsyncIcon;
    this.txtContentsyncIcon1 = txtContentsyncIcon1;
    this.txtContentsyncIcon2 = txtContentsyncIcon2;
    this.txtCreategroups = txtCreategroups;
    this.txtCreategroups1 = txtCreategroups1;
    this.txtDndIcon = txtDndIcon;
    this.txtExamIcon1 = txtExamIcon1;
    this.txtHandraiseIcon = txtHandraiseIcon;
    this.txtHelpIcon = txtHelpIcon;
    this.txtHomeIcon = txtHomeIcon;
    this.txtLocal = txtLocal;
    this.txtLocalCount = txtLocalCount;
    this.txtLockIcon = txtLockIcon;
    this.txtMagicKeyValue = txtMagicKeyValue;
    this.txtMagicPin = txtMagicPin;
    this.txtMultimediaIcon = txtMultimediaIcon;
    this.txtProjectionIcon = txtProjectionIcon;
    this.txtPulseIcon = txtPulseIcon;
    this.txtRemote = txtRemote;
    this.txtRemoteCount = txtRemoteCount;
    this.txtSelectedSession = txtSelectedSession;
    this.txtSessionDuration = txtSessionDuration;
    this.txtSessionIcon = txtSessionIcon;
    this.txtStopSession = txtStopSession;
    this.txtSyncIcon = txtSyncIcon;
    this.txtTimeElapsed = txtTimeElapsed;
    this.txtTotalConnected = txtTotalConnected;
    this.txtTotalConnectedCount = txtTotalConnectedCount;
    this.txtUserIcon = txtUserIcon;
    this.txtWhiteboardIcon = txtWhiteboardIcon;
    this.userLayout = userLayout;
    this.userLayout1 = userLayout1;
    this.userLayout2 = userLayout2;
    this.whiteboardLayout = whiteboardLayout;
  }

  /**
   * Returns the LinearLayout stored by bind. On the inflate paths this is the inflated layout
   * root, the view to pass to setContentView or to keep as a fragment's view. Repeated calls
   * return the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. No parent is available to generate LayoutParams
   * for the root, so the root's layout_ attributes are not turned into params at this point.
   */
  @NonNull
  public static ActivityNewHomescreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate only so the root gets LayoutParams generated from
   * the parent's type; attachment is always false in that call. With attachToParent true the
   * parent must be non-null, because addView is then called on it. With false, a null parent is
   * accepted.
   */
  @NonNull
  public static ActivityNewHomescreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here with false, and not through inflate's third argument, keeps the returned View
    // as the layout root itself. Inflating with attach set to true would return the parent
    // instead, and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.activity_new_homescreen_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the LayoutParams generated by the inflate
      // call above.
      parent.addView(root);
    }
    // Binding runs after attachment. If a view is missing, the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout, such as a root inflated elsewhere. Each
   * findViewById searches the root and its descendants. If an id appears more than once in the
   * tree, the first match found is the view that gets bound.
   */
  @NonNull
  public static ActivityNewHomescreenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the throw at the
    // end. A single id variable is set before each lookup, so after a break it still holds the id
    // that failed.
    missingId: {
      // Each id is assigned before its lookup. If the assignment moved after the lookup, a failure
      // would report the previous view's id instead.
      id = R.id.Pulse;
      // findViewById takes its return type from the local it is assigned to. A view of a different
      // class under this id therefore raises ClassCastException here, not the missing-view
      // exception.
      TextView Pulse = rootView.findViewById(id);
      if (Pulse == null) {
        break missingId;
      }

      id = R.id.SessionListView;
      ListView SessionListView = rootView.findViewById(id);
      if (SessionListView == null) {
        break missingId;
      }

      // The _1 id is distinct from R.id.SessionListView, so a layout that keeps only one of the
      // two ids fails at whichever lookup comes second.
      id = R.id.SessionListView_1;
      ListView SessionListView1 = rootView.findViewById(id);
      if (SessionListView1 == null) {
        break missingId;
      }

      id = R.id.SessionStopListView;
      ListView SessionStopListView = rootView.findViewById(id);
      if (SessionStopListView == null) {
        break missingId;
      }

      id = R.id.StudentList;
      Button StudentList = rootView.findViewById(id);
      if (StudentList == null) {
        break missingId;
      }

      id = R.id.active_session_layout;
      LinearLayout activeSessionLayout = rootView.findViewById(id);
      if (activeSessionLayout == null) {
        break missingId;
      }

      id = R.id.attendance_layout;
      LinearLayout attendanceLayout = rootView.findViewById(id);
      if (attendanceLayout == null) {
        break missingId;
      }

      id = R.id.attendance_layout_1;
      LinearLayout attendanceLayout1 = rootView.findViewById(id);
      if (attendanceLayout1 == null) {
        break missingId;
      }

      id = R.id.bookbin_layout;
      LinearLayout bookbinLayout = rootView.findViewById(id);
      if (bookbinLayout == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.buzzer_layout;
      LinearLayout buzzerLayout = rootView.findViewById(id);
      if (buzzerLayout == null) {
        break missingId;
      }

      id = R.id.connection_icon;
      ImageButton connectionIcon = rootView.findViewById(id);
      if (connectionIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_sync_layout;
      LinearLayout contentSyncLayout = rootView.findViewById(id);
      if (contentSyncLayout == null) {
        break missingId;
      }

      // A separate id from content_sync_layout, which is checked just above despite the
      // near-identical name. Both must be present.
      id = R.id.contentsync_layout;
      LinearLayout contentsyncLayout = rootView.findViewById(id);
      if (contentsyncLayout == null) {
        break missingId;
      }

      id = R.id.create_groups_layout;
      LinearLayout createGroupsLayout = rootView.findViewById(id);
      if (createGroupsLayout == null) {
        break missingId;
      }

      id = R.id.create_groups_layout_1;
      LinearLayout createGroupsLayout1 = rootView.findViewById(id);
      if (createGroupsLayout1 == null) {
        break missingId;
      }

      id = R.id.dnd_layout;
      LinearLayout dndLayout = rootView.findViewById(id);
      if (dndLayout == null) {
        break missingId;
      }

      id = R.id.exam_layout;
      LinearLayout examLayout = rootView.findViewById(id);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.filling_the_gap1_sessiondetails;
      LinearLayout fillingTheGap1Sessiondetails = rootView.findViewById(id);
      if (fillingTheGap1Sessiondetails == null) {
        break missingId;
      }

      id = R.id.filling_the_gap2_sessiondetails;
      LinearLayout fillingTheGap2Sessiondetails = rootView.findViewById(id);
      if (fillingTheGap2Sessiondetails == null) {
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

      // This id keeps its camel-case spelling, and the generated field takes the same spelling.
      id = R.id.homeSessionLL;
      LinearLayout homeSessionLL = rootView.findViewById(id);
      if (homeSessionLL == null) {
        break missingId;
      }

      id = R.id.homescreen_parentLL;
      LinearLayout homescreenParentLL = rootView.findViewById(id);
      if (homescreenParentLL == null) {
        break missingId;
      }

      id = R.id.homescreenTopbaractionItems;
      LinearLayout homescreenTopbaractionItems = rootView.findViewById(id);
      if (homescreenTopbaractionItems == null) {
        break missingId;
      }

      id = R.id.img_buzzer_icon;
      ImageButton imgBuzzerIcon = rootView.findViewById(id);
      if (imgBuzzerIcon == null) {
        break missingId;
      }

      id = R.id.img_buzzer_icon_1;
      ImageButton imgBuzzerIcon1 = rootView.findViewById(id);
      if (imgBuzzerIcon1 == null) {
        break missingId;
      }

      id = R.id.img_dnd;
      ImageButton imgDnd = rootView.findViewById(id);
      if (imgDnd == null) {
        break missingId;
      }

      id = R.id.img_handraise_icon;
      ImageButton imgHandraiseIcon = rootView.findViewById(id);
      if (imgHandraiseIcon == null) {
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

      id = R.id.inactive_session_layout;
      LinearLayout inactiveSessionLayout = rootView.findViewById(id);
      if (inactiveSessionLayout == null) {
        break missingId;
      }

      id = R.id.inactive_session_layout_1;
      LinearLayout inactiveSessionLayout1 = rootView.findViewById(id);
      if (inactiveSessionLayout1 == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      LinearLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.magic_session_layout;
      LinearLayout magicSessionLayout = rootView.findViewById(id);
      if (magicSessionLayout == null) {
        break missingId;
      }

      id = R.id.magic_session_layout_gap;
      LinearLayout magicSessionLayoutGap = rootView.findViewById(id);
      if (magicSessionLayoutGap == null) {
        break missingId;
      }

      id = R.id.multimedia_layout;
      LinearLayout multimediaLayout = rootView.findViewById(id);
      if (multimediaLayout == null) {
        break missingId;
      }

      id = R.id.projection_layout;
      LinearLayout projectionLayout = rootView.findViewById(id);
      if (projectionLayout == null) {
        break missingId;
      }

      id = R.id.pulse_layout;
      LinearLayout pulseLayout = rootView.findViewById(id);
      if (pulseLayout == null) {
        break missingId;
      }

      id = R.id.session_break;
      LinearLayout sessionBreak = rootView.findViewById(id);
      if (sessionBreak == null) {
        break missingId;
      }

      // The three refresh containers are checked in the order swipeRefreshSessionList, _1, _2. If
      // the first exists but _1 does not, the exception names the _1 entry and _2 is never looked
      // at.
      id = R.id.swipeRefreshSessionList;
      SwipeRefreshLayout swipeRefreshSessionList = rootView.findViewById(id);
      if (swipeRefreshSessionList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshSessionList_1;
      SwipeRefreshLayout swipeRefreshSessionList1 = rootView.findViewById(id);
      if (swipeRefreshSessionList1 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshSessionList_2;
      SwipeRefreshLayout swipeRefreshSessionList2 = rootView.findViewById(id);
      if (swipeRefreshSessionList2 == null) {
        break missingId;
      }

      id = R.id.sync_layout;
      LinearLayout syncLayout = rootView.findViewById(id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.teacherDetailslistview;
      ListView teacherDetailslistview = rootView.findViewById(id);
      if (teacherDetailslistview == null) {
        break missingId;
      }

      id = R.id.topbar_layout_2;
      LinearLayout topbarLayout2 = rootView.findViewById(id);
      if (topbarLayout2 == null) {
        break missingId;
      }

      id = R.id.txt_attdnc_icon;
      TextView txtAttdncIcon = rootView.findViewById(id);
      if (txtAttdncIcon == null) {
        break missingId;
      }

      id = R.id.txt_attendance_icon;
      TextView txtAttendanceIcon = rootView.findViewById(id);
      if (txtAttendanceIcon == null) {
        break missingId;
      }

      id = R.id.txt_bookbin_icon;
      TextView txtBookbinIcon = rootView.findViewById(id);
      if (txtBookbinIcon == null) {
        break missingId;
      }

      id = R.id.txt_buzzer_icon;
      TextView txtBuzzerIcon = rootView.findViewById(id);
      if (txtBuzzerIcon == null) {
        break missingId;
      }

      id = R.id.txt_buzzer_icon_1;
      TextView txtBuzzerIcon1 = rootView.findViewById(id);
      if (txtBuzzerIcon1 == null) {
        break missingId;
      }

      id = R.id.txt_contentsync_icon;
      TextView txtContentsyncIcon = rootView.findViewById(id);
      if (txtContentsyncIcon == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local, although the txt lookups around it are TextViews. The
      // view under this id must be a LinearLayout or a subclass of it.
      id = R.id.txt_contentsync_icon_1;
      LinearLayout txtContentsyncIcon1 = rootView.findViewById(id);
      if (txtContentsyncIcon1 == null) {
        break missingId;
      }

      id = R.id.txt_contentsync_icon_2;
      TextView txtContentsyncIcon2 = rootView.findViewById(id);
      if (txtContentsyncIcon2 == null) {
        break missingId;
      }

      id = R.id.txt_creategroups;
      TextView txtCreategroups = rootView.findViewById(id);
      if (txtCreategroups == null) {
        break missingId;
      }

      id = R.id.txt_creategroups_1;
      TextView txtCreategroups1 = rootView.findViewById(id);
      if (txtCreategroups1 == null) {
        break missingId;
      }

      id = R.id.txt_dnd_icon;
      TextView txtDndIcon = rootView.findViewById(id);
      if (txtDndIcon == null) {
        break missingId;
      }

      id = R.id.txt_exam_icon_1;
      TextView txtExamIcon1 = rootView.findViewById(id);
      if (txtExamIcon1 == null) {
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

      id = R.id.txt_local;
      TextView txtLocal = rootView.findViewById(id);
      if (txtLocal == null) {
        break missingId;
      }

      id = R.id.txt_local_count;
      TextView txtLocalCount = rootView.findViewById(id);
      if (txtLocalCount == null) {
        break missingId;
      }

      id = R.id.txt_lock_icon;
      TextView txtLockIcon = rootView.findViewById(id);
      if (txtLockIcon == null) {
        break missingId;
      }

      id = R.id.txt_magic_key_value;
      TextView txtMagicKeyValue = rootView.findViewById(id);
      if (txtMagicKeyValue == null) {
        break missingId;
      }

      id = R.id.txt_magic_pin;
      TextView txtMagicPin = rootView.findViewById(id);
      if (txtMagicPin == null) {
        break missingId;
      }

      id = R.id.txt_multimedia_icon;
      TextView txtMultimediaIcon = rootView.findViewById(id);
      if (txtMultimediaIcon == null) {
        break missingId;
      }

      id = R.id.txt_projection_icon;
      TextView txtProjectionIcon = rootView.findViewById(id);
      if (txtProjectionIcon == null) {
        break missingId;
      }

      // As with txt_contentsync_icon_1, the type does not follow the txt prefix. This id must hold
      // an ImageButton.
      id = R.id.txt_pulse_icon;
      ImageButton txtPulseIcon = rootView.findViewById(id);
      if (txtPulseIcon == null) {
        break missingId;
      }

      id = R.id.txt_remote;
      TextView txtRemote = rootView.findViewById(id);
      if (txtRemote == null) {
        break missingId;
      }

      id = R.id.txt_remote_count;
      TextView txtRemoteCount = rootView.findViewById(id);
      if (txtRemoteCount == null) {
        break missingId;
      }

      id = R.id.txt_selected_session;
      TextView txtSelectedSession = rootView.findViewById(id);
      if (txtSelectedSession == null) {
        break missingId;
      }

      id = R.id.txt_session_duration;
      TextView txtSessionDuration = rootView.findViewById(id);
      if (txtSessionDuration == null) {
        break missingId;
      }

      id = R.id.txt_session_icon;
      TextView txtSessionIcon = rootView.findViewById(id);
      if (txtSessionIcon == null) {
        break missingId;
      }

      id = R.id.txt_stop_session;
      TextView txtStopSession = rootView.findViewById(id);
      if (txtStopSession == null) {
        break missingId;
      }

      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      id = R.id.txt_time_elapsed;
      TextView txtTimeElapsed = rootView.findViewById(id);
      if (txtTimeElapsed == null) {
        break missingId;
      }

      id = R.id.txt_total_connected;
      TextView txtTotalConnected = rootView.findViewById(id);
      if (txtTotalConnected == null) {
        break missingId;
      }

      id = R.id.txt_total_connected_count;
      TextView txtTotalConnectedCount = rootView.findViewById(id);
      if (txtTotalConnectedCount == null) {
        break missingId;
      }

      id = R.id.txt_user_icon;
      TextView txtUserIcon = rootView.findViewById(id);
      if (txtUserIcon == null) {
        break missingId;
      }

      id = R.id.txt_whiteboard_icon;
      TextView txtWhiteboardIcon = rootView.findViewById(id);
      if (txtWhiteboardIcon == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_layout_1;
      LinearLayout userLayout1 = rootView.findViewById(id);
      if (userLayout1 == null) {
        break missingId;
      }

      id = R.id.user_layout_2;
      LinearLayout userLayout2 = rootView.findViewById(id);
      if (userLayout2 == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every listed id resolved to a non-null
      // view of the expected type.
      id = R.id.whiteboard_layout;
      LinearLayout whiteboardLayout = rootView.findViewById(id);
      if (whiteboardLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityNewHomescreenLayoutBinding((LinearLayout) rootView, Pulse, SessionListView,
          SessionListView1, SessionStopListView, StudentList, activeSessionLayout,
          attendanceLayout, attendanceLayout1, bookbinLayout, btnAdd, buzzerLayout,
          connectionIcon, contentLayout, contentSyncLayout, contentsyncLayout, createGroupsLayout,
          createGroupsLayout1, dndLayout, examLayout, fillingTheGap1Sessiondetails,
          fillingTheGap2Sessiondetails, handraiseLayout, helpLayout, homeLayout, homeSessionLL,
          homescreenParentLL, homescreenTopbaractionItems, imgBuzzerIcon, imgBuzzerIcon1, imgDnd,
          imgHandraiseIcon, imgHelpIcon, imgLockIcon, inactiveSessionLayout, inactiveSessionLayout1,
          lockLayout, magicSessionLayout, magicSessionLayoutGap, multimediaLayout, projectionLayout,
          pulseLayout, sessionBreak, swipeRefreshSessionList, swipeRefreshSessionList1,
          swipeRefreshSessionList2, syncLayout, teacherDetailslistview, topbarLayout2, txtAttdncIcon,
          txtAttendanceIcon, txtBookbinIcon, txtBuzzerIcon, txtBuzzerIcon1, txtContentsyncIcon,
          txtContentsyncIcon1, txtContentsyncIcon2, txtCreategroups, txtCreategroups1, txtDndIcon,
          txtExamIcon1, txtHandraiseIcon, txtHelpIcon, txtHomeIcon, txtLocal, txtLocalCount,
          txtLockIcon, txtMagicKeyValue, txtMagicPin, txtMultimediaIcon, txtProjectionIcon,
          txtPulseIcon, txtRemote, txtRemoteCount, txtSelectedSession, txtSessionDuration,
          txtSessionIcon, txtStopSession, txtSyncIcon, txtTimeElapsed, txtTotalConnected,
          txtTotalConnectedCount, txtUserIcon, txtWhiteboardIcon, userLayout, userLayout1,
          userLayout2, whiteboardLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry. For example, a missing session_break gives a message ending in
    // id/session_break, which is easier to trace than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods either return a
    // complete binding or throw. None of them ever returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
