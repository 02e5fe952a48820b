/*
 * Wraps the activity_zoom_session layout so callers get each of its views as a typed final field
 * instead of repeated lookups. Either inflate method builds the view tree and hands it to bind.
 * bind finds every required child by id, checks each one for null and passes the full set to the
 * private constructor. A missing child ends in an exception that names its id. The instance only
 * holds references and keeps no other state, so the views it exposes belong to whatever hierarchy
 * the root is attached to.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivityZoomSessionBinding implements ViewBinding {
  /**
   * Root of the whole layout. bind casts the view it is given to RelativeLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectingTxt;

  @NonNull
  public final AnnotateToolbar drawingView;

  @NonNull
  public final View dummy;

  @NonNull
  public final ImageView ivCloseSession;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llZoomInteractions;

  @NonNull
  public final MeetingOptionBar meetingOptionContain;

  @NonNull
  public final FrameLayout meetingVideoView;

  @NonNull
  public final TextView meetingViewAllTV;

  @NonNull
  public final ImageView meetingViewAudioEnableDisableIV;

  @NonNull
  public final TextView meetingViewMuteAllTV;

  @NonNull
  public final ImageView meetingViewVideoEnableDisable;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final FrameLayout shareContain;

  /**
   * Typed as MobileRTCShareView, so the layout element with id sharingView must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MobileRTCShareView sharingView;

  /**
   * Holds a nested binding for the included top bar rather than a plain View, so the bar's
   * children are reached through tbZoom's own fields.
   */
  @NonNull
  public final LayoutTopBarBinding tbZoom;

  @NonNull
  public final TextView tvEndMeeting;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSessionInfo;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvShareScreen;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final ImageView videoListIndicator;

  @NonNull
  public final VideoListLayout videoListLayout;

  /**
   * Private, so bind is the only path that builds an instance, and by then every argument has
   * passed its null check; each field is assigned once and never changes.
   */
  private ActivityZoomSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectingTxt, @NonNull AnnotateToolbar drawingView,
      @NonNull View dummy, @NonNull ImageView ivCloseSession, @NonNull ImageView ivHome,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llZoomInteractions,
      @NonNull MeetingOptionBar meetingOptionContain, @NonNull FrameLayout meetingVideoView,
      @NonNull TextView meetingViewAllTV, @NonNull ImageView meetingViewAudioEnableDisableIV,
      @NonNull TextView meetingViewMuteAllTV, @NonNull ImageView meetingViewVideoEnableDisable,
      @NonNull RelativeLayout rlTop, @NonNull FrameLayout shareContain,
      @NonNull MobileRTCShareView sharingView, @NonNull LayoutTopBarBinding tbZoom,
      @NonNull TextView tvEndMeeting, @NonNull TextView tvMore, @NonNull TextView tvSessionInfo,
      @NonNull TextView tvSessionName, @NonNull TextView tvShareScreen,
      @NonNull RecyclerView videoList, @NonNull ImageView videoListIndicator,
      @NonNull VideoListLayout videoListLayout) {
    this.rootView = rootView;
    this.connectingTxt = connectingTxt;
    this.drawingView = drawingView;
    this.dummy = dummy;
    this.ivCloseSession = ivCloseSession;
    this.ivHome = ivHome;
    this.llBottom = llBottom;
    this.llZoomInteractions = llZoomInteractions;
    this.meetingOptionContain = meetingOptionContain;
    this.meetingVideoView = meetingVideoView;
    this.meetingViewAllTV = meetingViewAllTV;
    this.meetingViewAudioEnableDisableIV = meetingViewAudioEnableDisableIV;
    this.meetingViewMuteAllTV = meetingViewMuteAllTV;
    this.meetingViewVideoEnableDisable = meetingViewVideoEnableDisable;
    this.rlTop = rlTop;
    this.shareContain = shareContain;
    this.sharingView = sharingView;
    this.tbZoom = tbZoom;
    this.tvEndMeeting = tvEndMeeting;
    this.tvMore = tvMore;
    this.tvSessionInfo = tvSessionInfo;
    this.tvSessionName = tvSessionName;
    this.tvShareScreen = tvShareScreen;
    this.videoList = videoList;
    this.videoListIndicator = videoListIndicator;
    this.videoListLayout = videoListLayout;
  }

  /**
   * Returns the same RelativeLayout object for the life of this binding, typed as its concrete
   * class rather than View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to be resolved against
   * and the result is not attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityZoomSessionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityZoomSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets LayoutInflater build layout params for the
    // root from the parent's type without adding it. Attaching is done separately below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_zoom_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child is reported only after the root has
    // already joined the parent.
    return bind(root);
  }

  /**
   * Accepts a view tree that already exists and requires it to contain every id below. Lookups use
   * findViewById on the root, which searches the root and all its descendants.
   */
  @NonNull
  public static ActivityZoomSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes the id into id before looking it up, so after a break the variable holds
    // exactly the id that was not found.
    missingId: {
      // Checks run in this fixed order and the first failure stops the rest; if tv_more and
      // videoList were both absent, the message would name tv_more because it is checked first.
      id = R.id.connectingTxt;
      // findViewById is generic, so assigning its result to TextView inserts a cast. A view with
      // this id but another class throws ClassCastException instead of taking the missing-id path.
      TextView connectingTxt = rootView.findViewById(id);
      if (connectingTxt == null) {
        break missingId;
      }

      id = R.id.drawingView;
      AnnotateToolbar drawingView = rootView.findViewById(id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.iv_close_session;
      ImageView ivCloseSession = rootView.findViewById(id);
      if (ivCloseSession == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_zoom_interactions;
      LinearLayout llZoomInteractions = rootView.findViewById(id);
      if (llZoomInteractions == null) {
        break missingId;
      }

      id = R.id.meeting_option_contain;
      MeetingOptionBar meetingOptionContain = rootView.findViewById(id);
      if (meetingOptionContain == null) {
        break missingId;
      }

      id = R.id.meetingVideoView;
      FrameLayout meetingVideoView = rootView.findViewById(id);
      if (meetingVideoView == null) {
        break missingId;
      }

      id = R.id.meetingViewAllTV;
      TextView meetingViewAllTV = rootView.findViewById(id);
      if (meetingViewAllTV == null) {
        break missingId;
      }

      id = R.id.meetingViewAudioEnableDisableIV;
      ImageView meetingViewAudioEnableDisableIV = rootView.findViewById(id);
      if (meetingViewAudioEnableDisableIV == null) {
        break missingId;
      }

      id = R.id.meetingViewMuteAllTV;
      TextView meetingViewMuteAllTV = rootView.findViewById(id);
      if (meetingViewMuteAllTV == null) {
        break missingId;
      }

      id = R.id.meetingViewVideoEnableDisable;
      ImageView meetingViewVideoEnableDisable = rootView.findViewById(id);
      if (meetingViewVideoEnableDisable == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.share_contain;
      FrameLayout shareContain = rootView.findViewById(id);
      if (shareContain == null) {
        break missingId;
      }

      id = R.id.sharingView;
      MobileRTCShareView sharingView = rootView.findViewById(id);
      if (sharingView == null) {
        break missingId;
      }

      // tb_zoom is fetched as a plain View, and its presence is checked like the others before it
      // is wrapped.
      id = R.id.tb_zoom;
      View tbZoom = rootView.findViewById(id);
      if (tbZoom == null) {
        break missingId;
      }
      // Passes the included bar's root to LayoutTopBarBinding.bind; the returned binding, not the
      // View, is what the constructor receives as tbZoom, and this happens before the remaining
      // lookups run.
      LayoutTopBarBinding binding_tbZoom = LayoutTopBarBinding.bind(tbZoom);

      id = R.id.tv_end_meeting;
      TextView tvEndMeeting = rootView.findViewById(id);
      if (tvEndMeeting == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_session_info;
      TextView tvSessionInfo = rootView.findViewById(id);
      if (tvSessionInfo == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = rootView.findViewById(id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_share_screen;
      TextView tvShareScreen = rootView.findViewById(id);
      if (tvShareScreen == null) {
        break missingId;
      }

      id = R.id.videoList;
      RecyclerView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.videoList_indicator;
      ImageView videoListIndicator = rootView.findViewById(id);
      if (videoListIndicator == null) {
        break missingId;
      }

      id = R.id.videoListLayout;
      VideoListLayout videoListLayout = rootView.findViewById(id);
      if (videoListLayout == null) {
        break missingId;
      }

      // Reached only when every one of the 25 lookups found a view; the root itself is cast to
      // RelativeLayout here.
      return new ActivityZoomSessionBinding((RelativeLayout) rootView, connectingTxt, drawingView,
          dummy, ivCloseSession, ivHome, llBottom, llZoomInteractions, meetingOptionContain,
          meetingVideoView, meetingViewAllTV, meetingViewAudioEnableDisableIV, meetingViewMuteAllTV,
          meetingViewVideoEnableDisable, rlTop, shareContain, sharingView, binding_tbZoom, tvEndMeeting,
          tvMore, tvSessionInfo, tvSessionName, tvShareScreen, videoList, videoListIndicator,
          videoListLayout);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, so the message points to the layout id rather than to an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended; nothing is returned and no partial
    // binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
