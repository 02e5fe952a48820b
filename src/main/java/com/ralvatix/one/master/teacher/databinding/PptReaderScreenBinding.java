package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * A view binding class to bind views with the contents of `ppt_reader_screen.xml`'s layout.
 */
public final class PptReaderScreenBinding implements ViewBinding {
    /**
     * The screen root must be a LinearLayout to pass the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view matching the `home_footer` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final PptFooterBinding homeFooter;

    /**
     * The view matching the `ppt` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final PptReaderBinding ppt;

    /**
     * The two children are held as nested bindings, not views. Their own fields reach the footer
     * and reader widgets.
     */
    private PptReaderScreenBinding(@NonNull LinearLayout rootView,
            @NonNull PptFooterBinding homeFooter, @NonNull PptReaderBinding ppt) {
        this.rootView = rootView;
        this.homeFooter = homeFooter;
        this.ppt = ppt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link PptReaderScreenBinding} directly from an inflation {@link LayoutInflater
     * LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link PptReaderScreenBinding} ready for use
     */
    @NonNull
    public static PptReaderScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link PptReaderScreenBinding} from an {@link LayoutInflater inflater} suitable for
     * inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link PptReaderScreenBinding} ready for use
     */
    @NonNull
    public static PptReaderScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false keeps the returned view as this screen's root, so both lookups search inside it.
        View view = inflater.inflate(R.layout.ppt_reader_screen, root, false);
        // A null root with attachToRoot set throws a NullPointerException from addView.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link PptReaderScreenBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link PptReaderScreenBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static PptReaderScreenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.home_footer;
            // Looked up as a plain View, because its type is checked by PptFooterBinding.bind,
            // which casts it to RelativeLayout.
            View homeFooter = rootView.findViewById(id);
            if (homeFooter == null) {
                break missingId;
            }
            // A missing view inside the footer throws from PptFooterBinding.bind with the inner
            // id. ppt is then never looked up.
            PptFooterBinding binding_homeFooter = PptFooterBinding.bind(homeFooter);

            id = R.id.ppt;
            // Checked only after the whole footer has bound successfully.
            View ppt = rootView.findViewById(id);
            if (ppt == null) {
                break missingId;
            }
            // Failures inside the reader layout surface from PptReaderBinding.bind, not from the
            // throw below.
            PptReaderBinding binding_ppt = PptReaderBinding.bind(ppt);

            return new PptReaderScreenBinding((LinearLayout) rootView, binding_homeFooter,
                    binding_ppt);
        }
        // Reports only home_footer or ppt themselves. Views missing inside them are reported by
        // the nested bind calls.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
