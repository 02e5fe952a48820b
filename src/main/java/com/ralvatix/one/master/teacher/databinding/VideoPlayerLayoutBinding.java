/*
 * Binds video_player_layout, whose root LinearLayout contains two included layouts and a title
 * text view. bind finds each include's root by id and wraps it in its own binding class by calling
 * that class's bind. Each nested binding therefore checks its own children before this one moves
 * on. The root itself is stored twice, as rootView and as videoContainer.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class VideoPlayerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the included top bar, not a plain view; its own fields give access to the views
     * inside the include.
     */
    @NonNull
    public final LayoutTopBarBinding tbVideo;

    @NonNull
    public final ActivityVideoPlayerBinding toplayout;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final LinearLayout videoContainer;

    private VideoPlayerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutTopBarBinding tbVideo, @NonNull ActivityVideoPlayerBinding toplayout,
            @NonNull TextView tvVideoTitle, @NonNull LinearLayout videoContainer) {
        this.rootView = rootView;
        this.tbVideo = tbVideo;
        this.toplayout = toplayout;
        this.tvVideoTitle = tvVideoTitle;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_player_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tb_video;
            // Included layouts are found as plain View here because their type is checked only by
            // the nested bind.
            View tbVideo = rootView.findViewById(id);
            if (tbVideo == null) {
                break missingId;
            }
            // The nested bind can throw its own missing-view exception, naming an id inside the
            // include, before tv_video_title is ever looked up.
            LayoutTopBarBinding binding_tbVideo = LayoutTopBarBinding.bind(tbVideo);

            id = R.id.toplayout;
            View toplayout = rootView.findViewById(id);
            if (toplayout == null) {
                break missingId;
            }
            ActivityVideoPlayerBinding binding_toplayout = ActivityVideoPlayerBinding.bind(toplayout);

            id = R.id.tv_video_title;
            TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // videoContainer needs no lookup: it is the root view itself, so both fields refer to
            // the same LinearLayout object.
            LinearLayout videoContainer = (LinearLayout) rootView;

            return new VideoPlayerLayoutBinding((LinearLayout) rootView, binding_tbVideo,
                    binding_toplayout, tvVideoTitle, videoContainer);
        }
        // The id left by the last assignment names the missing view. For example, a layout without
        // tv_video_title gives a message ending in id/tv_video_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
