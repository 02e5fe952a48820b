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
 * A view binding class to bind views with the contents of `other_bo_list_item.xml`'s layout.
 */
public final class OtherBoListItemBinding implements ViewBinding {
    /**
     * The outermost view of other_bo_list_item. bind casts to RelativeLayout, so a different
     * top-level type in the layout fails there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view matching the `tv_bo_name` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final TextView tvBoName;

    private OtherBoListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvBoName) {
        this.rootView = rootView;
        this.tvBoName = tvBoName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link OtherBoListItemBinding} directly from an inflation {@link LayoutInflater
     * LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link OtherBoListItemBinding} ready for use
     */
    @NonNull
    public static OtherBoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link OtherBoListItemBinding} from an {@link LayoutInflater inflater} suitable for
     * inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link OtherBoListItemBinding} ready for use
     */
    @NonNull
    public static OtherBoListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes false so that inflate returns the item's own root rather than the parent. That
        // keeps bind looking inside the new view. A non-null root still supplies layout params
        // from the layout's layout_* attributes.
        View view = inflater.inflate(R.layout.other_bo_list_item, root, false);
        // If attachToRoot is true and root is null, addView throws a NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link OtherBoListItemBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link OtherBoListItemBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static OtherBoListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_bo_name;
            // findViewById also matches rootView itself, not only its descendants.
            TextView tvBoName = rootView.findViewById(id);
            if (tvBoName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top-level view is not a RelativeLayout.
            return new OtherBoListItemBinding((RelativeLayout) rootView, tvBoName);
        }
        // Reached only through the break. id still holds the lookup that returned null, so the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
