/*
 * Lists named bins, with binIdsList mapping each position to a bin id, and lets media be dragged
 * onto a row. A drop stores the current dragging content id from MediaHomeScreen together with the
 * row's bin id through HomeScreen.masterDB, and shows a toast when the insert does not return -1.
 * updateBackgroundForSelectedItem records one highlighted position and rebinds the rows. The first
 * two rows and the selected row refuse drops. Layout and font use the static
 * HomeScreen.screenHeight and HomeScreen.context, which must be set before any row is built.
 */
package com.ralvatix.one.teacher.multimedia.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends ArrayAdapter<String> {

    private List<String> entries;
    private Activity activity;
    private ArrayList<Integer> binIdsList;
    /**
     * -1 means that no row is selected, since no position matches it.
     */
    int selectedPosition = -1;

    public CustomAdapter(Activity activity, int textViewResourceId, List<String> objects, ArrayList<Integer> binList) {
        super(activity, textViewResourceId, objects);
        entries = objects;
        binIdsList = binList;
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.multimedia_row, null);
            holder = new ViewHolder();
            holder.item1 = (TextView) convertView.findViewById(R.id.textView);
            // Sets top and bottom margins to 2% of the screen height; a 1920 px screen gives 38
            // px.
            int padding = (int) (HomeScreen.screenHeight * .02);
            LinearLayout.LayoutParams topMargintoCenter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            topMargintoCenter.setMargins(0, padding, 0, padding);
            holder.item1.setLayoutParams(topMargintoCenter);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, holder.item1, 0);
        if (position == selectedPosition) {
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_homescreen_top_bar));
        } else {
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }

        String n = entries.get(position);
        if (n != null) {
            holder.item1.setText(n);
        }

        // Sets the listener again on each bind, so it captures the current position and a recycled
        // view drops into the bin of the row it now shows.
        convertView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                boolean dragEventHandled = false;

                // Only entries other than the selected one and the first two accept drops
                if (position != selectedPosition && position > 1) {
                    switch (event.getAction()) {
                        case DragEvent.ACTION_DRAG_STARTED:
                            dragEventHandled = true;
                            break;
                        case DragEvent.ACTION_DRAG_LOCATION:
                            dragEventHandled = true;
                            break;
                        case DragEvent.ACTION_DRAG_ENTERED:
                            // Plays the zoom animation and switches to the hover shape while a
                            // drag is over the row; ACTION_DRAG_EXITED and ACTION_DRAG_ENDED
                            // restore the normal shape.
                            final Animation animAlpha = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in_zoom_out_animation);
                            animAlpha.reset();
                            v.clearAnimation();
                            v.startAnimation(animAlpha);
                            v.setBackgroundResource(R.drawable.folder_shape2);
                            dragEventHandled = true;
                            break;
                        case DragEvent.ACTION_DRAG_EXITED:
                            v.clearAnimation();
                            v.setBackgroundResource(R.drawable.foldershape);
                            dragEventHandled = true;
                            break;
                        case DragEvent.ACTION_DROP:
                            v.clearAnimation();
                            LinearLayout linearLayout = (LinearLayout) event.getLocalState();
                            // The content id is read from a static field rather than from the drag
                            // event.
                            int contentId = MediaHomeScreen.draggingContentId;
                            // binIdsList must have an entry for every position in entries.
                            int binId = binIdsList.get(position);
                            long response = HomeScreen.masterDB.insertDataIntoPlayListItemsTable(contentId, binId);
                            if (response != -1 && position != selectedPosition)
                                Toast.makeText(getContext(), "Successfully added in " + entries.get(position), Toast.LENGTH_SHORT).show();
                            Log.d("Response response", String.valueOf(response));
                            dragEventHandled = true;
                            break;
                        case DragEvent.ACTION_DRAG_ENDED:
                            v.setBackgroundResource(R.drawable.foldershape);
                            dragEventHandled = true;
                            break;
                        default:
                            break;
                    }
                }
                return dragEventHandled;
            }
        });
        return convertView;
    }

    /**
     * Returns -1 when no row is selected.
     */
    public int selectedItemPosition() {
        return selectedPosition;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the old highlight is cleared and the new
     * one is drawn.
     */
    public void updateBackgroundForSelectedItem(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView item1;
        ImageView imageV;
    }
}
