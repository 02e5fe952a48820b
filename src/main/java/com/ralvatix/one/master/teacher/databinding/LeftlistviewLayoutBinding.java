/*
 * Gives typed access to the leftlistview_layout layout, whose LinearLayout root holds one required
 * ListView. inflate builds the tree and passes it to bind, which fails fast with a named-id
 * NullPointerException if the list is absent.
 */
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

public final class LeftlistviewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listViewFirsttobuzz;

    private LeftlistviewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ListView listViewFirsttobuzz) {
        this.rootView = rootView;
        this.listViewFirsttobuzz = listViewFirsttobuzz;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeftlistviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeftlistviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below, and
        // only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.leftlistview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeftlistviewLayoutBinding bind(@NonNull View rootView) {
        // With a single lookup there is no labeled block: a miss throws straight away with this
        // id's resource name.
        int id = R.id.listView_firsttobuzz;
        ListView listViewFirsttobuzz = rootView.findViewById(id);
        if (listViewFirsttobuzz == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
        // has succeeded.
        return new LeftlistviewLayoutBinding((LinearLayout) rootView, listViewFirsttobuzz);
    }
}
