/*
 * Makes an image view act like a check box: each click flips a private checked flag through
 * setChecked, and one registered listener hears only real changes. The flag starts false, and
 * nothing here changes the image, so any checked look has to come from the listener.
 */
package com.ralvatix.one.master.utility.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that toggles like a check box on each click and reports each change.
 */
public class CheckBoxImageView extends ImageView {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View buttonView, boolean isChecked);
    }

    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public CheckBoxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public void setChecked(boolean checked) {
        // Setting the value it already holds does nothing, so the listener never hears a repeat.
        if (mChecked != checked) {
            mChecked = checked;
            if (mListener != null) {
                mListener.onCheckedChanged(this, checked);
            }
        }
    }
}
