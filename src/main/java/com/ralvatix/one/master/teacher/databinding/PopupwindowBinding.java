package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * A view binding class to bind views with the contents of `popupwindow.xml`'s layout.
 */
public final class PopupwindowBinding implements ViewBinding {
    /**
     * The popupwindow root must be a LinearLayout to survive the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view matching the `actionListView` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final ListView actionListView;

    private PopupwindowBinding(@NonNull LinearLayout rootView, @NonNull ListView actionListView) {
        this.rootView = rootView;
        this.actionListView = actionListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link PopupwindowBinding} directly from an inflation {@link LayoutInflater
     * LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link PopupwindowBinding} ready for use
     */
    @NonNull
    public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link PopupwindowBinding} from an {@link LayoutInflater inflater} suitable for
     * inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link PopupwindowBinding} ready for use
     */
    @NonNull
    public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false makes inflate return the popup's own root, which bind then searches. root, if
        // non-null, only provides layout params.
        View view = inflater.inflate(R.layout.popupwindow, root, false);
        // A true attachToRoot with a null root throws a NullPointerException from addView.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link PopupwindowBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link PopupwindowBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static PopupwindowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.actionListView;
            // The result is cast to ListView. Another view type under this id throws
            // ClassCastException rather than a NullPointerException.
            ListView actionListView = rootView.findViewById(id);
            if (actionListView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
            return new PopupwindowBinding((LinearLayout) rootView, actionListView);
        }
        // Only the break above reaches here, so id is always the actionListView id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
