package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.reader.teacher.ppt.ViewPager;

/**
 * A view binding class to bind views with the contents of `ppt_reader.xml`'s layout.
 */
public final class PptReaderBinding implements ViewBinding {
    /**
     * The ppt_reader root must be a RelativeLayout, because bind casts it unchecked.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view matching the `pager` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final ViewPager pager;

    /**
     * pager is the ViewPager class imported from the reader package, not a platform or AndroidX
     * pager.
     */
    private PptReaderBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link PptReaderBinding} directly from an inflation {@link LayoutInflater
     * LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link PptReaderBinding} ready for use
     */
    @NonNull
    public static PptReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link PptReaderBinding} from an {@link LayoutInflater inflater} suitable for
     * inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link PptReaderBinding} ready for use
     */
    @NonNull
    public static PptReaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false returns the inflated reader root rather than the parent, which bind relies on.
        View view = inflater.inflate(R.layout.ppt_reader, root, false);
        // If attachToRoot is true and root is null, addView throws a NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link PptReaderBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link PptReaderBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static PptReaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.pager;
            // The result is cast to the imported ViewPager type. Another class under this id
            // throws ClassCastException instead.
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top-level view is not a RelativeLayout.
            return new PptReaderBinding((RelativeLayout) rootView, pager);
        }
        // Only reachable through the break, so the message always names the pager id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
