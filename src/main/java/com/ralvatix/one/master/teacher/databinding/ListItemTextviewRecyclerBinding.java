/*
 * Gives typed access to one item of the list_item_textview_recycler layout: the root LinearLayout,
 * a thumbnail image and a name text. inflate builds the tree and passes it to bind, which treats
 * the root itself as the icon field and looks up the other two views by id. A missing view stops
 * construction with a NullPointerException naming its id.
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

public final class ListItemTextviewRecyclerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout icon;

    @NonNull
    public final ImageView imageViewBookThumbnail;

    @NonNull
    public final TextView textViewBookName;

    private ListItemTextviewRecyclerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout icon, @NonNull ImageView imageViewBookThumbnail,
            @NonNull TextView textViewBookName) {
        this.rootView = rootView;
        this.icon = icon;
        this.imageViewBookThumbnail = imageViewBookThumbnail;
        this.textViewBookName = textViewBookName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTextviewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTextviewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below, and only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_textview_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTextviewRecyclerBinding bind(@NonNull View rootView) {
        // Taken from the root before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any missing view could be reported.
        LinearLayout icon = (LinearLayout) rootView;

        // Each lookup throws on its own rather than sharing a labeled block, so the thumbnail is
        // always checked before the name.
        int id = R.id.imageViewBookThumbnail;
        ImageView imageViewBookThumbnail = rootView.findViewById(id);
        if (imageViewBookThumbnail == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The same id variable is reused, so a miss here reports textViewBookName, not the
        // thumbnail.
        id = R.id.textViewBookName;
        TextView textViewBookName = rootView.findViewById(id);
        if (textViewBookName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is passed as both rootView and icon, so getRoot and the icon field return the
        // same object.
        return new ListItemTextviewRecyclerBinding((LinearLayout) rootView, icon,
                imageViewBookThumbnail, textViewBookName);
    }
}
