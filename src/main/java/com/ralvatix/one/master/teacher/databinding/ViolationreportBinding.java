/*
 * Binds the violationreport layout, a LinearLayout root with two image views, a text view, a
 * button and a ListView, to typed fields. Either inflate creates the layout and passes its root
 * on, or a caller passes an existing root to bind directly. bind resolves the five children by id
 * in order and throws at the first one it cannot find. The private constructor runs only after all
 * lookups succeed, so no field is ever null.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ViolationreportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView VcloseBtn;

    @NonNull
    public final ImageView VteacherImage;

    @NonNull
    public final TextView VteacherName;

    @NonNull
    public final Button vClearAllButton;

    /**
     * Only the ListView itself is bound here; this class sets neither its rows nor its adapter.
     */
    @NonNull
    public final ListView vListOfStudents;

    private ViolationreportBinding(@NonNull LinearLayout rootView, @NonNull ImageView VcloseBtn,
            @NonNull ImageView VteacherImage, @NonNull TextView VteacherName,
            @NonNull Button vClearAllButton, @NonNull ListView vListOfStudents) {
        this.rootView = rootView;
        this.VcloseBtn = VcloseBtn;
        this.VteacherImage = VteacherImage;
        this.VteacherName = VteacherName;
        this.vClearAllButton = vClearAllButton;
        this.vListOfStudents = vListOfStudents;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViolationreportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViolationreportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The inflater does not attach, so root is this
        // layout's LinearLayout rather than the parent.
        View root = inflater.inflate(R.layout.violationreport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViolationreportBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the resource id it
        // searched for, skipping the remaining lookups and the return.
        missingId: {
            id = R.id.VcloseBtn;
            ImageView VcloseBtn = rootView.findViewById(id);
            if (VcloseBtn == null) {
                break missingId;
            }

            id = R.id.VteacherImage;
            ImageView VteacherImage = rootView.findViewById(id);
            if (VteacherImage == null) {
                break missingId;
            }

            id = R.id.VteacherName;
            TextView VteacherName = rootView.findViewById(id);
            if (VteacherName == null) {
                break missingId;
            }

            id = R.id.vClearAllButton;
            Button vClearAllButton = rootView.findViewById(id);
            if (vClearAllButton == null) {
                break missingId;
            }

            id = R.id.vListOfStudents;
            ListView vListOfStudents = rootView.findViewById(id);
            if (vListOfStudents == null) {
                break missingId;
            }

            // The cast to LinearLayout requires the layout's own root; a different root type
            // throws ClassCastException here, after all lookups have passed.
            return new ViolationreportBinding((LinearLayout) rootView, VcloseBtn, VteacherImage,
                    VteacherName, vClearAllButton, vListOfStudents);
        }
        // For example, a layout missing vListOfStudents reaches this line with that id, and the
        // message ends in id/vListOfStudents.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
