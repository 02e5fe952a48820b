package com.ralvatix.one.teacher.whiteboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvatix.one.master.teacher.databinding.WhiteboardBrowserRowBinding;

import java.io.File;
import java.util.List;

// RecyclerView Adapter
public class WhiteboardListAdapter extends RecyclerView.Adapter<WhiteboardListAdapter.ViewHolder> {

    private Context mContext;
    private List<BoardInfo> mBoardList;

    /**
     * Keeps the caller's list itself, so removals made here also change that list.
     */
    public WhiteboardListAdapter(Context mContext, List<BoardInfo> mBoardList) {
        this.mContext = mContext;
        this.mBoardList = mBoardList;
    }

    @Override
    public WhiteboardListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        // infalte the item Layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        WhiteboardBrowserRowBinding rowBinding = WhiteboardBrowserRowBinding.inflate(layoutInflater, parent, false);

        return new ViewHolder(rowBinding);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mBoardList.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
       WhiteboardBrowserRowBinding binding;

        public ViewHolder(WhiteboardBrowserRowBinding rowBinding) {
            super(rowBinding.getRoot());
            binding = rowBinding;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
       holder.binding.browsRowImageView.setImageBitmap(mBoardList.get(position).getmBitmap());
        String boardName = mBoardList.get(position).getBoardName();
        // Drops the extension, e.g. "board1.png" shows as "board1". A name with no dot makes
        // lastIndexOf return -1 and substring throw.
        String name_str = boardName.substring(0,boardName.lastIndexOf("."));
        holder.binding.browsRowTextView.setText(name_str);
        holder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound; it stays correct only because
                // every deletion rebinds all rows.
                deleteWhiteboard(position);
            }
        });

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String filePath = mBoardList.get(position).getImagePath();
                Intent myIntent = new Intent(mContext,WhiteBoardActivity.class);
                // Passes the board's file path under the "image" extra key.
                myIntent.putExtra("image",filePath);
                mContext.startActivity(myIntent);
            }
        });

    }

    private void deleteWhiteboard(int position){
        new AlertDialog.Builder(mContext)
                .setTitle("Delete Whiteboard - "+ mBoardList.get(position).getBoardName())
                .setMessage("Do you want to proceed?")
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("OK", (dialog, which) ->{
                    // The list and the file change only on OK; Cancel leaves both untouched.
                    deleteContent(position);
                    dialog.dismiss();

                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.cancel();
                })
                .show();
    }

    private void deleteContent(int position){
        // Read the path before removing, since afterwards this position refers to the next board.
        String filePath = mBoardList.get(position).getImagePath();
        mBoardList.remove(position);
        File delFile = new File(filePath);
        delFile.delete();
        // Full rebind rather than a single-item removal, so rows below the deleted one get
        // listeners with their shifted positions.
        notifyDataSetChanged();

    }

}
