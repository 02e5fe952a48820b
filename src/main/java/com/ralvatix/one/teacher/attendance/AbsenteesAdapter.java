/*
 * Binds rows of student strings to grid tiles showing the first and last name, the roll number and
 * a photo, and tracks which positions are selected. getView fills recycled tiles through a
 * ViewHolder. It decodes each photo at a reduced size worked out by calculateInSampleSize and
 * paints the tile background from the selection list. onItemSelect toggles a position in that list
 * and returns the list itself, so the calling fragment and the adapter share one object; clear
 * empties it.
 */
package com.ralvatix.one.teacher.attendance;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;
import java.util.List;

public class AbsenteesAdapter extends BaseAdapter
{
    private LayoutInflater mInflater;
    private List<List<String>> data;
    /**
     * 175 dp converted to pixels, used as both the requested width and height when downsampling
     * photos; at a density of 2.0 this is 350.
     */
    float px;
    Context mContext;
    private ArrayList<Integer> mSelected;

    /**
     * Height given to every tile image so the photos fill six columns evenly.
     */
    int imageHeight=-1;

    public AbsenteesAdapter(Context c, List<List<String>> list)
    {
        mSelected = new ArrayList<>();
        mInflater = LayoutInflater.from(c);
        px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 175, c.getResources().getDisplayMetrics());

        mContext = c;
        data = list;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double width = displayMetrics.widthPixels;
        // 90% of the screen width split over six columns, e.g. 1080 px wide gives 1080 * 0.9 / 6 =
        // 162 px.
        imageHeight = (int) (width*0.9/6);
    }


    public int getCount()
    {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem or getItemId; selection and binding work with
        // positions into the list given to the constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            // A tile is inflated and its views cached in a ViewHolder only when there is nothing
            // to recycle; a recycled tile reuses the holder stored in its tag.
            convertView = mInflater.inflate(R.layout.gridview, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.studentname);
            holder.lastName =(TextView) convertView.findViewById(R.id.studentLastName);
            holder.rollno = (TextView) convertView.findViewById(R.id.studentrollno);
            holder.icon = (ImageView) convertView.findViewById(R.id.studentimage);
            convertView.setTag(holder);

            Utilities.setTypeFaceOpenSans(mContext,holder.lastName);
            Utilities.setTypeFaceOpenSans(mContext,holder.name);

             Utilities.setTypeFaceOpenSans(mContext,holder.name);

        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        String studName =  data.get(position).get(2);
        String lastName = "";
        // The last space-separated word becomes the last name and keeps its leading space: "Mary
        // Ann Smith" gives "Mary Ann" and " Smith". A name without spaces leaves lastName empty.
        if(studName.contains(" ")) {
            lastName = studName.substring(studName.lastIndexOf(" "));
            studName = studName.substring(0,studName.lastIndexOf(" "));
            // If the name ended with a space, the first split yields only " ", so the split is
            // repeated on the remainder: "Mary Ann Smith " also ends up as "Mary Ann" and "
            // Smith".
            if(lastName.equals(" ") && studName.contains(" ")){
                lastName = studName.substring(studName.lastIndexOf(" "));
                studName = studName.substring(0,studName.lastIndexOf(" "));
            }
        }
        holder.name.setText(studName);
        holder.lastName.setText(lastName);
        holder.name.setTextColor(Color.BLACK);
        holder.lastName.setTextColor(Color.BLACK);
        holder.name.setTextColor(Color.BLACK);

        holder.rollno.setText(data.get(position).get(0));
        holder.rollno.setTextColor(Color.BLACK);
        holder.icon.getLayoutParams().height =imageHeight;
        // The photo is decoded twice: first bounds only, to read its size, then for real with the
        // computed sample size, so large files are not loaded at full resolution.
        if(data.get(position).get(3)!=null){
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(data.get(position).get(3),options);
            options.inSampleSize = calculateInSampleSize(options,(int)px,(int)px);
            options.inJustDecodeBounds = false;
            Bitmap b = BitmapFactory.decodeFile(data.get(position).get(3),options);

            // A file that can't be decoded falls back to the placeholder icon, the same as a null
            // path.
            if(b!=null)
                holder.icon.setImageBitmap(b);
            else
                holder.icon.setImageResource(R.drawable.ic_student);
        }else{
            holder.icon.setImageResource(R.drawable.ic_student);
        }
        Log.d("absent students", "ROllNO" + data.get(position).get(0) + "NAME" + data.get(position).get(2));
        // The background is set on every bind because a recycled tile may still carry the
        // highlight of the position it showed before.
        if(mSelected.contains(position))
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_homescreen_top_bar));
        else
            convertView.setBackgroundColor(Color.parseColor("#FAFAFA"));
        return convertView;
    }
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int inSampleSize=1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        // For a 2000 x 1500 photo and a 350 x 350 request, the halves are 1000 and 750. The factor
        // goes 1 to 2 (750 and 1000 exceed 350), then 2 to 4 (375 and 500 exceed 350), and stops
        // when 187 fails. So 4 is returned and the decode is 500 x 375. An image already within
        // the request returns 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    class ViewHolder {
        TextView name;
        ImageView icon;
        TextView rollno;
        TextView lastName;
    }
    public ArrayList<Integer> onItemSelect(AdapterView<?> v, View view, int position,long id)
    {
        // Boxing to Integer matters: remove(Object) deletes the value, whereas remove(int) would
        // delete by index.
        Integer i = position;
        if(mSelected.contains(i)){
            mSelected.remove(i);
            view.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }
        else{
            mSelected.add(i);
            view.setBackgroundColor(mContext.getResources().getColor(R.color.bg_homescreen_top_bar));
        }
        // Returns the live list, not a copy, so a caller holding it sees later toggles and clear()
        // calls.
        return mSelected;
    }
    public void clear(){
        // Only empties the selection; tiles already highlighted are repainted when they are next
        // bound.
        mSelected.clear();
    }
}
