/*
 * Binds the pulse-creation screen: a RelativeLayout root holding a question field, four option
 * fields, three spinners, a scroll view, and several image and text views. The inflate overloads
 * build the tree from R.layout.activity_create_pulse and pass it to bind. bind resolves all 21
 * child views by ID in a fixed order and then calls the private constructor with them. Every child
 * is required, including the option C and D rows and their remove icons. The first ID bind cannot
 * find ends the lookup and raises a NullPointerException naming that resource, so each of these
 * views must exist in every variant of the layout.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityCreatePulseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View and left uncast in bind, so any kind of widget under R.id.dummy
     * satisfies the binding.
     */
    @NonNull
    public final View dummy;

    @NonNull
    public final EditText etOptionA;

    @NonNull
    public final EditText etOptionB;

    @NonNull
    public final EditText etOptionC;

    @NonNull
    public final EditText etOptionD;

    @NonNull
    public final EditText etPulseQuestion;

    @NonNull
    public final ImageView ivOptions;

    @NonNull
    public final ImageView ivRemoveC;

    @NonNull
    public final ImageView ivRemoveD;

    /**
     * llOptionC and llOptionD are separate views from the etOptionC and etOptionD fields, so code
     * that changes a row's visibility and code that reads its text work on different references.
     */
    @NonNull
    public final LinearLayout llOptionC;

    @NonNull
    public final LinearLayout llOptionD;

    /**
     * The binding only locates the three spinners; it sets no adapter, listener or selection on
     * them or on any other view.
     */
    @NonNull
    public final Spinner spDefaultAnswer;

    @NonNull
    public final Spinner spDuration;

    @NonNull
    public final Spinner spRightAnswer;

    @NonNull
    public final ScrollView svTop;

    @NonNull
    public final TextView tvAddNewOptions;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPreview;

    @NonNull
    public final TextView tvSavePulse;

    @NonNull
    public final TextView tvUploadImage;

    /**
     * Takes the root plus 21 children. Runs of same-typed parameters, such as the five EditTexts
     * and the six TextViews, sit side by side, so a transposed pair compiles silently; the order
     * must stay aligned with the call in bind.
     */
    private ActivityCreatePulseBinding(@NonNull RelativeLayout rootView, @NonNull View dummy,
            @NonNull EditText etOptionA, @NonNull EditText etOptionB, @NonNull EditText etOptionC,
            @NonNull EditText etOptionD, @NonNull EditText etPulseQuestion,
            @NonNull ImageView ivOptions, @NonNull ImageView ivRemoveC,
            @NonNull ImageView ivRemoveD, @NonNull LinearLayout llOptionC,
            @NonNull LinearLayout llOptionD, @NonNull Spinner spDefaultAnswer,
            @NonNull Spinner spDuration, @NonNull Spinner spRightAnswer, @NonNull ScrollView svTop,
            @NonNull TextView tvAddNewOptions, @NonNull TextView tvBack, @NonNull TextView tvCancel,
            @NonNull TextView tvPreview, @NonNull TextView tvSavePulse,
            @NonNull TextView tvUploadImage) {
        this.rootView = rootView;
        this.dummy = dummy;
        this.etOptionA = etOptionA;
        this.etOptionB = etOptionB;
        this.etOptionC = etOptionC;
        this.etOptionD = etOptionD;
        this.etPulseQuestion = etPulseQuestion;
        this.ivOptions = ivOptions;
        this.ivRemoveC = ivRemoveC;
        this.ivRemoveD = ivRemoveD;
        this.llOptionC = llOptionC;
        this.llOptionD = llOptionD;
        this.spDefaultAnswer = spDefaultAnswer;
        this.spDuration = spDuration;
        this.spRightAnswer = spRightAnswer;
        this.svTop = svTop;
        this.tvAddNewOptions = tvAddNewOptions;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvPreview = tvPreview;
        this.tvSavePulse = tvSavePulse;
        this.tvUploadImage = tvUploadImage;
    }

    /**
     * Narrows the return type to RelativeLayout, so callers can use RelativeLayout methods on the
     * root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreatePulseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreatePulseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that inflate returns the layout's own root rather than the
        // parent, which bind then casts to RelativeLayout. The parent is still passed for layout
        // params.
        View root = inflater.inflate(R.layout.activity_create_pulse, parent, false);
        // attachToParent set to true with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of ID name, from dummy to tv_upload_image, so when several
     * views are absent the one reported is the alphabetically first.
     */
    @NonNull
    public static ActivityCreatePulseBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.dummy;
            View dummy = rootView.findViewById(id);
            if (dummy == null) {
                break missingId;
            }

            id = R.id.et_option_a;
            EditText etOptionA = (EditText) rootView.findViewById(id);
            if (etOptionA == null) {
                break missingId;
            }

            id = R.id.et_option_b;
            EditText etOptionB = (EditText) rootView.findViewById(id);
            if (etOptionB == null) {
                break missingId;
            }

            // Example: if et_option_c were absent, dummy, et_option_a and et_option_b would
            // resolve and id would be left at R.id.et_option_c. The message would then read
            // "Missing required view with ID: " followed by a name ending in id/et_option_c, and
            // no later view would be looked up.
            id = R.id.et_option_c;
            EditText etOptionC = (EditText) rootView.findViewById(id);
            if (etOptionC == null) {
                break missingId;
            }

            id = R.id.et_option_d;
            EditText etOptionD = (EditText) rootView.findViewById(id);
            if (etOptionD == null) {
                break missingId;
            }

            id = R.id.et_pulse_question;
            EditText etPulseQuestion = (EditText) rootView.findViewById(id);
            if (etPulseQuestion == null) {
                break missingId;
            }

            id = R.id.iv_options;
            ImageView ivOptions = (ImageView) rootView.findViewById(id);
            if (ivOptions == null) {
                break missingId;
            }

            id = R.id.iv_remove_c;
            ImageView ivRemoveC = (ImageView) rootView.findViewById(id);
            if (ivRemoveC == null) {
                break missingId;
            }

            id = R.id.iv_remove_d;
            ImageView ivRemoveD = (ImageView) rootView.findViewById(id);
            if (ivRemoveD == null) {
                break missingId;
            }

            id = R.id.ll_option_c;
            LinearLayout llOptionC = (LinearLayout) rootView.findViewById(id);
            if (llOptionC == null) {
                break missingId;
            }

            id = R.id.ll_option_d;
            LinearLayout llOptionD = (LinearLayout) rootView.findViewById(id);
            if (llOptionD == null) {
                break missingId;
            }

            id = R.id.sp_default_answer;
            Spinner spDefaultAnswer = (Spinner) rootView.findViewById(id);
            if (spDefaultAnswer == null) {
                break missingId;
            }

            id = R.id.sp_duration;
            Spinner spDuration = (Spinner) rootView.findViewById(id);
            if (spDuration == null) {
                break missingId;
            }

            id = R.id.sp_right_answer;
            Spinner spRightAnswer = (Spinner) rootView.findViewById(id);
            if (spRightAnswer == null) {
                break missingId;
            }

            // Like every lookup here, this searches the whole subtree under rootView, so how
            // deeply a view is nested does not affect whether it is found.
            id = R.id.sv_top;
            ScrollView svTop = (ScrollView) rootView.findViewById(id);
            if (svTop == null) {
                break missingId;
            }

            id = R.id.tv_add_new_options;
            TextView tvAddNewOptions = (TextView) rootView.findViewById(id);
            if (tvAddNewOptions == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = (TextView) rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_preview;
            TextView tvPreview = (TextView) rootView.findViewById(id);
            if (tvPreview == null) {
                break missingId;
            }

            id = R.id.tv_save_pulse;
            TextView tvSavePulse = (TextView) rootView.findViewById(id);
            if (tvSavePulse == null) {
                break missingId;
            }

            id = R.id.tv_upload_image;
            TextView tvUploadImage = (TextView) rootView.findViewById(id);
            if (tvUploadImage == null) {
                break missingId;
            }

            // Reached only after all 21 lookups succeed. The cast requires rootView itself to be a
            // RelativeLayout; binding a tree with another root type throws ClassCastException
            // here.
            return new ActivityCreatePulseBinding((RelativeLayout) rootView, dummy, etOptionA,
                    etOptionB, etOptionC, etOptionD, etPulseQuestion, ivOptions, ivRemoveC, ivRemoveD,
                    llOptionC, llOptionD, spDefaultAnswer, spDuration, spRightAnswer, svTop,
                    tvAddNewOptions, tvBack, tvCancel, tvPreview, tvSavePulse, tvUploadImage);
        }
        // id still holds the failed lookup's ID, because it is set just before each findViewById
        // call and nothing changes it after the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
