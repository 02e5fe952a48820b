/*
 * Gathers the views of the activity_rawdata layout, including a RawDataRender view and a
 * RecyclerView, into one object of typed, final fields. Each inflate overload creates the tree and
 * passes its root to bind. bind then searches for every id in order and either builds the binding
 * through the private constructor or throws naming the first id it could not find. Because the
 * fields are never reassigned, a binding refers to one view tree for its whole life.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.rawdata.RawDataRender;

public final class ActivityRawdataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionBarContainer;

  @NonNull
  public final ImageView audioStatusImage;

  /**
   * A custom RawDataRender view, not a platform widget. Its lookup assigns straight to that type,
   * so a different view under big_video fails with ClassCastException.
   */
  @NonNull
  public final RawDataRender bigVideo;

  @NonNull
  public final LinearLayout btnAudio;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final TextView btnLeave;

  @NonNull
  public final LinearLayout btnSwitchCamera;

  @NonNull
  public final TextView btnSwitchShare;

  @NonNull
  public final TextView textAudio;

  @NonNull
  public final TextView textConnecting;

  @NonNull
  public final TextView textVideo;

  @NonNull
  public final TextView textVideo2;

  /**
   * Held only as a reference. Its adapter and layout manager are not set anywhere in this class.
   */
  @NonNull
  public final RecyclerView userVideoList;

  @NonNull
  public final LinearLayout videoListContain;

  /**
   * The field name videotatusImage matches its R.id spelling exactly, and both must change
   * together if renamed.
   */
  @NonNull
  public final ImageView videotatusImage;

  /**
   * Private, so bind's null checks are the only way to build an instance. The constructor itself
   * only assigns fields.
   */
  private ActivityRawdataBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionBarContainer, @NonNull ImageView audioStatusImage,
      @NonNull RawDataRender bigVideo, @NonNull LinearLayout btnAudio,
      @NonNull LinearLayout btnCamera, @NonNull TextView btnLeave,
      @NonNull LinearLayout btnSwitchCamera, @NonNull TextView btnSwitchShare,
      @NonNull TextView textAudio, @NonNull TextView textConnecting, @NonNull TextView textVideo,
      @NonNull TextView textVideo2, @NonNull RecyclerView userVideoList,
      @NonNull LinearLayout videoListContain, @NonNull ImageView videotatusImage) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainer;
    this.audioStatusImage = audioStatusImage;
    this.bigVideo = bigVideo;
    this.btnAudio = btnAudio;
    this.btnCamera = btnCamera;
    this.btnLeave = btnLeave;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnSwitchShare = btnSwitchShare;
    this.textAudio = textAudio;
    this.textConnecting = textConnecting;
    this.textVideo = textVideo;
    this.textVideo2 = textVideo2;
    this.userVideoList = userVideoList;
    this.videoListContain = videoListContain;
    this.videotatusImage = videotatusImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRawdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRawdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then attaches by hand. A null parent is fine
    // only while attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.activity_rawdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRawdataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The labeled block lets each failed lookup jump to the error code with id still set to that
    // lookup. If btnCamera and userVideoList are both absent, the search stops at btnCamera and
    // never checks the rest.
    missingId: {
      id = R.id.action_bar_container;
      LinearLayout actionBarContainer = rootView.findViewById(id);
      if (actionBarContainer == null) {
        break missingId;
      }

      // R.id names here mix camelCase and snake_case, so each must be spelled exactly as written
      // when a view is added or renamed.
      id = R.id.audioStatusImage;
      ImageView audioStatusImage = rootView.findViewById(id);
      if (audioStatusImage == null) {
        break missingId;
      }

      id = R.id.big_video;
      RawDataRender bigVideo = rootView.findViewById(id);
      if (bigVideo == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      LinearLayout btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      LinearLayout btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      TextView btnLeave = rootView.findViewById(id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      LinearLayout btnSwitchCamera = rootView.findViewById(id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btn_switch_share;
      TextView btnSwitchShare = rootView.findViewById(id);
      if (btnSwitchShare == null) {
        break missingId;
      }

      id = R.id.text_audio;
      TextView textAudio = rootView.findViewById(id);
      if (textAudio == null) {
        break missingId;
      }

      id = R.id.text_connecting;
      TextView textConnecting = rootView.findViewById(id);
      if (textConnecting == null) {
        break missingId;
      }

      id = R.id.text_video;
      TextView textVideo = rootView.findViewById(id);
      if (textVideo == null) {
        break missingId;
      }

      id = R.id.text_video_2;
      TextView textVideo2 = rootView.findViewById(id);
      if (textVideo2 == null) {
        break missingId;
      }

      id = R.id.userVideoList;
      RecyclerView userVideoList = rootView.findViewById(id);
      if (userVideoList == null) {
        break missingId;
      }

      id = R.id.video_list_contain;
      LinearLayout videoListContain = rootView.findViewById(id);
      if (videoListContain == null) {
        break missingId;
      }

      id = R.id.videotatusImage;
      ImageView videotatusImage = rootView.findViewById(id);
      if (videotatusImage == null) {
        break missingId;
      }

      // Runs only after every view was found. The FrameLayout cast is checked here, so a wrong
      // root class surfaces as ClassCastException, not as a missing-view error.
      return new ActivityRawdataBinding((FrameLayout) rootView, actionBarContainer,
          audioStatusImage, bigVideo, btnAudio, btnCamera, btnLeave, btnSwitchCamera,
          btnSwitchShare, textAudio, textConnecting, textVideo, textVideo2, userVideoList,
          videoListContain, videotatusImage);
    }
    // Resolves the failing int id to its full name, package:id/entry, so the message points at the
    // exact view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
