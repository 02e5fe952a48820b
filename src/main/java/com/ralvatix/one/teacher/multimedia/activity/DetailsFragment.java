package com.ralvatix.one.teacher.multimedia.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvatix.one.master.teacher.R;

/**
 * Right-hand pane of the video bins: the grid of videos that ListFrag fills for the picked bin.
 */
public class DetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.multimedia_deatilslayout, container, false);
    }
}
