/*
 * Binds a list of MultiMedia items to grid cells that show a thumbnail and a file name, and turns
 * taps on those cells into playback, sharing or drag actions. getView inflates or reuses a cell,
 * builds the item's file path from ParamDefaults.CONTENTDIRECOTY, HomeScreen.portalUserId and the
 * stored name, and wires four listeners to it. Those listeners read and write static state on
 * HomeScreen and MediaHomeScreen, such as the session id, the connection flag, the current and
 * dragged content ids and the projector play mode. A tap on the share icon must pass a chain of
 * checks before creatDialog offers sharing to all students or to chosen ones. A tap on the
 * thumbnail records an access time and then either hands the video to MediaHomeScreen or opens
 * VideoPlayerActivity through launchApp.
 */
package com.ralvatix.one.teacher.multimedia.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.selectiveshare.StudentSelectionActivity;
import com.ralvatix.one.master.utility.DfoeCustomDialog;
import com.ralvatix.one.master.utility.ImageLoader;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.teacher.multimedia.videoplayer.VideoPlayerActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MultimediaAdapter extends ArrayAdapter<MultiMedia> {

    private String TAG = "MultimediaAdapter";
    Context mContext;
    /**
     * The same list handed to the superclass; getCount and getItem read it directly.
     */
    ArrayList<MultiMedia> mMediaList;
    private LayoutInflater mInflater;
    public ImageLoader imageLoader;
    /**
     * The thumbnail view tapped most recently; its background is cleared when another thumbnail is
     * tapped.
     */
    private View lastSelectionView;
    private int itemWidth = -1;

    /**
     * itemWidth is 65% of the screen width less 40dp, divided by 3.5; on a 1280-pixel screen at
     * density 2.0 the padding is 80, tabWidth is (int)(832 - 80) = 752 and itemWidth is (int)(752
     * / 3.5) = 214.
     */
    public MultimediaAdapter(Context context, int textViewResourceId,
                             ArrayList<MultiMedia> objects) {
        super(context, textViewResourceId, objects);
        mMediaList = objects;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        imageLoader = new ImageLoader(mContext);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        int tabWidth = (int) (displayMetrics.widthPixels * 0.65 - padding);
        itemWidth = (int)(tabWidth / 3.5);
    }

    @Override
    public int getCount() {
        return mMediaList.size();
    }

    @Override
    public MultiMedia getItem(int position) {
        return mMediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when the list order changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, but a new holder is built on every call, so the view lookups
        // below run each time.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.multimedia_gridcontent,
                    parent, false);
        }
        // Final copy of the cell, used by the long-click listeners as the drag shadow and drag
        // local state.
        final View tempView = convertView;
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.text = (TextView) convertView
                .findViewById(R.id.multimedia_FilePath);
        // With portalUserId 7 and a stored name of "clip.mp4", path is the content directory
        // followed by "7/clip.mp4".
        final String path = ParamDefaults.CONTENTDIRECOTY
                + HomeScreen.portalUserId + "/" + getItem(position).getmMultimedia();
        // Reset on every bind, so a reused cell always starts white.
        convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        viewHolder.image = (ImageView) convertView.findViewById(R.id.multimedia_Thumbnail);
        viewHolder.shareImage = (ImageView) convertView.findViewById(R.id.multimedia_share_icon);
        viewHolder.video_view = (LinearLayout)convertView.findViewById(R.id.video_view);
        // With screenWidth 1280 and screenHeight 800, the width is (int)((int)934.4 * 0.22) = 205
        // and the height is (int)320.0 = 320.
        LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams((int) ((int) (HomeScreen.screenWidth * 0.73) *.22),
                (int) (HomeScreen.screenHeight * 0.40));
        viewHolder.video_view.setLayoutParams(relParams);
        viewHolder.image.setBackgroundColor(0);
        String fileName = getItem(position).getmFileName();
        // Stored on the holder so the thumbnail click reads the id of the item bound in this call.
        viewHolder.setContentId(getItem(position).getMultimediaId());
        viewHolder.text.setText(fileName);

        imageLoader.DisplayImage(path, viewHolder.image);

        viewHolder.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a missing teacher, no session, class mode off,
                // canConductPulse returning 1001, and fewer than one connected student. Only when
                // none of them applies does creatDialog open.
                if (HomeScreen.teacher == null) {
                    Utilities.showToastWithCornerRadius(mContext,
                            "Unable to process because of teacher details not found, please restart this application", Toast.LENGTH_LONG);
                    return;
                }
                if(HomeScreen.sessionId == 0){
                    Utilities.showToastWithCornerRadius(mContext,
                            "You are not in a Session", Toast.LENGTH_LONG);
                }
                else if (HomeScreen.sessionId != 0 && !MediaHomeScreen.isConnected) {
                    Utilities.showToastWithCornerRadius(mContext,
                            "Unable to process in ClassMode off", Toast.LENGTH_LONG);
                    return;
                }
                else if (Utilities.canConductPulse() == 1001) {
                    Utilities.showToastWithCornerRadius(mContext,
                       "You don't have control !", Toast.LENGTH_LONG);
                    return;
                }
                else if (RTCUtilities.totalNoConnectedStudents < 1) {
                    Utilities.showToastWithCornerRadius(mContext,
                            "No students connected ", Toast.LENGTH_LONG);
                } else {
                    creatDialog(path, position);
                }
            }
        });
        viewHolder.text.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // draggingContentId is set before the drag starts so the drop target can tell
                // which content is being moved; the clip data is null and the whole cell is the
                // local state. Returning false reports the long click as not consumed.
                MediaHomeScreen.draggingContentId = getItem(position).getMultimediaId();
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(tempView);
                v.startDrag(null, shadowBuilder, tempView, 0);
                return false;
            }
        });
        viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Same drag start as the name label, so a long press on either view behaves the
                // same.
                MediaHomeScreen.draggingContentId = getItem(position).getMultimediaId();
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(tempView);
                v.startDrag(null, shadowBuilder, tempView, 0);
                return false;
            }
        });
        viewHolder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only one thumbnail is tracked as selected, so the previous one's background is
                // set to transparent before this one replaces it.
                if(lastSelectionView != null) {
                    lastSelectionView.setBackgroundColor(0);
                }
                lastSelectionView = v;
                MediaHomeScreen.currentContentId = viewHolder.getContentId();
                // Sets recent_date_time, formatted as dd/MM/yyyy HH:mm:ss, on the contents row
                // whose content_filename matches this item's stored name.
                MasterDB masterDB = MasterDB.getInstance(mContext);
                ContentValues cv = new ContentValues();
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                Date date = new Date();
                cv.put("recent_date_time", dateFormat.format(date));
                // Escape single quotes so the file name stays a SQL string literal
                String escapedName = getItem(position).getmMultimedia().replace("'", "''");
                masterDB.updateDataToDB("contents", cv, "content_filename = '" + escapedName + "'");

                // In projector mode MediaHomeScreen receives the base name and the full path. The
                // PROCESS_AND_PLAY_VIDEO message is sent only when isVersionAboveL reports false;
                // otherwise nothing more starts playback here.
                if(MediaHomeScreen.playModeProjector) {
                    String VideoPath = getItem(position).getmMultimedia();
                    // Keeps the text before the first dot, so "clip.v1.mp4" gives "clip". A name
                    // with no dot is kept whole.
                    int dotIndex = VideoPath.indexOf(".");
                    if (dotIndex >= 0) {
                        VideoPath = VideoPath.substring(0, dotIndex);
                    }
                    MediaHomeScreen.setVideo(VideoPath);
                    MediaHomeScreen.setVideoPath(ParamDefaults.CONTENTDIRECOTY
                            + HomeScreen.portalUserId + "/" + getItem(position).getmMultimedia());
                    if (!Utilities.isVersionAboveL()) {
                        MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PROCESS_AND_PLAY_VIDEO);
                    }
                } else {
                    // Outside projector mode the video opens in VideoPlayerActivity, using the
                    // path built for this cell.
                    launchApp(path);
                }
            }
        });

        return convertView;
    }

    /**
     * fileName receives the full path built in getView, not the bare stored name. The dialog is
     * shown centred with no title, and each button works from the same content id.
     */
    private void creatDialog(final String fileName, final int position) {
        final DfoeCustomDialog dialog = new DfoeCustomDialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(8);
        dialog.setContentView(R.layout.selection_share_dialog);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        dialog.show();
        // Read once when the dialog opens, so both buttons share the id of the item that was
        // tapped.
        final int contentId = mMediaList.get(position).getMultimediaId();
        final Button shareButton_All = (Button) dialog.findViewById(R.id.button_sharetoall);
        shareButton_All.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Failures are logged and shown to the teacher. The dialog is dismissed either way.
                    Utilities.sendFileToAll(mContext, fileName, HomeScreen.masterDB.getItemOnCursor(contentId, HomeScreen.teacher.getTeacherClassID()));
                } catch (Exception e) {
                    Log.e(TAG, "Error while sharing file to all");
                    e.printStackTrace();
                    Utilities.showToastWithCornerRadius(mContext,
                            "Unable to share file to all students", Toast.LENGTH_LONG);
                }
                // Reached after both success and failure, so the dialog never stays open after a
                // share-to-all tap.
                dialog.dismiss();
            }
        });
        final Button shareButton_Specific = (Button) dialog
                .findViewById(R.id.button_sharetospecific);
        shareButton_Specific.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the launch. Unlike share-to-all, a failure here is only logged
                // and no toast is shown.
                dialog.dismiss();
                try {
                    Intent intent = new Intent(mContext, StudentSelectionActivity.class);
                    // The extra joins the path and the getItemOnCursor result with "#", so the
                    // receiver must split on the first "#" only if the path itself may contain
                    // one.
                    intent.putExtra("sharecontent", fileName + "#" + HomeScreen.masterDB.getItemOnCursor(contentId, HomeScreen.teacher.getTeacherClassID()));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "Error while launching StudentSelectionActivity");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds the views and the content id for one getView call; it is not kept on the cell between
     * calls.
     */
    static class ViewHolder {
        public TextView text;
        public ImageView image;
        public ImageView shareImage;
        public LinearLayout video_view;
        private int mContentId;

        public void setContentId(int id){
            mContentId = id;
        }
        public int getContentId(){
            return mContentId;
        }
    }
    /**
     * Passes the full file path to VideoPlayerActivity under the "filepath" key.
     */
    protected void launchApp(String path) {
        Intent intent=new Intent(mContext,VideoPlayerActivity.class);
        intent.putExtra("filepath", path);
        mContext.startActivity(intent);
    }
}
