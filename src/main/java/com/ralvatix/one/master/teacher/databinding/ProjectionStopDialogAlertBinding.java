package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * A view binding class to bind views with the contents of `projection_stop_dialog_alert.xml`'s layout.
 */
public final class ProjectionStopDialogAlertBinding implements ViewBinding {
    /**
     * bind casts the dialog root to LinearLayout, so that type must stay at the top of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view matching the `alertNegative` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final Button alertNegative;

    /**
     * The view matching the `alertPositive` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final Button alertPositive;

    /**
     * The view matching the `alertText` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final TextView alertText;

    /**
     * The view matching the `save_dialog_border` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final TextView saveDialogBorder;

    /**
     * The view matching the `stop_projection_dialog_bottom_layout` view with the corresponding
     * `@+id` ID.
     */
    @NonNull
    public final LinearLayout stopProjectionDialogBottomLayout;

    /**
     * stopProjectionDialogBottomLayout is a second LinearLayout held alongside rootView. The two
     * are distinct fields.
     */
    private ProjectionStopDialogAlertBinding(@NonNull LinearLayout rootView,
            @NonNull Button alertNegative, @NonNull Button alertPositive,
            @NonNull TextView alertText, @NonNull TextView saveDialogBorder,
            @NonNull LinearLayout stopProjectionDialogBottomLayout) {
        this.rootView = rootView;
        this.alertNegative = alertNegative;
        this.alertPositive = alertPositive;
        this.alertText = alertText;
        this.saveDialogBorder = saveDialogBorder;
        this.stopProjectionDialogBottomLayout = stopProjectionDialogBottomLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ProjectionStopDialogAlertBinding} directly from an inflation {@link
     * LayoutInflater LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link ProjectionStopDialogAlertBinding} ready for use
     */
    @NonNull
    public static ProjectionStopDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ProjectionStopDialogAlertBinding} from an {@link LayoutInflater inflater}
     * suitable for inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link ProjectionStopDialogAlertBinding} ready for use
     */
    @NonNull
    public static ProjectionStopDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false returns the dialog's own root, so the lookups in bind search inside it rather than
        // inside the parent.
        View view = inflater.inflate(R.layout.projection_stop_dialog_alert, root, false);
        // A true attachToRoot with a null root throws a NullPointerException from addView.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link ProjectionStopDialogAlertBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link ProjectionStopDialogAlertBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static ProjectionStopDialogAlertBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Five lookups in a fixed order. The first null ends the checks, and only that view is
        // named.
        missingId: {
            id = R.id.alertNegative;
            Button alertNegative = rootView.findViewById(id);
            if (alertNegative == null) {
                break missingId;
            }

            id = R.id.alertPositive;
            Button alertPositive = rootView.findViewById(id);
            if (alertPositive == null) {
                break missingId;
            }

            // Reached only when both buttons were found.
            id = R.id.alertText;
            TextView alertText = rootView.findViewById(id);
            if (alertText == null) {
                break missingId;
            }

            id = R.id.save_dialog_border;
            // Cast to TextView despite the border name. A plain View under this id throws
            // ClassCastException.
            TextView saveDialogBorder = rootView.findViewById(id);
            if (saveDialogBorder == null) {
                break missingId;
            }

            id = R.id.stop_projection_dialog_bottom_layout;
            // findViewById also matches rootView itself, so this id must be on a descendant to
            // bind a separate layout.
            LinearLayout stopProjectionDialogBottomLayout = rootView.findViewById(id);
            if (stopProjectionDialogBottomLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
            return new ProjectionStopDialogAlertBinding((LinearLayout) rootView, alertNegative,
                    alertPositive, alertText, saveDialogBorder, stopProjectionDialogBottomLayout);
        }
        // Only the breaks reach this point, so id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
