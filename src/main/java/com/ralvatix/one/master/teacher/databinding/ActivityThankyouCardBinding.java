/*
 * Binds the activity_thankyou_card layout. inflate builds the view tree and gives its root to
 * bind, which looks up eight views by id in a fixed order and, only if every one is found, passes
 * them with the LinearLayout root to the private constructor. The first id not found ends the
 * search and is reported by name in a NullPointerException, so an instance always holds eight
 * non-null, final references.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityThankyouCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton imageButtonLogin;

    @NonNull
    public final LinearLayout layoutBetweenLogoAndEdittextview;

    /**
     * Told apart from the field above only by the trailing 2 in its id,
     * layout_between_logo_and_edittextview_2.
     */
    @NonNull
    public final LinearLayout layoutBetweenLogoAndEdittextview2;

    @NonNull
    public final LinearLayout layoutTopBar;

    @NonNull
    public final LinearLayout linearlayoutnewlogin;

    /**
     * Held as a Button, so the view with R.id.next_thank_you_button must be a Button or subclass;
     * any other type makes bind throw ClassCastException.
     */
    @NonNull
    public final Button nextThankYouButton;

    @NonNull
    public final TextView thankYouMsgTextview;

    @NonNull
    public final TextView thankYouTextview;

    /**
     * Private; only bind calls it, after checking that each argument is non-null.
     */
    private ActivityThankyouCardBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton imageButtonLogin,
            @NonNull LinearLayout layoutBetweenLogoAndEdittextview,
            @NonNull LinearLayout layoutBetweenLogoAndEdittextview2,
            @NonNull LinearLayout layoutTopBar, @NonNull LinearLayout linearlayoutnewlogin,
            @NonNull Button nextThankYouButton, @NonNull TextView thankYouMsgTextview,
            @NonNull TextView thankYouTextview) {
        this.rootView = rootView;
        this.imageButtonLogin = imageButtonLogin;
        this.layoutBetweenLogoAndEdittextview = layoutBetweenLogoAndEdittextview;
        this.layoutBetweenLogoAndEdittextview2 = layoutBetweenLogoAndEdittextview2;
        this.layoutTopBar = layoutTopBar;
        this.linearlayoutnewlogin = linearlayoutnewlogin;
        this.nextThankYouButton = nextThankYouButton;
        this.thankYouMsgTextview = thankYouMsgTextview;
        this.thankYouTextview = thankYouTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThankyouCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThankyouCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment happens below, and a non-null parent
        // is needed whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_thankyou_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThankyouCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The ids mix styles (imageButtonLogin in camel case, most others in snake case) and
            // are used exactly as written, since R field names must match the layout.
            id = R.id.imageButtonLogin;
            ImageButton imageButtonLogin = rootView.findViewById(id);
            if (imageButtonLogin == null) {
                break missingId;
            }

            id = R.id.layout_between_logo_and_edittextview;
            LinearLayout layoutBetweenLogoAndEdittextview = rootView.findViewById(id);
            if (layoutBetweenLogoAndEdittextview == null) {
                break missingId;
            }

            id = R.id.layout_between_logo_and_edittextview_2;
            LinearLayout layoutBetweenLogoAndEdittextview2 = rootView.findViewById(id);
            if (layoutBetweenLogoAndEdittextview2 == null) {
                break missingId;
            }

            id = R.id.layout_top_bar;
            LinearLayout layoutTopBar = rootView.findViewById(id);
            if (layoutTopBar == null) {
                break missingId;
            }

            id = R.id.linearlayoutnewlogin;
            LinearLayout linearlayoutnewlogin = rootView.findViewById(id);
            if (linearlayoutnewlogin == null) {
                break missingId;
            }

            id = R.id.next_thank_you_button;
            Button nextThankYouButton = rootView.findViewById(id);
            if (nextThankYouButton == null) {
                break missingId;
            }

            id = R.id.thank_you_msg_textview;
            TextView thankYouMsgTextview = rootView.findViewById(id);
            if (thankYouMsgTextview == null) {
                break missingId;
            }

            id = R.id.thank_you_textview;
            TextView thankYouTextview = rootView.findViewById(id);
            if (thankYouTextview == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast throws ClassCastException
            // unless rootView is a LinearLayout.
            return new ActivityThankyouCardBinding((LinearLayout) rootView, imageButtonLogin,
                    layoutBetweenLogoAndEdittextview, layoutBetweenLogoAndEdittextview2,
                    layoutTopBar, linearlayoutnewlogin, nextThankYouButton, thankYouMsgTextview,
                    thankYouTextview);
        }
        // id still holds the lookup that failed. If thank_you_msg_textview is absent while the six
        // views before it exist, the message ends with that id's resource name, and
        // thank_you_textview is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
