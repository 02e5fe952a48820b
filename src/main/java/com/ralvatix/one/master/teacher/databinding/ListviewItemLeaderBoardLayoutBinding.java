/*
 * Holds direct references to the views of one leaderboard list row: a CircleImageView, three
 * TextViews and a RelativeLayout under a LinearLayout root. The inflate methods build the row from
 * the listview_item_leader_board_layout resource and pass it to bind. bind looks up each child by
 * ID and either returns a filled binding or throws, naming the first view it could not find. All
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListviewItemLeaderBoardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView StudentImage;

  @NonNull
  public final TextView studentNameBuzzer;

  @NonNull
  public final TextView studentRankBuzzer;

  @NonNull
  public final TextView studentScoreBuzzer;

  @NonNull
  public final RelativeLayout txtLayout;

  private ListviewItemLeaderBoardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView StudentImage, @NonNull TextView studentNameBuzzer,
      @NonNull TextView studentRankBuzzer, @NonNull TextView studentScoreBuzzer,
      @NonNull RelativeLayout txtLayout) {
    this.rootView = rootView;
    this.StudentImage = StudentImage;
    this.studentNameBuzzer = studentNameBuzzer;
    this.studentRankBuzzer = studentRankBuzzer;
    this.studentScoreBuzzer = studentScoreBuzzer;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemLeaderBoardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to apply against; the
    // three-argument form with a real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemLeaderBoardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.listview_item_leader_board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemLeaderBoardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID of the
    // first view that came back null, and later views are not searched.
    missingId: {
      id = R.id.StudentImage;
      CircleImageView StudentImage = rootView.findViewById(id);
      if (StudentImage == null) {
        break missingId;
      }

      id = R.id.student_name_buzzer;
      TextView studentNameBuzzer = rootView.findViewById(id);
      if (studentNameBuzzer == null) {
        break missingId;
      }

      id = R.id.student_rank_buzzer;
      TextView studentRankBuzzer = rootView.findViewById(id);
      if (studentRankBuzzer == null) {
        break missingId;
      }

      id = R.id.student_score_buzzer;
      TextView studentScoreBuzzer = rootView.findViewById(id);
      if (studentScoreBuzzer == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      RelativeLayout txtLayout = rootView.findViewById(id);
      if (txtLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ListviewItemLeaderBoardLayoutBinding((LinearLayout) rootView, StudentImage,
          studentNameBuzzer, studentRankBuzzer, studentScoreBuzzer, txtLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
