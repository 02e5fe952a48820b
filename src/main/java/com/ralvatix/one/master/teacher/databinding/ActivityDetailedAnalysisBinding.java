/*
 * Gives typed access to the detailed-analysis layout: a RelativeLayout root with a plain View
 * under R.id.dummy, a ListView and a TextView for the exam name. inflate builds the tree from
 * R.layout.activity_detailed_analysis and hands it to bind. bind finds the three children in order
 * and constructs the binding, or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityDetailedAnalysisBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View dummy;

    /**
     * The ListView is only located; nothing in this class sets its adapter or items.
     */
    @NonNull
    public final ListView listQuestion;

    @NonNull
    public final TextView tvExamName;

    private ActivityDetailedAnalysisBinding(@NonNull RelativeLayout rootView,
            @NonNull View dummy, @NonNull ListView listQuestion, @NonNull TextView tvExamName) {
        this.rootView = rootView;
        this.dummy = dummy;
        this.listQuestion = listQuestion;
        this.tvExamName = tvExamName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailedAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailedAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout root itself; attaching
        // with a null parent would fail at addView below.
        View root = inflater.inflate(R.layout.activity_detailed_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailedAnalysisBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource name.
        int id;
        // dummy is checked first, so a layout missing both dummy and the list reports only dummy.
        missingId: {
            id = R.id.dummy;
            View dummy = rootView.findViewById(id);
            if (dummy == null) {
                break missingId;
            }

            id = R.id.listQuestion;
            ListView listQuestion = (ListView) rootView.findViewById(id);
            if (listQuestion == null) {
                break missingId;
            }

            id = R.id.tv_exam_name;
            TextView tvExamName = (TextView) rootView.findViewById(id);
            if (tvExamName == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActivityDetailedAnalysisBinding((RelativeLayout) rootView, dummy,
                    listQuestion, tvExamName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
