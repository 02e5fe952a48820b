/*
 * Wraps the control-request layout and gives typed access to its LinearLayout root, a message
 * TextView and two Buttons. inflate builds the tree from R.layout.activity_control_request and
 * delegates to bind. bind looks up messageRequestTv, noButton and yesButton in that order and
 * stops at the first one absent. It reports that ID through a NullPointerException that names its
 * resource entry.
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

public final class ActivityControlRequestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageRequestTv;

    @NonNull
    public final Button noButton;

    @NonNull
    public final Button yesButton;

    /**
     * Private so every instance passes through bind's null checks first.
     */
    private ActivityControlRequestBinding(@NonNull LinearLayout rootView,
            @NonNull TextView messageRequestTv, @NonNull Button noButton,
            @NonNull Button yesButton) {
        this.rootView = rootView;
        this.messageRequestTv = messageRequestTv;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityControlRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityControlRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating, so the returned view is always the layout
        // root that bind expects. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_control_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityControlRequestBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.messageRequestTv;
            TextView messageRequestTv = (TextView) rootView.findViewById(id);
            if (messageRequestTv == null) {
                break missingId;
            }

            id = R.id.noButton;
            Button noButton = (Button) rootView.findViewById(id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.yesButton;
            Button yesButton = (Button) rootView.findViewById(id);
            if (yesButton == null) {
                break missingId;
            }

            // Both buttons are Buttons, so swapping noButton and yesButton here would compile and
            // silently invert them; the order must match the constructor's parameters.
            return new ActivityControlRequestBinding((LinearLayout) rootView, messageRequestTv,
                    noButton, yesButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
