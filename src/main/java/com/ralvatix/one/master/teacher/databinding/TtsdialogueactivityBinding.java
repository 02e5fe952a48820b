/*
 * Binds the ttsdialogueactivity layout, a LinearLayout root holding two buttons, three seek bars
 * and three text views, to typed fields. inflate creates the layout and passes its root to bind.
 * bind resolves the eight children by id in declaration order, and the first one it cannot find
 * stops the search with a NullPointerException naming that id. Since the constructor is private
 * and only bind calls it, each field is non-null once an instance exists.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * Fields are final and set once, so a binding stays tied to the one view tree it was built from; a
 * re-inflated layout needs a new binding.
 */
public final class TtsdialogueactivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button buttonTtsStop;

    /**
     * Seek bars and their text views are separate fields. Nothing here links a bar's progress to a
     * label, so any syncing is left to the caller.
     */
    @NonNull
    public final SeekBar sBPitchRate;

    @NonNull
    public final SeekBar sBSpeechRate;

    @NonNull
    public final TextView tVPitchRate;

    @NonNull
    public final TextView tVSpeechRate;

    @NonNull
    public final TextView tVsetvolume;

    @NonNull
    public final SeekBar volbar;

    private TtsdialogueactivityBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull Button buttonTtsStop, @NonNull SeekBar sBPitchRate,
            @NonNull SeekBar sBSpeechRate, @NonNull TextView tVPitchRate,
            @NonNull TextView tVSpeechRate, @NonNull TextView tVsetvolume,
            @NonNull SeekBar volbar) {
        this.rootView = rootView;
        this.button = button;
        this.buttonTtsStop = buttonTtsStop;
        this.sBPitchRate = sBPitchRate;
        this.sBSpeechRate = sBSpeechRate;
        this.tVPitchRate = tVPitchRate;
        this.tVSpeechRate = tVSpeechRate;
        this.tVsetvolume = tVsetvolume;
        this.volbar = volbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TtsdialogueactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TtsdialogueactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build the root's layout
        // params from the parent while still returning the layout root itself.
        View root = inflater.inflate(R.layout.ttsdialogueactivity, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TtsdialogueactivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break from the labeled block leaves id on the view that
        // could not be found; later lookups never run after a break.
        missingId: {
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.buttonTtsStop;
            Button buttonTtsStop = rootView.findViewById(id);
            if (buttonTtsStop == null) {
                break missingId;
            }

            id = R.id.sBPitchRate;
            SeekBar sBPitchRate = rootView.findViewById(id);
            if (sBPitchRate == null) {
                break missingId;
            }

            id = R.id.sBSpeechRate;
            SeekBar sBSpeechRate = rootView.findViewById(id);
            if (sBSpeechRate == null) {
                break missingId;
            }

            id = R.id.tVPitchRate;
            TextView tVPitchRate = rootView.findViewById(id);
            if (tVPitchRate == null) {
                break missingId;
            }

            id = R.id.tVSpeechRate;
            TextView tVSpeechRate = rootView.findViewById(id);
            if (tVSpeechRate == null) {
                break missingId;
            }

            id = R.id.tVsetvolume;
            TextView tVsetvolume = rootView.findViewById(id);
            if (tVsetvolume == null) {
                break missingId;
            }

            id = R.id.volbar;
            SeekBar volbar = rootView.findViewById(id);
            if (volbar == null) {
                break missingId;
            }

            // The cast to LinearLayout assumes rootView is this layout's root. Passing one of its
            // child views instead would fail the lookups or the cast.
            return new TtsdialogueactivityBinding((LinearLayout) rootView, button, buttonTtsStop,
                    sBPitchRate, sBSpeechRate, tVPitchRate, tVSpeechRate, tVsetvolume, volbar);
        }
        // getResourceName gives the id's full name, so a missing volbar produces a message ending
        // in id/volbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
