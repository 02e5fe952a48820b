package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * A view binding class to bind views with the contents of `pre_meeting_activity.xml`'s layout.
 */
public final class PreMeetingActivityBinding implements ViewBinding {
    /**
     * bind casts the root of pre_meeting_activity to LinearLayout, so that must stay its outermost
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view matching the `btnSchedule` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final Button btnSchedule;

    /**
     * The view matching the `meetingsListView` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final ListView meetingsListView;

    /**
     * Both children are required. bind never builds an instance with a null field.
     */
    private PreMeetingActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSchedule,
            @NonNull ListView meetingsListView) {
        this.rootView = rootView;
        this.btnSchedule = btnSchedule;
        this.meetingsListView = meetingsListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link PreMeetingActivityBinding} directly from an inflation {@link LayoutInflater
     * LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link PreMeetingActivityBinding} ready for use
     */
    @NonNull
    public static PreMeetingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link PreMeetingActivityBinding} from an {@link LayoutInflater inflater} suitable for
     * inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link PreMeetingActivityBinding} ready for use
     */
    @NonNull
    public static PreMeetingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes false so the returned view is this layout's root, which bind then searches. A
        // given root only supplies layout params.
        View view = inflater.inflate(R.layout.pre_meeting_activity, root, false);
        // When attachToRoot is true, root must be non-null, or addView throws a
        // NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link PreMeetingActivityBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link PreMeetingActivityBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static PreMeetingActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnSchedule;
            // The result is cast to Button. A view of another class under btnSchedule throws
            // ClassCastException rather than the missing-view exception.
            Button btnSchedule = rootView.findViewById(id);
            if (btnSchedule == null) {
                break missingId;
            }

            // Only reached once btnSchedule is found. If both are missing, the error names
            // btnSchedule alone.
            id = R.id.meetingsListView;
            ListView meetingsListView = rootView.findViewById(id);
            if (meetingsListView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
            return new PreMeetingActivityBinding((LinearLayout) rootView, btnSchedule,
                    meetingsListView);
        }
        // id holds whichever of the two lookups returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
