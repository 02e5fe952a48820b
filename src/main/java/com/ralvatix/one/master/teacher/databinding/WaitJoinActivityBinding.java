/*
 * Binds wait_join_activity, a LinearLayout root with a leave button and five text views, to typed
 * fields. inflate builds the layout and forwards its root to bind. bind looks each child up by id
 * in a fixed order and stops at the first absent one with a NullPointerException naming it. An
 * instance is created only when all six views exist, and its fields never change after that.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class WaitJoinActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like the other fields, this is filled by findViewById on the root. The generic result is
     * cast to the field's type, so a mismatched view type throws ClassCastException in bind.
     */
    @NonNull
    public final Button btnLeave;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtIsRepeat;

    @NonNull
    public final TextView txtMeetingId;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTopic;

    private WaitJoinActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeave,
            @NonNull TextView txtDate, @NonNull TextView txtIsRepeat,
            @NonNull TextView txtMeetingId, @NonNull TextView txtTime, @NonNull TextView txtTopic) {
        this.rootView = rootView;
        this.btnLeave = btnLeave;
        this.txtDate = txtDate;
        this.txtIsRepeat = txtIsRepeat;
        this.txtMeetingId = txtMeetingId;
        this.txtTime = txtTime;
        this.txtTopic = txtTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root is left detached and gets no
     * layout params from a container.
     */
    @NonNull
    public static WaitJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaitJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wait_join_activity, parent, false);
        // addView needs a non-null parent, so attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaitJoinActivityBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id set to that lookup's resource id,
        // skipping the later lookups and the return.
        missingId: {
            id = R.id.btnLeave;
            Button btnLeave = rootView.findViewById(id);
            if (btnLeave == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = rootView.findViewById(id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtIsRepeat;
            TextView txtIsRepeat = rootView.findViewById(id);
            if (txtIsRepeat == null) {
                break missingId;
            }

            id = R.id.txtMeetingId;
            TextView txtMeetingId = rootView.findViewById(id);
            if (txtMeetingId == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = rootView.findViewById(id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtTopic;
            TextView txtTopic = rootView.findViewById(id);
            if (txtTopic == null) {
                break missingId;
            }

            return new WaitJoinActivityBinding((LinearLayout) rootView, btnLeave, txtDate,
                    txtIsRepeat, txtMeetingId, txtTime, txtTopic);
        }
        // For example, if txtTopic is absent, the first five lookups succeed, the sixth breaks
        // out, and the message ends in id/txtTopic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
