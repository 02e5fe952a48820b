/*
 * Gives typed access to one row of the list_item_textview layout. inflate builds the tree and
 * passes it to bind, which finds the share image, the inner bookview layout, the thumbnail and the
 * name text. The icon field is not looked up: it is the root itself. The first missing view stops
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

public final class ListItemTextviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bookBinShareIv;

    @NonNull
    public final LinearLayout bookview;

    /**
     * Always the same object as the root that getRoot returns, because bind assigns the root to it
     * rather than searching by id.
     */
    @NonNull
    public final LinearLayout icon;

    @NonNull
    public final ImageView imageViewBookThumbnail;

    @NonNull
    public final TextView textViewBookName;

    private ListItemTextviewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bookBinShareIv, @NonNull LinearLayout bookview,
            @NonNull LinearLayout icon, @NonNull ImageView imageViewBookThumbnail,
            @NonNull TextView textViewBookName) {
        this.rootView = rootView;
        this.bookBinShareIv = bookBinShareIv;
        this.bookview = bookview;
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
    public static ListItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the row is added to parent below, and only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTextviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A miss breaks out of this block past the return, so the throw below reports whichever id
        // was set last.
        missingId: {
            id = R.id.bookBin_share_iv;
            ImageView bookBinShareIv = rootView.findViewById(id);
            if (bookBinShareIv == null) {
                break missingId;
            }

            id = R.id.bookview;
            LinearLayout bookview = rootView.findViewById(id);
            if (bookview == null) {
                break missingId;
            }

            // Set from the root with no lookup, so it can never be the reason bind fails. The cast
            // throws ClassCastException if the root is not a LinearLayout. Because it runs between
            // lookups, a missing thumbnail is not checked until after this cast.
            LinearLayout icon = (LinearLayout) rootView;

            id = R.id.imageViewBookThumbnail;
            ImageView imageViewBookThumbnail = rootView.findViewById(id);
            if (imageViewBookThumbnail == null) {
                break missingId;
            }

            id = R.id.textViewBookName;
            TextView textViewBookName = rootView.findViewById(id);
            if (textViewBookName == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView and once as icon, so both fields refer to
            // the same view.
            return new ListItemTextviewBinding((LinearLayout) rootView, bookBinShareIv, bookview,
                    icon, imageViewBookThumbnail, textViewBookName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
