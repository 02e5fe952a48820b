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
 * A view binding class to bind views with the contents of `ppt_footer.xml`'s layout.
 */
public final class PptFooterBinding implements ViewBinding {
    /**
     * bind casts the footer root to RelativeLayout, so ppt_footer must keep that type at its top
     * level.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view matching the `ppt_back_icon` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final ImageView pptBackIcon;

    /**
     * The view matching the `ppt_gotopage` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final TextView pptGotopage;

    /**
     * The view matching the `ppt_lock_icon` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final ImageView pptLockIcon;

    /**
     * The view matching the `ppt_projector_logo` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final ImageView pptProjectorLogo;

    /**
     * The view matching the `ppt_pulse_icon` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final ImageView pptPulseIcon;

    /**
     * The view matching the `ppt_sync_icon` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final ImageView pptSyncIcon;

    /**
     * Parameter order follows the alphabetical field order. bind passes arguments in the same
     * order, so a reordering must change both.
     */
    private PptFooterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pptBackIcon,
            @NonNull TextView pptGotopage, @NonNull ImageView pptLockIcon,
            @NonNull ImageView pptProjectorLogo, @NonNull ImageView pptPulseIcon,
            @NonNull ImageView pptSyncIcon) {
        this.rootView = rootView;
        this.pptBackIcon = pptBackIcon;
        this.pptGotopage = pptGotopage;
        this.pptLockIcon = pptLockIcon;
        this.pptProjectorLogo = pptProjectorLogo;
        this.pptPulseIcon = pptPulseIcon;
        this.pptSyncIcon = pptSyncIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link PptFooterBinding} directly from an inflation {@link LayoutInflater
     * LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link PptFooterBinding} ready for use
     */
    @NonNull
    public static PptFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link PptFooterBinding} from an {@link LayoutInflater inflater} suitable for
     * inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link PptFooterBinding} ready for use
     */
    @NonNull
    public static PptFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes false so the returned view is the footer itself, not root. Attaching is done
        // below instead.
        View view = inflater.inflate(R.layout.ppt_footer, root, false);
        // addView throws a NullPointerException when attachToRoot is true and root is null.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link PptFooterBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link PptFooterBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static PptFooterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Six lookups run in a fixed order and stop at the first null. Only that one view is
        // named, even if later ones are also missing.
        missingId: {
            id = R.id.ppt_back_icon;
            // Each typed lookup casts its result. A view under the right id but of another class
            // throws ClassCastException, not the missing-view exception.
            ImageView pptBackIcon = rootView.findViewById(id);
            if (pptBackIcon == null) {
                break missingId;
            }

            id = R.id.ppt_gotopage;
            TextView pptGotopage = rootView.findViewById(id);
            if (pptGotopage == null) {
                break missingId;
            }

            id = R.id.ppt_lock_icon;
            ImageView pptLockIcon = rootView.findViewById(id);
            if (pptLockIcon == null) {
                break missingId;
            }

            // Reached only when the back, goto-page and lock views were all found.
            id = R.id.ppt_projector_logo;
            ImageView pptProjectorLogo = rootView.findViewById(id);
            if (pptProjectorLogo == null) {
                break missingId;
            }

            id = R.id.ppt_pulse_icon;
            ImageView pptPulseIcon = rootView.findViewById(id);
            if (pptPulseIcon == null) {
                break missingId;
            }

            id = R.id.ppt_sync_icon;
            ImageView pptSyncIcon = rootView.findViewById(id);
            if (pptSyncIcon == null) {
                break missingId;
            }

            // Throws ClassCastException if the footer's top-level view is not a RelativeLayout.
            return new PptFooterBinding((RelativeLayout) rootView, pptBackIcon, pptGotopage,
                    pptLockIcon, pptProjectorLogo, pptPulseIcon, pptSyncIcon);
        }
        // id was reassigned before every lookup, so it names the first view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
