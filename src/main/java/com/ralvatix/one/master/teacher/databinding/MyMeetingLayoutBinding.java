/*
 * Gives typed references to the views of the my_meeting_layout resource, so callers can reach them
 * without their own findViewById calls. The two inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each required id under that root in a fixed
 * order and hands every found view to the private constructor. If any id is absent, bind stops at
 * that id and throws, so a binding object exists only when all the views were found.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.MeetingOptionBar;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.VideoListLayout;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share.AnnotateToolbar;

import us.zoom.sdk.MobileRTCShareView;

/**
 * Instances are immutable: every field is final and is set once in the constructor, so a binding
 * keeps pointing at the same view objects for its whole life.
 */
public final class MyMeetingLayoutBinding implements ViewBinding {
  /**
   * Holds the outermost view of the layout, the one getRoot returns; the trailing underscore keeps
   * it apart from the public rootView field, which is a different view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnJoinBo;

  @NonNull
  public final Button btnRequestHelp;

  @NonNull
  public final TextView connectingTxt;

  @NonNull
  public final LinearLayout dndLayout;

  @NonNull
  public final AnnotateToolbar drawingView;

  @NonNull
  public final LinearLayout handraiseLayout;

  @NonNull
  public final ImageButton imgDnd;

  @NonNull
  public final ImageButton imgHandraiseIcon;

  @NonNull
  public final ImageButton imgLockIcon;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final MeetingOptionBar meetingOptionContain;

  @NonNull
  public final FrameLayout meetingVideoView;

  @NonNull
  public final TextView meetingViewAllTV;

  @NonNull
  public final ImageView meetingViewAudioEnableDisableIV;

  @NonNull
  public final ImageView meetingViewBookbinIV;

  @NonNull
  public final ImageView meetingViewMultimediaIv;

  @NonNull
  public final TextView meetingViewMuteAllTV;

  @NonNull
  public final ImageView meetingViewPulseIv;

  @NonNull
  public final TextView meetingViewSessionInfoTV;

  @NonNull
  public final ImageView meetingViewShareIv;

  @NonNull
  public final ImageView meetingViewVideoEnableDisable;

  @NonNull
  public final ImageView meetingViewWhiteBoardIv;

  @NonNull
  public final LinearLayout projectionLayout;

  /**
   * Despite its name this is not the layout root but a FrameLayout found by the id root_view
   * somewhere inside the tree; code that needs the top-level view must use getRoot instead.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout shareContain;

  /**
   * Typed as the meeting SDK's share view, so the layout must place exactly that class at the id
   * sharingView or the cast in bind fails.
   */
  @NonNull
  public final MobileRTCShareView sharingView;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final LinearLayout topbarLayout2;

  @NonNull
  public final TextView txtDndIcon;

  @NonNull
  public final TextView txtHandraiseIcon;

  @NonNull
  public final TextView txtHomeIcon;

  @NonNull
  public final TextView txtLockIcon;

  @NonNull
  public final TextView txtProjectionIcon;

  @NonNull
  public final TextView txtSessionIcon;

  @NonNull
  public final TextView txtSyncIcon;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final ImageView videoListIndicator;

  @NonNull
  public final VideoListLayout videoListLayout;

  @NonNull
  public final TextView waitJoinView;

  @NonNull
  public final TextView waitingRoom;

  @NonNull
  public final LinearLayout zoomViewHomeLL;

