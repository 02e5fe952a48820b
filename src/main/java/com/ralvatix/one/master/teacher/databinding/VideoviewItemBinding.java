/*
 * Binds the videoview_item layout, a LinearLayout root that must contain one MobileRTCVideoView
 * with id videoViewItem. inflate creates the layout and forwards its root to bind. bind fails with
 * a NullPointerException naming the id when the video view is absent.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

import us.zoom.sdk.MobileRTCVideoView;

public final class VideoviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed reference to the video view. findViewById's generic result is cast to
     * MobileRTCVideoView, so a different view type under the same id fails with
     * ClassCastException.
     */
    @NonNull
    public final MobileRTCVideoView videoViewItem;

    private VideoviewItemBinding(@NonNull LinearLayout rootView,
            @NonNull MobileRTCVideoView videoViewItem) {
        this.rootView = rootView;
        this.videoViewItem = videoViewItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens below when asked, so
        // root is the item's own top view.
        View root = inflater.inflate(R.layout.videoview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoviewItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.videoViewItem;
            MobileRTCVideoView videoViewItem = rootView.findViewById(id);
            if (videoViewItem == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws.
            return new VideoviewItemBinding((LinearLayout) rootView, videoViewItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
