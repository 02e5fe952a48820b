package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * A view binding class to bind views with the contents of `picker_entry.xml`'s layout.
 */
public final class PickerEntryBinding implements ViewBinding {
    /**
     * The root must be a RelativeLayout, because bind casts it without checking.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view matching the `icon` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final ImageView icon;

    /**
     * The view matching the `name` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final TextView name;

    private PickerEntryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link PickerEntryBinding} directly from an inflation {@link LayoutInflater
     * LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link PickerEntryBinding} ready for use
     */
    @NonNull
    public static PickerEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link PickerEntryBinding} from an {@link LayoutInflater inflater} suitable for
     * inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link PickerEntryBinding} ready for use
     */
    @NonNull
    public static PickerEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false keeps the return value as the inflated entry, not the parent. The parent only
        // shapes its layout params.
        View view = inflater.inflate(R.layout.picker_entry, root, false);
        // If attachToRoot is true, root must not be null, or addView throws a
        // NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link PickerEntryBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link PickerEntryBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static PickerEntryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.icon;
            // The result is cast to ImageView. A matching id on a view of another type throws
            // ClassCastException instead of the missing-view exception.
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // Checked only after icon is found, so the error reports icon when both views are
            // absent.
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            return new PickerEntryBinding((RelativeLayout) rootView, icon, name);
        }
        // id holds the lookup that returned null, so the resource name in the message identifies
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