  private MyMeetingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnJoinBo,
      @NonNull Button btnRequestHelp,
      @NonNull TextView connectingTxt,
      @NonNull LinearLayout dndLayout,
      @NonNull AnnotateToolbar drawingView,
      @NonNull LinearLayout handraiseLayout,
      @NonNull ImageButton imgDnd,
      @NonNull ImageButton imgHandraiseIcon,
      @NonNull ImageButton imgLockIcon,
      @NonNull LinearLayout lockLayout,
      @NonNull MeetingOptionBar meetingOptionContain,
      @NonNull FrameLayout meetingVideoView,
      @NonNull TextView meetingViewAllTV,
      @NonNull ImageView meetingViewAudioEnableDisableIV,
      @NonNull ImageView meetingViewBookbinIV,
      @NonNull ImageView meetingViewMultimediaIv,
      @NonNull TextView meetingViewMuteAllTV,
      @NonNull ImageView meetingViewPulseIv,
      @NonNull TextView meetingViewSessionInfoTV,
      @NonNull ImageView meetingViewShareIv,
      @NonNull ImageView meetingViewVideoEnableDisable,
      @NonNull ImageView meetingViewWhiteBoardIv,
      @NonNull LinearLayout projectionLayout,
      @NonNull FrameLayout rootView1,
      @NonNull FrameLayout shareContain,
      @NonNull MobileRTCShareView sharingView,
      @NonNull LinearLayout syncLayout,
      @NonNull LinearLayout topbarLayout2,
      @NonNull TextView txtDndIcon,
      @NonNull TextView txtHandraiseIcon,
      @NonNull TextView txtHomeIcon,
      @NonNull TextView txtLockIcon,
      @NonNull TextView txtProjectionIcon,
      @NonNull TextView txtSessionIcon,
      @NonNull TextView txtSyncIcon,
      @NonNull RecyclerView videoList,
      @NonNull ImageView videoListIndicator,
      @NonNull VideoListLayout videoListLayout,
      @NonNull TextView waitJoinView,
      @NonNull TextView waitingRoom,
      @NonNull LinearLayout zoomViewHomeLL) {
    // The root parameter goes into rootView_ here, while rootView1 goes into the public rootView
    // field further down; the two names are crossed, so take care when editing either assignment.
    this.rootView_ = rootView;
    this.btnJoinBo = btnJoinBo;
    this.btnRequestHelp = btnRequestHelp;
    this.connectingTxt = connectingTxt;
    this.dndLayout = dndLayout;
    this.drawingView = drawingView;
    this.handraiseLayout = handraiseLayout;
    this.imgDnd = imgDnd;
    this.imgHandraiseIcon = imgHandraiseIcon;
    this.imgLockIcon = imgLockIcon;
    this.lockLayout = lockLayout;
    this.meetingOptionContain = meetingOptionContain;
    this.meetingVideoView = meetingVideoView;
    this.meetingViewAllTV = meetingViewAllTV;
    this.meetingViewAudioEnableDisableIV = meetingViewAudioEnableDisableIV;
    this.meetingViewBookbinIV = meetingViewBookbinIV;
    this.meetingViewMultimediaIv = meetingViewMultimediaIv;
    this.meetingViewMuteAllTV = meetingViewMuteAllTV;
    this.meetingViewPulseIv = meetingViewPulseIv;
    this.meetingViewSessionInfoTV = meetingViewSessionInfoTV;
    this.meetingViewShareIv = meetingViewShareIv;
    this.meetingViewVideoEnableDisable = meetingViewVideoEnableDisable;
    this.meetingViewWhiteBoardIv = meetingViewWhiteBoardIv;
    this.projectionLayout = projectionLayout;
    this.rootView = rootView1;
    this.shareContain = shareContain;
    this.sharingView = sharingView;
    this.syncLayout = syncLayout;
    this.topbarLayout2 = topbarLayout2;
    this.txtDndIcon = txtDndIcon;
    this.txtHandraiseIcon = txtHandraiseIcon;
    this.txtHomeIcon = txtHomeIcon;
    this.txtLockIcon = txtLockIcon;
    this.txtProjectionIcon = txtProjectionIcon;
    this.txtSessionIcon = txtSessionIcon;
    this.txtSyncIcon = txtSyncIcon;
    this.videoList = videoList;
    this.videoListIndicator = videoListIndicator;
    this.videoListLayout = videoListLayout;
    this.waitJoinView = waitJoinView;
    this.waitingRoom = waitingRoom;
    this.zoomViewHomeLL = zoomViewHomeLL;
  }

  /**
   * Returns the LinearLayout the layout was inflated to, which is the view to attach to a window
   * or parent when the binding was built without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static MyMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMeetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent only supplies the layout params the root is built with.
    View root = inflater.inflate(R.layout.my_meeting_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; with attachToParent true the parent must not be
      // null, or this call throws a NullPointerException before any view is bound.
      parent.addView(root);
    }
    // bind runs after the root was already added to the parent, so if a required view is missing
    // the exception is thrown with the inflated tree still attached.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, not only one made by inflate. Each
   * lookup searches rootView and all its descendants; the first id that finds nothing ends the
   * search, and later ids are not checked.
   */
  @NonNull
  public static MyMeetingLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message below needs.
    int id;
    // Every null check breaks out of this block, and the successful path returns from inside it.
    // The statements after the block therefore run only when a required view is missing.
    missingId: {
      // id is assigned before each lookup, not after, so a break always leaves it naming the view
      // that was not found.
      id = R.id.btn_join_bo;
      Button btnJoinBo = (Button) rootView.findViewById(id);
      if (btnJoinBo == null) {
        break missingId;
      }

      // Worked case: if btn_join_bo is found but btn_request_help is not, id holds
      // R.id.btn_request_help at the break. The message then ends in ":id/btn_request_help", and
      // connectingTxt and the ids after it are never searched.
      id = R.id.btn_request_help;
      Button btnRequestHelp = (Button) rootView.findViewById(id);
      if (btnRequestHelp == null) {
        break missingId;
      }

      id = R.id.connectingTxt;
      TextView connectingTxt = (TextView) rootView.findViewById(id);
      if (connectingTxt == null) {
        break missingId;
      }

      id = R.id.dnd_layout;
      LinearLayout dndLayout = (LinearLayout) rootView.findViewById(id);
      if (dndLayout == null) {
        break missingId;
      }

      id = R.id.drawingView;
      // The cast is unchecked until run time: a view of another class under this id throws
      // ClassCastException, not the missing-view NullPointerException, and no id is reported.
      AnnotateToolbar drawingView = (AnnotateToolbar) rootView.findViewById(id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.handraise_layout;
      LinearLayout handraiseLayout = (LinearLayout) rootView.findViewById(id);
      if (handraiseLayout == null) {
        break missingId;
      }

      id = R.id.img_dnd;
      ImageButton imgDnd = (ImageButton) rootView.findViewById(id);
      if (imgDnd == null) {
        break missingId;
      }

      id = R.id.img_handraise_icon;
      ImageButton imgHandraiseIcon = (ImageButton) rootView.findViewById(id);
      if (imgHandraiseIcon == null) {
        break missingId;
      }

      id = R.id.img_lock_icon;
      ImageButton imgLockIcon = (ImageButton) rootView.findViewById(id);
      if (imgLockIcon == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      LinearLayout lockLayout = (LinearLayout) rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.meeting_option_contain;
      MeetingOptionBar meetingOptionContain = (MeetingOptionBar) rootView.findViewById(id);
      if (meetingOptionContain == null) {
        break missingId;
      }

      id = R.id.meetingVideoView;
      FrameLayout meetingVideoView = (FrameLayout) rootView.findViewById(id);
      if (meetingVideoView == null) {
        break missingId;
      }

      id = R.id.meetingViewAllTV;
      TextView meetingViewAllTV = (TextView) rootView.findViewById(id);
      if (meetingViewAllTV == null) {
        break missingId;
      }

      id = R.id.meetingViewAudioEnableDisableIV;
      ImageView meetingViewAudioEnableDisableIV = (ImageView) rootView.findViewById(id);
      if (meetingViewAudioEnableDisableIV == null) {
        break missingId;
      }

      id = R.id.meetingViewBookbinIV;
      ImageView meetingViewBookbinIV = (ImageView) rootView.findViewById(id);
      if (meetingViewBookbinIV == null) {
        break missingId;
      }

      id = R.id.meetingViewMultimediaIv;
      ImageView meetingViewMultimediaIv = (ImageView) rootView.findViewById(id);
      if (meetingViewMultimediaIv == null) {
        break missingId;
      }

      id = R.id.meetingViewMuteAllTV;
      TextView meetingViewMuteAllTV = (TextView) rootView.findViewById(id);
      if (meetingViewMuteAllTV == null) {
        break missingId;
      }

      id = R.id.meetingViewPulseIv;
      ImageView meetingViewPulseIv = (ImageView) rootView.findViewById(id);
      if (meetingViewPulseIv == null) {
        break missingId;
      }

      id = R.id.meetingViewSessionInfoTV;
      TextView meetingViewSessionInfoTV = (TextView) rootView.findViewById(id);
      if (meetingViewSessionInfoTV == null) {
        break missingId;
      }

      id = R.id.meetingViewShareIv;
      ImageView meetingViewShareIv = (ImageView) rootView.findViewById(id);
      if (meetingViewShareIv == null) {
        break missingId;
      }

      id = R.id.meetingViewVideoEnableDisable;
      ImageView meetingViewVideoEnableDisable = (ImageView) rootView.findViewById(id);
      if (meetingViewVideoEnableDisable == null) {
        break missingId;
      }

      id = R.id.meetingViewWhiteBoardIv;
      ImageView meetingViewWhiteBoardIv = (ImageView) rootView.findViewById(id);
      if (meetingViewWhiteBoardIv == null) {
        break missingId;
      }

      id = R.id.projection_layout;
      LinearLayout projectionLayout = (LinearLayout) rootView.findViewById(id);
      if (projectionLayout == null) {
        break missingId;
      }

      // Looked up like any other descendant; this FrameLayout is what the constructor stores in
      // the public rootView field, not the view passed to bind.
      id = R.id.root_view;
      FrameLayout rootView1 = (FrameLayout) rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.share_contain;
      FrameLayout shareContain = (FrameLayout) rootView.findViewById(id);
      if (shareContain == null) {
        break missingId;
      }

      id = R.id.sharingView;
      MobileRTCShareView sharingView = (MobileRTCShareView) rootView.findViewById(id);
      if (sharingView == null) {
        break missingId;
      }

      id = R.id.sync_layout;
      LinearLayout syncLayout = (LinearLayout) rootView.findViewById(id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.topbar_layout_2;
      LinearLayout topbarLayout2 = (LinearLayout) rootView.findViewById(id);
      if (topbarLayout2 == null) {
        break missingId;
      }

      id = R.id.txt_dnd_icon;
      TextView txtDndIcon = (TextView) rootView.findViewById(id);
      if (txtDndIcon == null) {
        break missingId;
      }

      id = R.id.txt_handraise_icon;
      TextView txtHandraiseIcon = (TextView) rootView.findViewById(id);
      if (txtHandraiseIcon == null) {
        break missingId;
      }

      id = R.id.txt_home_icon;
      TextView txtHomeIcon = (TextView) rootView.findViewById(id);
      if (txtHomeIcon == null) {
        break missingId;
      }

      id = R.id.txt_lock_icon;
      TextView txtLockIcon = (TextView) rootView.findViewById(id);
      if (txtLockIcon == null) {
        break missingId;
      }

      id = R.id.txt_projection_icon;
      TextView txtProjectionIcon = (TextView) rootView.findViewById(id);
      if (txtProjectionIcon == null) {
        break missingId;
      }

      id = R.id.txt_session_icon;
      TextView txtSessionIcon = (TextView) rootView.findViewById(id);
      if (txtSessionIcon == null) {
        break missingId;
      }

      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = (TextView) rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      id = R.id.videoList;
      RecyclerView videoList = (RecyclerView) rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.videoList_indicator;
      ImageView videoListIndicator = (ImageView) rootView.findViewById(id);
      if (videoListIndicator == null) {
        break missingId;
      }

      id = R.id.videoListLayout;
      VideoListLayout videoListLayout = (VideoListLayout) rootView.findViewById(id);
      if (videoListLayout == null) {
        break missingId;
      }

      id = R.id.waitJoinView;
      TextView waitJoinView = (TextView) rootView.findViewById(id);
      if (waitJoinView == null) {
        break missingId;
      }

      id = R.id.waitingRoom;
      TextView waitingRoom = (TextView) rootView.findViewById(id);
      if (waitingRoom == null) {
        break missingId;
      }

      id = R.id.zoomViewHomeLL;
      LinearLayout zoomViewHomeLL = (LinearLayout) rootView.findViewById(id);
      if (zoomViewHomeLL == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed, so a tree whose
      // root is another class fails with ClassCastException at this point. The argument order must
      // match the constructor's parameters one for one, since many of them share a type and a swap
      // would not be caught.
      return new MyMeetingLayoutBinding((LinearLayout) rootView, btnJoinBo, btnRequestHelp,
          connectingTxt, dndLayout, drawingView, handraiseLayout, imgDnd, imgHandraiseIcon,
          imgLockIcon, lockLayout, meetingOptionContain, meetingVideoView, meetingViewAllTV,
          meetingViewAudioEnableDisableIV, meetingViewBookbinIV, meetingViewMultimediaIv,
          meetingViewMuteAllTV, meetingViewPulseIv, meetingViewSessionInfoTV, meetingViewShareIv,
          meetingViewVideoEnableDisable, meetingViewWhiteBoardIv, projectionLayout, rootView1,
          shareContain, sharingView, syncLayout, topbarLayout2, txtDndIcon, txtHandraiseIcon,
          txtHomeIcon, txtLockIcon, txtProjectionIcon, txtSessionIcon, txtSyncIcon, videoList,
          videoListIndicator, videoListLayout, waitJoinView, waitingRoom, zoomViewHomeLL);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, for example
    // "<package>:id/waitingRoom", which is readable in a crash log where the raw integer is not.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers get no compile-time
    // prompt to handle it and the message is the only pointer to the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
