/*
 * Gives typed access to one row of the list_report_item layout. inflate builds the tree and passes
 * it to bind, which looks up an ImageView and six TextViews by id and stores them in public final
 * fields. Construction happens only after all seven lookups succeed. The first one missing stops
 * bind with a NullPointerException whose message names the resource id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ListReportItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Keeps its capitalised name as a field, while bind holds the same view in a lowercase local
     * before passing it to the constructor.
     */
    @NonNull
    public final TextView Rno;

    @NonNull
    public final TextView currentMonth;

    @NonNull
    public final TextView obtainedCredits;

    @NonNull
    public final ImageView studentImageReports;

    @NonNull
    public final TextView studentName;

    @NonNull
    public final TextView tillDate;

    @NonNull
    public final TextView totalCredis;

    /**
     * Private so that instances come only from bind, which passes an argument here only after its
     * lookup has returned non-null.
     */
    private ListReportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView Rno,
            @NonNull TextView currentMonth, @NonNull TextView obtainedCredits,
            @NonNull ImageView studentImageReports, @NonNull TextView studentName,
            @NonNull TextView tillDate, @NonNull TextView totalCredis) {
        this.rootView = rootView;
        this.Rno = Rno;
        this.currentMonth = currentMonth;
        this.obtainedCredits = obtainedCredits;
        this.studentImageReports = studentImageReports;
        this.studentName = studentName;
        this.tillDate = tillDate;
        this.totalCredis = totalCredis;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same object bind received, cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static ListReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListReportItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The row is added to parent below, and only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_report_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListReportItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block and skips the return, so the throw below reports
        // the id set by the failing step.
        missingId: {
            // Lookups run in field order. If both currentMonth and tillDate are absent, only
            // currentMonth is named in the exception.
            id = R.id.Rno;
            TextView rno = rootView.findViewById(id);
            if (rno == null) {
                break missingId;
            }

            id = R.id.currentMonth;
            TextView currentMonth = rootView.findViewById(id);
            if (currentMonth == null) {
                break missingId;
            }

            id = R.id.obtainedCredits;
            TextView obtainedCredits = rootView.findViewById(id);
            if (obtainedCredits == null) {
                break missingId;
            }

            id = R.id.student_image_reports;
            // This is the only lookup typed as ImageView. A view with this id but another class
            // throws ClassCastException here rather than the missing-view message.
            ImageView studentImageReports = rootView.findViewById(id);
            if (studentImageReports == null) {
                break missingId;
            }

            id = R.id.student_name;
            TextView studentName = rootView.findViewById(id);
            if (studentName == null) {
                break missingId;
            }

            id = R.id.till_date;
            TextView tillDate = rootView.findViewById(id);
            if (tillDate == null) {
                break missingId;
            }

            id = R.id.totalCredis;
            TextView totalCredis = rootView.findViewById(id);
            if (totalCredis == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters. Swapping two TextView
            // arguments would still compile but would bind each field to the wrong view. The root
            // cast throws ClassCastException if the top element is not a LinearLayout.
            return new ListReportItemBinding((LinearLayout) rootView, rno, currentMonth,
                    obtainedCredits, studentImageReports, studentName, tillDate, totalCredis);
        }
        // Converts the failed numeric id into its resource name. For example, an absent till_date
        // view yields a message ending in id/till_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
