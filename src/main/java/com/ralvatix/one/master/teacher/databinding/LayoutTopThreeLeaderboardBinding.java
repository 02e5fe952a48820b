/*
 * Binds the views of layout_top_three_leaderboard to typed fields: three image views, three
 * containers, three name TextViews, three score TextViews and one RelativeLayout, with no rank
 * views. inflate builds the tree and hands it to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind finds each required child by ID before it calls the private
 * constructor, so a returned instance never carries a null field.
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

public final class LayoutTopThreeLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivLeaderboard1;

  @NonNull
  public final CircleImageView ivLeaderboard2;

  @NonNull
  public final CircleImageView ivLeaderboard3;

  /**
   * The three containers are typed LinearLayout, and bind casts to that type, so the layout must
   * declare them as LinearLayout.
   */
  @NonNull
  public final LinearLayout rlFirst;

  @NonNull
  public final LinearLayout rlSecond;

  @NonNull
  public final LinearLayout rlThird;

  @NonNull
  public final TextView studentNameBuzzer1;

  @NonNull
  public final TextView studentNameBuzzer2;

  @NonNull
  public final TextView studentNameBuzzer3;

  @NonNull
  public final TextView studentScoreBuzzer1;

  @NonNull
  public final TextView studentScoreBuzzer2;

  @NonNull
  public final TextView studentScoreBuzzer3;

  @NonNull
  public final RelativeLayout txtLayout;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private LayoutTopThreeLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivLeaderboard1, @NonNull CircleImageView ivLeaderboard2,
      @NonNull CircleImageView ivLeaderboard3, @NonNull LinearLayout rlFirst,
      @NonNull LinearLayout rlSecond, @NonNull LinearLayout rlThird,
      @NonNull TextView studentNameBuzzer1, @NonNull TextView studentNameBuzzer2,
      @NonNull TextView studentNameBuzzer3, @NonNull TextView studentScoreBuzzer1,
      @NonNull TextView studentScoreBuzzer2, @NonNull TextView studentScoreBuzzer3,
      @NonNull RelativeLayout txtLayout) {
    this.rootView = rootView;
    this.ivLeaderboard1 = ivLeaderboard1;
    this.ivLeaderboard2 = ivLeaderboard2;
    this.ivLeaderboard3 = ivLeaderboard3;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.studentNameBuzzer1 = studentNameBuzzer1;
    this.studentNameBuzzer2 = studentNameBuzzer2;
    this.studentNameBuzzer3 = studentNameBuzzer3;
    this.studentScoreBuzzer1 = studentScoreBuzzer1;
    this.studentScoreBuzzer2 = studentScoreBuzzer2;
    this.studentScoreBuzzer3 = studentScoreBuzzer3;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopThreeLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopThreeLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens by hand below so that root is
    // always the inflated view and not the parent.
    View root = inflater.inflate(R.layout.layout_top_three_leaderboard, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopThreeLeaderboardBinding bind(@NonNull View rootView) {
    // After a break, id is left at the ID of the lookup that failed, and the code after the block
    // reports it.
    int id;
    // Thirteen lookups run in order, and the first one that returns null ends the block.
    missingId: {
      id = R.id.iv_leaderboard_1;
      // A view with this ID but a different class throws ClassCastException here instead of
      // reaching the missing-view error.
      CircleImageView ivLeaderboard1 = (CircleImageView) rootView.findViewById(id);
      if (ivLeaderboard1 == null) {
        break missingId;
      }

      id = R.id.iv_leaderboard_2;
      CircleImageView ivLeaderboard2 = (CircleImageView) rootView.findViewById(id);
      if (ivLeaderboard2 == null) {
        break missingId;
      }

      id = R.id.iv_leaderboard_3;
      CircleImageView ivLeaderboard3 = (CircleImageView) rootView.findViewById(id);
      if (ivLeaderboard3 == null) {
        break missingId;
      }

      id = R.id.rl_first;
      LinearLayout rlFirst = (LinearLayout) rootView.findViewById(id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_second;
      LinearLayout rlSecond = (LinearLayout) rootView.findViewById(id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.rl_third;
      LinearLayout rlThird = (LinearLayout) rootView.findViewById(id);
      if (rlThird == null) {
        break missingId;
      }

      id = R.id.student_name_buzzer_1;
      TextView studentNameBuzzer1 = (TextView) rootView.findViewById(id);
      if (studentNameBuzzer1 == null) {
        break missingId;
      }

      id = R.id.student_name_buzzer_2;
      TextView studentNameBuzzer2 = (TextView) rootView.findViewById(id);
      if (studentNameBuzzer2 == null) {
        break missingId;
      }

      id = R.id.student_name_buzzer_3;
      TextView studentNameBuzzer3 = (TextView) rootView.findViewById(id);
      if (studentNameBuzzer3 == null) {
        break missingId;
      }

      id = R.id.student_score_buzzer_1;
      TextView studentScoreBuzzer1 = (TextView) rootView.findViewById(id);
      if (studentScoreBuzzer1 == null) {
        break missingId;
      }

      id = R.id.student_score_buzzer_2;
      TextView studentScoreBuzzer2 = (TextView) rootView.findViewById(id);
      if (studentScoreBuzzer2 == null) {
        break missingId;
      }

      id = R.id.student_score_buzzer_3;
      TextView studentScoreBuzzer3 = (TextView) rootView.findViewById(id);
      if (studentScoreBuzzer3 == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      RelativeLayout txtLayout = (RelativeLayout) rootView.findViewById(id);
      if (txtLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children were
      // found.
      return new LayoutTopThreeLeaderboardBinding((LinearLayout) rootView, ivLeaderboard1,
          ivLeaderboard2, ivLeaderboard3, rlFirst, rlSecond, rlThird, studentNameBuzzer1,
          studentNameBuzzer2, studentNameBuzzer3, studentScoreBuzzer1, studentScoreBuzzer2,
          studentScoreBuzzer3, txtLayout);
    }
    // If student_score_buzzer_2 were absent, the resource name would end in
    // id/student_score_buzzer_2, and the thrown message would carry that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
