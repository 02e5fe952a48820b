/*
 * Gives typed, ready-made references to the views of the change-password layout, so callers need
 * no lookups of their own. Either inflate overload builds the tree from
 * R.layout.activity_changepassword and passes its root to bind. bind finds each required child by
 * ID and hands them all to the private constructor; it can also be called directly on a tree that
 * is already inflated. Every reference is final and set once, so a binding always reflects the
 * single tree it was built from. getRoot returns the outer LinearLayout, the view to place on
 * screen.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityChangepasswordBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, whose covariant override narrows
     * ViewBinding's View return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ChangePasswordTextview;

    @NonNull
    public final EditText conformnewpassword;

    @NonNull
    public final TextView forgetpassword;

    @NonNull
    public final ImageButton imageButtonChangePassword;

    @NonNull
    public final LinearLayout layoutBetweenLogoAndEdittextviewChangePassword;

    @NonNull
    public final LinearLayout layoutBottomActivityChangepassword;

    @NonNull
    public final LinearLayout layoutTopBarChangePassword;

    @NonNull
    public final LinearLayout linearlayoutnewChangePassword;

    @NonNull
    public final EditText newpassword;

    @NonNull
    public final Button submitchangaednewpassword;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. Several parameters share a type (two EditTexts, two TextViews, four LinearLayouts), so
     * a transposed pair would still compile; the order here must stay aligned with the call in
     * bind.
     */
    private ActivityChangepasswordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ChangePasswordTextview, @NonNull EditText conformnewpassword,
            @NonNull TextView forgetpassword, @NonNull ImageButton imageButtonChangePassword,
            @NonNull LinearLayout layoutBetweenLogoAndEdittextviewChangePassword,
            @NonNull LinearLayout layoutBottomActivityChangepassword,
            @NonNull LinearLayout layoutTopBarChangePassword,
            @NonNull LinearLayout linearlayoutnewChangePassword, @NonNull EditText newpassword,
            @NonNull Button submitchangaednewpassword) {
        this.rootView = rootView;
        this.ChangePasswordTextview = ChangePasswordTextview;
        this.conformnewpassword = conformnewpassword;
        this.forgetpassword = forgetpassword;
        this.imageButtonChangePassword = imageButtonChangePassword;
        this.layoutBetweenLogoAndEdittextviewChangePassword = layoutBetweenLogoAndEdittextviewChangePassword;
        this.layoutBottomActivityChangepassword = layoutBottomActivityChangepassword;
        this.layoutTopBarChangePassword = layoutTopBarChangePassword;
        this.linearlayoutnewChangePassword = linearlayoutnewChangePassword;
        this.newpassword = newpassword;
        this.submitchangaednewpassword = submitchangaednewpassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_width and layout_height attributes are not applied until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach: with true it would return the parent instead
        // of the inflated root, and bind would then search and cast the wrong view. The parent is
        // still passed so the root gets layout params suited to that container.
        View root = inflater.inflate(R.layout.activity_changepassword, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up in a fixed order, and id is reassigned just before each lookup, so on
     * failure it holds the first missing view's ID. findViewById searches rootView and all its
     * descendants. Each result is cast to its field's type, so a view of another type under the
     * same ID raises ClassCastException, not the NullPointerException below.
     */
    @NonNull
    public static ActivityChangepasswordBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.Change_password_textview;
            TextView ChangePasswordTextview = (TextView) rootView.findViewById(id);
            if (ChangePasswordTextview == null) {
                break missingId;
            }

            id = R.id.conformnewpassword;
            EditText conformnewpassword = (EditText) rootView.findViewById(id);
            if (conformnewpassword == null) {
                break missingId;
            }

            // Example: if the layout has every view except forgetpassword, the first two lookups
            // succeed, id is set here, findViewById returns null, and the exception message ends
            // in the entry name forgetpassword; the remaining seven views are never looked up.
            id = R.id.forgetpassword;
            TextView forgetpassword = (TextView) rootView.findViewById(id);
            if (forgetpassword == null) {
                break missingId;
            }

            id = R.id.imageButton_change_Password;
            ImageButton imageButtonChangePassword = (ImageButton) rootView.findViewById(id);
            if (imageButtonChangePassword == null) {
                break missingId;
            }

            id = R.id.layout_between_logo_and_edittextview_change_Password;
            LinearLayout layoutBetweenLogoAndEdittextviewChangePassword = (LinearLayout) rootView.findViewById(id);
            if (layoutBetweenLogoAndEdittextviewChangePassword == null) {
                break missingId;
            }

            id = R.id.layout_bottom_activity_changepassword;
            LinearLayout layoutBottomActivityChangepassword = (LinearLayout) rootView.findViewById(id);
            if (layoutBottomActivityChangepassword == null) {
                break missingId;
            }

            id = R.id.layout_top_bar_change_Password;
            LinearLayout layoutTopBarChangePassword = (LinearLayout) rootView.findViewById(id);
            if (layoutTopBarChangePassword == null) {
                break missingId;
            }

            id = R.id.linearlayoutnew_change_Password;
            LinearLayout linearlayoutnewChangePassword = (LinearLayout) rootView.findViewById(id);
            if (linearlayoutnewChangePassword == null) {
                break missingId;
            }

            id = R.id.newpassword;
            EditText newpassword = (EditText) rootView.findViewById(id);
            if (newpassword == null) {
                break missingId;
            }

            id = R.id.submitchangaednewpassword;
            Button submitchangaednewpassword = (Button) rootView.findViewById(id);
            if (submitchangaednewpassword == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The cast requires the root itself to be a
            // LinearLayout; a tree with any other root type throws ClassCastException here.
            return new ActivityChangepasswordBinding((LinearLayout) rootView, ChangePasswordTextview,
                    conformnewpassword, forgetpassword, imageButtonChangePassword,
                    layoutBetweenLogoAndEdittextviewChangePassword, layoutBottomActivityChangepassword,
                    layoutTopBarChangePassword, linearlayoutnewChangePassword, newpassword,
                    submitchangaednewpassword);
        }
        // getResourceName turns the integer ID back into readable package:id/entry form for the
        // message; it throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
