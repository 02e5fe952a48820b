/*
 * Shows attached files as RecyclerView rows, each with a name and a thumbnail, and passes a tapped
 * file to the PDF screen's handler. The attachment type given to the constructor picks the
 * thumbnail source: type 1 goes through ImageLoader, type 2 builds a bitmap from the file path,
 * and any other value sets no image. A tap records the chosen path and position, posts message 16
 * carrying the type and path, and rebinds every row so only the chosen one is highlighted.
 * getSelectedFilePath returns the last tapped path, or an empty string before any tap.
 */
package com.ralvatix.one.master.teacher;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.norvonix.one.datapojo.ItemDetailsForGridPojo;
import com.ralvatix.one.master.utility.ImageLoader;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;

public class AttachedItemViewAdapter extends RecyclerView.Adapter<AttachedItemViewAdapter.ViewHolder>{
    private Context mContext;
    ArrayList<ItemDetailsForGridPojo> attachedItemArray;
    int attachmentType = -1;
    ImageLoader imageLoader;
    String selectedFilePath = "";
    /**
     * -1 matches no adapter position, so no row is highlighted until the first tap.
     */
    int selectedItemPlace = -1;
    public AttachedItemViewAdapter(Context mContext, ArrayList<ItemDetailsForGridPojo> attachedItemArray,int attachmenttype){
        this.mContext = mContext;
        this.attachedItemArray = attachedItemArray;
        attachmentType = attachmenttype;
        imageLoader = new ImageLoader(mContext);
    }

    @Override
    public AttachedItemViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.file_browse_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttachedItemViewAdapter.ViewHolder holder, final int position) {

        final ItemDetailsForGridPojo itemDetails = attachedItemArray.get(position);
        holder.fileNameTV.setText(itemDetails.getTitleName());
        // For types other than 1 or 2, a recycled image view keeps whatever bitmap it showed for
        // its previous row.
        if(attachmentType == 1){
            imageLoader.DisplayImage(itemDetails.getFilePath(),holder.thumbNailIV);
        }else if(attachmentType == 2){
            Bitmap thumb = Utilities.creatBitmap(itemDetails.getFilePath());
            holder.thumbNailIV.setImageBitmap(thumb);
        }
        // Both branches set a background because holders are reused; without the else branch a
        // recycled row would keep the highlight.
        if(position == selectedItemPlace){
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_darkgrey1));
        }else{
            holder.itemView.setBackgroundResource(R.drawable.bg_home_icon_unclicked);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hand the picked attachment ("type#@#@#path") to the PDF screen
                Message m  = new Message();
                m.what = 16;
                // For example, type 1 and path /sdcard/a.png give "1#@#@#/sdcard/a.png".
                m.obj = attachmentType+"#@#@#"+itemDetails.getFilePath();
                MuPDFActivity.mMuPDFTaskHandler.sendMessage(m);
                selectedFilePath = itemDetails.getFilePath();
                selectedItemPlace = position;
                // Rebinding the whole list clears the old highlight as well as drawing the new
                // one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return attachedItemArray.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView thumbNailIV ;
        TextView fileNameTV ;
        public ViewHolder(View itemView) {
            super(itemView);
            thumbNailIV = itemView.findViewById(R.id.file_browse_media_Thumbnail);
            fileNameTV = itemView.findViewById(R.id.file_browse_media_name);
        }
    }

    public String getSelectedFilePath() {
        return selectedFilePath;
    }
}
