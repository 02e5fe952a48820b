/*
 * Shows one grid cell per student row, taking the name from index 2, the roll number from index 0
 * and a photo file path from index 3; this is the row layout that Presentees and Absentees build.
 * getView splits each name into first and last parts, decodes the photo at a reduced sample size
 * and colours the cell by whether its position is selected. onItemSelect toggles a position in the
 * shared selection list and repaints the tapped view at once, and getView applies the same colours
 * again whenever a view is recycled. The constructor needs an Activity as its context.
 */
package com.ralvatix.one.teacher.attendance;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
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

public class PresenteesAdapter extends BaseAdapter {

    Context mContext;
    float px;
    private List<List<String>> data;
    private LayoutInflater mInflater;
    private ArrayList<Integer> mSelected = new ArrayList<Integer>();
    int imageHeight = -1;

    public PresenteesAdapter(Context context, List<List<String>> data) {
        this.mInflater = LayoutInflater.from(context);
        // 175 dp converted to pixels, used as the target width and height when decoding photos; at
        // a density of 2.0 this is 350 px.
        px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 175, context.getResources()
                .getDisplayMetrics());
        mContext = context;
        this.data = data;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        // Sets the image height to 90% of the screen width divided by six; a 1080 px wide screen
        // gives 0.9 * 1080 / 6 = 162 px.
        imageHeight = (int) (0.9 * screenWidth / 6);

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // Inflates and looks up child views only for a new cell; recycled cells get their holder
        // back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gridview, null);

            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.studentname);
            holder.lastName = (TextView) convertView.findViewById(R.id.studentLastName);
            holder.rollno = (TextView) convertView.findViewById(R.id.studentrollno);
            holder.icon = (ImageView) convertView.findViewById(R.id.studentimage);

            convertView.setTag(holder);
            Utilities.setTypeFaceOpenSans(mContext, holder.lastName);
            Utilities.setTypeFaceOpenSans(mContext, holder.name);
            Utilities.setTypeFaceOpenSans(mContext, holder.name);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String fullName = data.get(i).get(2);
        String firstName = fullName;
        String lastName = "";
        // Splits at the last space, and the last name keeps its leading space: "Anna Maria Lee"
        // gives "Anna Maria" and " Lee". With a trailing space, "Anna Lee " first gives " " as the
        // last name, so the split is repeated on the first part, giving "Anna" and " Lee". A name
        // with no space becomes the first name alone, with an empty last name.
        if (fullName.contains(" ")) {
            firstName = fullName.substring(0, fullName.lastIndexOf(" "));
            lastName = fullName.substring(fullName.lastIndexOf(" "));
            if (lastName.equals(" ") && firstName.contains(" ")) {
                lastName = firstName.substring(firstName.lastIndexOf(" "));
                firstName = firstName.substring(0, firstName.lastIndexOf(" "));
            }
        }
        holder.name.setText(firstName);
        holder.lastName.setText(lastName);
        holder.name.setTextColor(Color.BLACK);
        holder.lastName.setTextColor(Color.BLACK);
        holder.rollno.setText(data.get(i).get(0));
        holder.rollno.setTextColor(Color.BLACK);
        holder.icon.getLayoutParams().height = imageHeight;
        // Decodes in two passes: the first reads only the image bounds, which choose a sample
        // size, and the second decodes the scaled bitmap. If the file cannot be decoded,
        // decodeFile returns null and the placeholder icon is shown.
        if (data.get(i).get(3) != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(data.get(i).get(3), options);

            options.inSampleSize = calculateInSampleSize(options, (int) px, (int) px);
            options.inJustDecodeBounds = false;
            Bitmap bmp = BitmapFactory.decodeFile(data.get(i).get(3), options);

            if (bmp != null) {
                holder.icon.setImageBitmap(bmp);
            } else {
                holder.icon.setImageResource(R.drawable.ic_student);
            }
        } else {
            holder.icon.setImageResource(R.drawable.ic_student);
        }

        // Sets the background on every bind, so a recycled view never carries the highlight of the
        // position it showed before.
        if (mSelected.contains(i)) {
            convertView.setBackgroundColor(mContext.getResources().getColor(
                    R.color.bg_homescreen_top_bar));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }

        return convertView;
    }

    static class ViewHolder {

        TextView rollno;
        TextView lastName;
        ImageView icon;
        TextView name;
    }

    /**
     * Returns the largest power of two that still leaves both halved dimensions above the request.
     * For example, 2000x1500 with a request of 350 gives halves 1000 and 750; a factor of 2 still
     * gives 500 and 375, both above 350, so the factor becomes 4 and the loop stops. An image that
     * does not exceed the request gives 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Boxing the position makes remove work by value rather than by index. The returned list is
     * the adapter's own list, so later toggles and clear show through it.
     */
    public ArrayList<Integer> onItemSelect(AdapterView<?> adapter, View v, int position, long id) {
        Integer viewPosition = position;

        if (mSelected.contains(viewPosition)) {
            mSelected.remove(viewPosition);
            v.setBackgroundColor(Color.parseColor("#FAFAFA"));
        } else {
            mSelected.add(viewPosition);
            v.setBackgroundColor(mContext.getResources().getColor(R.color.bg_homescreen_top_bar));
        }
        return mSelected;
    }

    /**
     * Clears only the selection list; cells already on screen keep their colour until they are
     * bound again.
     */
    public void clear() {
        mSelected.clear();
    }
}
