/*
 * Binds the violationlistview layout, a LinearLayout row with four text views, an image view and a
 * button, to typed fields. bind looks the six children up by id in a set order and gives up at the
 * first missing one, throwing with its resource name. Otherwise it builds an instance with every
 * field set. inflate is a shortcut that inflates the layout and then calls bind on the new root.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * One instance covers one inflated row. Because the fields are final, a different row view needs
 * another bind call.
 */
public final class ViolationlistviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView vAppName;

    /**
     * Typed as Button, so the view under this id must be a Button or a subclass; otherwise the
     * implicit cast in bind throws ClassCastException.
     */
    @NonNull
    public final Button vClearSingle;

    @NonNull
    public final TextView vDate;

    @NonNull
    public final ImageView vStudentImage;

    @NonNull
    public final TextView vStudnetFullName;

    @NonNull
    public final TextView vTime;

    private ViolationlistviewBinding(@NonNull LinearLayout rootView, @NonNull TextView vAppName,
            @NonNull Button vClearSingle, @NonNull TextView vDate,
            @NonNull ImageView vStudentImage, @NonNull TextView vStudnetFullName,
            @NonNull TextView vTime) {
        this.rootView = rootView;
        this.vAppName = vAppName;
        this.vClearSingle = vClearSingle;
        this.vDate = vDate;
        this.vStudentImage = vStudentImage;
        this.vStudnetFullName = vStudnetFullName;
        this.vTime = vTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViolationlistviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the caller is responsible for attaching the returned root; with
     * true, parent must be non-null.
     */
    @NonNull
    public static ViolationlistviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the row layout params
        // suited to the parent, while inflate still returns the row root.
        View root = inflater.inflate(R.layout.violationlistview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViolationlistviewBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id on the view that was not found and skips all later lookups, so only
        // the first missing view is reported.
        missingId: {
            id = R.id.vAppName;
            TextView vAppName = rootView.findViewById(id);
            if (vAppName == null) {
                break missingId;
            }

            id = R.id.vClearSingle;
            Button vClearSingle = rootView.findViewById(id);
            if (vClearSingle == null) {
                break missingId;
            }

            id = R.id.vDate;
            TextView vDate = rootView.findViewById(id);
            if (vDate == null) {
                break missingId;
            }

            id = R.id.vStudentImage;
            ImageView vStudentImage = rootView.findViewById(id);
            if (vStudentImage == null) {
                break missingId;
            }

            id = R.id.vStudnetFullName;
            TextView vStudnetFullName = rootView.findViewById(id);
            if (vStudnetFullName == null) {
                break missingId;
            }

            id = R.id.vTime;
            TextView vTime = rootView.findViewById(id);
            if (vTime == null) {
                break missingId;
            }

            return new ViolationlistviewBinding((LinearLayout) rootView, vAppName, vClearSingle,
                    vDate, vStudentImage, vStudnetFullName, vTime);
        }
        // For instance, a row layout lacking vTime ends here with id still set to R.id.vTime, and
        // the message ends in id/vTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
