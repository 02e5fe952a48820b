package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * A view binding class to bind views with the contents of `page_nav.xml`'s layout.
 */
public final class PageNavBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout, so page_nav must keep a LinearLayout as its
     * outermost view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view matching the `pagebar` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final SeekBar pagebar;

    /**
     * The view matching the `pagenum` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final TextView pagenum;

    private PageNavBinding(@NonNull LinearLayout rootView, @NonNull SeekBar pagebar,
            @NonNull TextView pagenum) {
        this.rootView = rootView;
        this.pagebar = pagebar;
        this.pagenum = pagenum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link PageNavBinding} directly from an inflation {@link LayoutInflater
     * LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link PageNavBinding} ready for use
     */
    @NonNull
    public static PageNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link PageNavBinding} from an {@link LayoutInflater inflater} suitable for
     * inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link PageNavBinding} ready for use
     */
    @NonNull
    public static PageNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With false, the returned view is the page_nav root itself. A given root only contributes
        // layout params here.
        View view = inflater.inflate(R.layout.page_nav, root, false);
        // addView on a null root throws a NullPointerException when attachToRoot is true.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link PageNavBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link PageNavBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static PageNavBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.pagebar;
            // The result is cast to SeekBar. A view with this id but of another type throws
            // ClassCastException rather than taking the missing-view path.
            SeekBar pagebar = rootView.findViewById(id);
            if (pagebar == null) {
                break missingId;
            }

            // Looked up only after pagebar was found. If pagebar is absent, pagenum is never
            // checked.
            id = R.id.pagenum;
            TextView pagenum = rootView.findViewById(id);
            if (pagenum == null) {
                break missingId;
            }

            return new PageNavBinding((LinearLayout) rootView, pagebar, pagenum);
        }
        // Only reached by a break, with id naming the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
