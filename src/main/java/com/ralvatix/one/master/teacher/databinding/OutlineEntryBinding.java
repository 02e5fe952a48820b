package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * A view binding class to bind views with the contents of `outline_entry.xml`'s layout.
 */
public final class OutlineEntryBinding implements ViewBinding {
    /**
     * Set once in the constructor. getRoot hands back this same instance on every call.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view matching the `page` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final TextView page;

    /**
     * The view matching the `title` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final TextView title;

    private OutlineEntryBinding(@NonNull RelativeLayout rootView, @NonNull TextView page,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.page = page;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link OutlineEntryBinding} directly from an inflation {@link LayoutInflater
     * LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link OutlineEntryBinding} ready for use
     */
    @NonNull
    public static OutlineEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link OutlineEntryBinding} from an {@link LayoutInflater inflater} suitable for
     * inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link OutlineEntryBinding} ready for use
     */
    @NonNull
    public static OutlineEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes false because, with true, the inflater returns root rather than the new view.
        // bind must start from the new view.
        View view = inflater.inflate(R.layout.outline_entry, root, false);
        // A true attachToRoot with a null root throws a NullPointerException from addView.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link OutlineEntryBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link OutlineEntryBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static OutlineEntryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Views are checked in order, page then title. If both are missing, only page is named in
        // the exception.
        missingId: {
            id = R.id.page;
            TextView page = rootView.findViewById(id);
            if (page == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so the throw below always reports the view that
            // was actually missing.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top-level view is not a RelativeLayout.
            return new OutlineEntryBinding((RelativeLayout) rootView, page, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
