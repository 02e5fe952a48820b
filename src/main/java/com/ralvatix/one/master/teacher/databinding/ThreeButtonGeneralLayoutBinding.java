/*
 * Holds typed references to the views of the three_button_general_layout resource, whose root is a
 * LinearLayout. Callers either call inflate, which creates the layout and hands its new root to
 * bind, or pass an existing root straight to bind. bind looks up ten child views by resource id in
 * a fixed order. It stops at the first one it cannot find and throws with that id's resource name,
 * so an instance exists only when every view was present. The resulting object never changes after
 * construction, and its fields point at views that remain part of the view hierarchy.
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

/**
 * Instances come only from bind, since the constructor is private, so every public field here is
 * non-null for the life of the object.
 */
public final class ThreeButtonGeneralLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each view field is the result of findViewById on the root, so the view may sit at any depth
     * below it; bind does not check which container a view is nested in.
     */
    @NonNull
    public final ImageView AttachMultimediaIv;

    @NonNull
    public final TextView AttachMultimediaTv;

    @NonNull
    public final ImageView AttachWebLinkIv;

    @NonNull
    public final TextView AttachWebLinkTv;

    @NonNull
    public final ImageView AttachWhiteBoardIv;

    @NonNull
    public final TextView AttachWhiteBoardTv;

    /**
     * These three containers are looked up by id like the other fields. findViewById's generic
     * result is cast to LinearLayout on assignment, so a view of another type under the same id
     * fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout linearLayoutAttachMultiMedia;

    @NonNull
    public final LinearLayout linearLayoutAttachWebLink;

    @NonNull
    public final LinearLayout linearLayoutAttachWhiteBoard;

    @NonNull
    public final TextView threeButtonHeaderTv;

    private ThreeButtonGeneralLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView AttachMultimediaIv, @NonNull TextView AttachMultimediaTv,
            @NonNull ImageView AttachWebLinkIv, @NonNull TextView AttachWebLinkTv,
            @NonNull ImageView AttachWhiteBoardIv, @NonNull TextView AttachWhiteBoardTv,
            @NonNull LinearLayout linearLayoutAttachMultiMedia,
            @NonNull LinearLayout linearLayoutAttachWebLink,
            @NonNull LinearLayout linearLayoutAttachWhiteBoard,
            @NonNull TextView threeButtonHeaderTv) {
        this.rootView = rootView;
        this.AttachMultimediaIv = AttachMultimediaIv;
        this.AttachMultimediaTv = AttachMultimediaTv;
        this.AttachWebLinkIv = AttachWebLinkIv;
        this.AttachWebLinkTv = AttachWebLinkTv;
        this.AttachWhiteBoardIv = AttachWhiteBoardIv;
        this.AttachWhiteBoardTv = AttachWhiteBoardTv;
        this.linearLayoutAttachMultiMedia = linearLayoutAttachMultiMedia;
        this.linearLayoutAttachWebLink = linearLayoutAttachWebLink;
        this.linearLayoutAttachWhiteBoard = linearLayoutAttachWhiteBoard;
        this.threeButtonHeaderTv = threeButtonHeaderTv;
    }

    /**
     * Returns the same LinearLayout that was passed to bind. When the binding came from inflate,
     * that is the freshly inflated layout root, not the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is left
     * detached; the caller adds it where needed.
     */
    @NonNull
    public static ThreeButtonGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent, because parent.addView is called on
     * it directly.
     */
    @NonNull
    public static ThreeButtonGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can build matching layout params.
        // Passing false keeps the inflater from attaching the view itself, so the call returns the
        // layout root that bind needs rather than the parent.
        View root = inflater.inflate(R.layout.three_button_general_layout, parent, false);
        // Attaching here with addView after inflation gives the same end result as letting the
        // inflater attach, while root still points at the layout's own top view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the top LinearLayout of this layout; the final cast throws
     * ClassCastException for any other view type.
     */
    @NonNull
    public static ThreeButtonGeneralLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump past the return to one shared error
        // path, with id still holding the resource id that was not found.
        missingId: {
            // id is assigned before each lookup so that, on a break, it names the view that was
            // missing. The checks run in this fixed order, so only the first missing view is
            // reported.
            id = R.id.AttachMultimedia_iv;
            ImageView AttachMultimediaIv = rootView.findViewById(id);
            if (AttachMultimediaIv == null) {
                break missingId;
            }

            id = R.id.AttachMultimedia_tv;
            TextView AttachMultimediaTv = rootView.findViewById(id);
            if (AttachMultimediaTv == null) {
                break missingId;
            }

            id = R.id.AttachWebLink_iv;
            ImageView AttachWebLinkIv = rootView.findViewById(id);
            if (AttachWebLinkIv == null) {
                break missingId;
            }

            id = R.id.AttachWebLink_tv;
            TextView AttachWebLinkTv = rootView.findViewById(id);
            if (AttachWebLinkTv == null) {
                break missingId;
            }

            id = R.id.AttachWhiteBoard_iv;
            ImageView AttachWhiteBoardIv = rootView.findViewById(id);
            if (AttachWhiteBoardIv == null) {
                break missingId;
            }

            id = R.id.AttachWhiteBoard_tv;
            TextView AttachWhiteBoardTv = rootView.findViewById(id);
            if (AttachWhiteBoardTv == null) {
                break missingId;
            }

            id = R.id.linearLayoutAttachMultiMedia;
            LinearLayout linearLayoutAttachMultiMedia = rootView.findViewById(id);
            if (linearLayoutAttachMultiMedia == null) {
                break missingId;
            }

            id = R.id.linearLayoutAttachWebLink;
            LinearLayout linearLayoutAttachWebLink = rootView.findViewById(id);
            if (linearLayoutAttachWebLink == null) {
                break missingId;
            }

            id = R.id.linearLayoutAttachWhiteBoard;
            LinearLayout linearLayoutAttachWhiteBoard = rootView.findViewById(id);
            if (linearLayoutAttachWhiteBoard == null) {
                break missingId;
            }

            id = R.id.three_button_header_tv;
            TextView threeButtonHeaderTv = rootView.findViewById(id);
            if (threeButtonHeaderTv == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new ThreeButtonGeneralLayoutBinding((LinearLayout) rootView, AttachMultimediaIv,
                    AttachMultimediaTv, AttachWebLinkIv, AttachWebLinkTv, AttachWhiteBoardIv,
                    AttachWhiteBoardTv, linearLayoutAttachMultiMedia, linearLayoutAttachWebLink,
                    linearLayoutAttachWhiteBoard, threeButtonHeaderTv);
        }
        // getResourceName turns the numeric id into its full resource name. For example, a missing
        // header text view yields a message ending in id/three_button_header_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
