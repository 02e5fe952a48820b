/*
 * Binds HandRaiseStudentDetails items to rows: each getView inflates the resource given to the
 * constructor, binds it as a custom_handraise row and fills name, message and, when its file
 * exists, the photo.
 */
package com.ralvatix.one.master.swipelistview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralvatix.one.master.teacher.databinding.CustomHandraiseBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of the hand-raise list: the student's photo, name and message, in a custom_handraise row.
 */
public class HandRaiseListAdapter extends ArrayAdapter<HandRaiseStudentDetails> {
    private final int mResource;

    public HandRaiseListAdapter(Context context, int resource, ArrayList<HandRaiseStudentDetails> items, String teacherId) {
        super(context, resource, items);
        mResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call from the resource given to the constructor, which
        // must be a custom_handraise layout for bind to find its views.
        View row = LayoutInflater.from(getContext()).inflate(mResource, parent, false);
        CustomHandraiseBinding binding = CustomHandraiseBinding.bind(row);
        HandRaiseStudentDetails item = getItem(position);
        binding.handraiseStudentname.setText(item.mName);
        binding.messageTV.setText(item.mMessage);
        // A null path or a missing file leaves the image the layout sets; an existing file is
        // decoded on the UI thread.
        if (item.mPhoto != null && new File(item.mPhoto).exists()) {
            binding.handraiseStudentimage.setImageBitmap(BitmapFactory.decodeFile(item.mPhoto));
        }
        return row;
    }
}
