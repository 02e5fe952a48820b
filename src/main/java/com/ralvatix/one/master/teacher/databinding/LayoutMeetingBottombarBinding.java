/*
 * Holds typed references to the thirteen views of the meeting bottom bar layout: a LinearLayout
 * root with three ImageViews, five LinearLayouts and five TextViews. Callers either inflate the
 * layout through one of the inflate overloads, both of which end in bind, or call bind directly on
 * a view tree that already contains these IDs. bind looks up each child once and stops at the
 * first absent ID, so a returned instance never holds a null field. The fields are final and are
 * set only by the private constructor, which only bind calls.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class LayoutMeetingBottombarBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot so callers receive it typed as
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioStatusImage;

  @NonNull
  public final LinearLayout btnAudio;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnPlist;

  @NonNull
  public final LinearLayout btnShare;

  /**
   * Declared as a LinearLayout although its name ends in Img; findViewById casts to the declared
   * type, so the view with this ID must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout moreActionImg;

  @NonNull
  public final ImageView shareStatusImage;

  @NonNull
  public final TextView textAudio;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView textPlist;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textVideo2;

  @NonNull
  public final ImageView videotatusImage;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutMeetingBottombarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioStatusImage, @NonNull LinearLayout btnAudio,
      @NonNull LinearLayout btnCamera, @NonNull LinearLayout btnPlist,
      @NonNull LinearLayout btnShare, @NonNull LinearLayout moreActionImg,
      @NonNull ImageView shareStatusImage, @NonNull TextView textAudio, @NonNull TextView textMore,
      @NonNull TextView textPlist, @NonNull TextView textShare, @NonNull TextView textVideo2,
      @NonNull ImageView videotatusImage) {
    this.rootView = rootView;
    this.audioStatusImage = audioStatusImage;
    this.btnAudio = btnAudio;
    this.btnCamera = btnCamera;
    this.btnPlist = btnPlist;
    this.btnShare = btnShare;
    this.moreActionImg = moreActionImg;
    this.shareStatusImage = shareStatusImage;
    this.textAudio = textAudio;
    this.textMore = textMore;
    this.textPlist = textPlist;
    this.textShare = textShare;
    this.textVideo2 = textVideo2;
    this.videotatusImage = videotatusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeetingBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached anywhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetingBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets the root's layout
    // attributes be resolved against it, and attaching is done below only when asked.
    View root = inflater.inflate(R.layout.layout_meeting_bottombar, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first absent one; for example, if btnCamera
   * is missing, id still holds R.id.btnCamera when control leaves the block, the message names
   * that resource, and the later IDs are never checked.
   */
  @NonNull
  public static LayoutMeetingBottombarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A break skips the return and lands on the error path with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.audioStatusImage;
      ImageView audioStatusImage = rootView.findViewById(id);
      if (audioStatusImage == null) {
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

      id = R.id.btnPlist;
      LinearLayout btnPlist = rootView.findViewById(id);
      if (btnPlist == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.moreActionImg;
      LinearLayout moreActionImg = rootView.findViewById(id);
      if (moreActionImg == null) {
        break missingId;
      }

      id = R.id.shareStatusImage;
      ImageView shareStatusImage = rootView.findViewById(id);
      if (shareStatusImage == null) {
        break missingId;
      }

      id = R.id.text_audio;
      TextView textAudio = rootView.findViewById(id);
      if (textAudio == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = rootView.findViewById(id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.text_plist;
      TextView textPlist = rootView.findViewById(id);
      if (textPlist == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.text_video_2;
      TextView textVideo2 = rootView.findViewById(id);
      if (textVideo2 == null) {
        break missingId;
      }

      id = R.id.videotatusImage;
      ImageView videotatusImage = rootView.findViewById(id);
      if (videotatusImage == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutMeetingBottombarBinding((LinearLayout) rootView, audioStatusImage, btnAudio,
          btnCamera, btnPlist, btnShare, moreActionImg, shareStatusImage, textAudio, textMore,
          textPlist, textShare, textVideo2, videotatusImage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
