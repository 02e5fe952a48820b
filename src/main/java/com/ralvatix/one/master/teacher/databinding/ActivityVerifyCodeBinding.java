/*
 * Binds the activity_verify_code layout. inflate builds the tree and passes its root to bind,
 * which finds four views (two TextViews, a Button and an EditText) by id and stores them with the
 * LinearLayout root. A failed lookup ends bind with a NullPointerException naming the id, so an
 * instance always holds non-null, final references.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityVerifyCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backtologin;

    @NonNull
    public final Button submitverificationcode;

    @NonNull
    public final TextView txtResendCode;

    @NonNull
    public final EditText verificationcode;

    /**
     * Private, so instances come only from bind, once all four views have been found.
     */
    private ActivityVerifyCodeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView backtologin, @NonNull Button submitverificationcode,
            @NonNull TextView txtResendCode, @NonNull EditText verificationcode) {
        this.rootView = rootView;
        this.backtologin = backtologin;
        this.submitverificationcode = submitverificationcode;
        this.txtResendCode = txtResendCode;
        this.verificationcode = verificationcode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately so the same root reaches bind; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.backtologin;
            TextView backtologin = rootView.findViewById(id);
            if (backtologin == null) {
                break missingId;
            }

            id = R.id.submitverificationcode;
            Button submitverificationcode = rootView.findViewById(id);
            if (submitverificationcode == null) {
                break missingId;
            }

            id = R.id.txt_resend_code;
            TextView txtResendCode = rootView.findViewById(id);
            if (txtResendCode == null) {
                break missingId;
            }

            // The view with R.id.verificationcode must be an EditText or subclass, or the
            // assignment throws ClassCastException.
            id = R.id.verificationcode;
            EditText verificationcode = rootView.findViewById(id);
            if (verificationcode == null) {
                break missingId;
            }

            return new ActivityVerifyCodeBinding((LinearLayout) rootView, backtologin,
                    submitverificationcode, txtResendCode, verificationcode);
        }
        // Example: with backtologin and submitverificationcode present but txt_resend_code absent,
        // id is left at R.id.txt_resend_code, verificationcode is never looked up, and the message
        // names txt_resend_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
