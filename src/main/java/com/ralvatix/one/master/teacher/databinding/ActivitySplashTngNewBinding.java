/*
 * Keeps typed references to the views of the activity_splash_tng_new layout. inflate builds the
 * view tree and passes its root to bind, which finds the new_app_bannaer ImageView and pairs it
 * with the LinearLayout root. Both fields are final and set only by the private constructor, so an
 * instance never changes which views it refers to.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivitySplashTngNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView newAppBannaer;

    private ActivitySplashTngNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView newAppBannaer) {
        this.rootView = rootView;
        this.newAppBannaer = newAppBannaer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashTngNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashTngNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and attaching happens in the next step, so the
        // same root reaches bind either way. A non-null parent is required when attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_splash_tng_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashTngNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.new_app_bannaer;
            ImageView newAppBannaer = rootView.findViewById(id);
            if (newAppBannaer == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a LinearLayout, so callers
            // must pass the layout's root and not one of its children.
            return new ActivitySplashTngNewBinding((LinearLayout) rootView, newAppBannaer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
