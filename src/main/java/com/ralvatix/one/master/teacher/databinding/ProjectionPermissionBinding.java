package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * A view binding class to bind views with the contents of `projection_permission.xml`'s layout.
 */
public final class ProjectionPermissionBinding implements ViewBinding {
    /**
     * The projection_permission root must be a LinearLayout, since bind casts it unchecked.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view matching the `btn_Accept` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final Button btnAccept;

    /**
     * The view matching the `btn_Decline` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final Button btnDecline;

    /**
     * The view matching the `dialog_header` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final TextView dialogHeader;

    /**
     * The view matching the `projection_sImage` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final ImageButton projectionSImage;

    /**
     * The view matching the `projection_sName` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final TextView projectionSName;

    /**
     * The view matching the `projection_tv_time` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final TextView projectionTvTime;

    /**
     * Arguments follow the field order: buttons, header, image, name, time. bind passes them in
     * the same sequence.
     */
    private ProjectionPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAccept, @NonNull Button btnDecline,
            @NonNull TextView dialogHeader, @NonNull ImageButton projectionSImage,
            @NonNull TextView projectionSName, @NonNull TextView projectionTvTime) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.dialogHeader = dialogHeader;
        this.projectionSImage = projectionSImage;
        this.projectionSName = projectionSName;
        this.projectionTvTime = projectionTvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ProjectionPermissionBinding} directly from an inflation {@link LayoutInflater
     * LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link ProjectionPermissionBinding} ready for use
     */
    @NonNull
    public static ProjectionPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ProjectionPermissionBinding} from an {@link LayoutInflater inflater} suitable for
     * inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link ProjectionPermissionBinding} ready for use
     */
    @NonNull
    public static ProjectionPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes false so that inflate returns this layout's root and not root. root, if given,
        // only contributes layout params.
        View view = inflater.inflate(R.layout.projection_permission, root, false);
        // If attachToRoot is true, a null root makes addView throw a NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link ProjectionPermissionBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link ProjectionPermissionBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static ProjectionPermissionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Six lookups in a fixed order, stopping at the first null. Any later missing views go
        // unreported until that one is restored.
        missingId: {
            id = R.id.btn_Accept;
            // Each typed lookup casts its result. A matching id on a view of another class throws
            // ClassCastException, not the missing-view exception.
            Button btnAccept = rootView.findViewById(id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_Decline;
            Button btnDecline = rootView.findViewById(id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.dialog_header;
            TextView dialogHeader = rootView.findViewById(id);
            if (dialogHeader == null) {
                break missingId;
            }

            id = R.id.projection_sImage;
            // Typed as ImageButton, so an ImageView or plain View under this id fails the cast.
            ImageButton projectionSImage = rootView.findViewById(id);
            if (projectionSImage == null) {
                break missingId;
            }

            id = R.id.projection_sName;
            TextView projectionSName = rootView.findViewById(id);
            if (projectionSName == null) {
                break missingId;
            }

            id = R.id.projection_tv_time;
            TextView projectionTvTime = rootView.findViewById(id);
            if (projectionTvTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
            return new ProjectionPermissionBinding((LinearLayout) rootView, btnAccept, btnDecline,
                    dialogHeader, projectionSImage, projectionSName, projectionTvTime);
        }
        // id was reassigned before every lookup, so it always names the view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
