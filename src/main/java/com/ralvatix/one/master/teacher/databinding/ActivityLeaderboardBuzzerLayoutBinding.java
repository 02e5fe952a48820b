/*
 * Binds the activity_leaderboard_buzzer_layout. It exposes a GridView of student ranks, a title
 * text view, a placeholder view, the included top bar as a nested LayoutTopBarBinding, and the
 * root RelativeLayout under a second name. bind checks each id in turn and throws a
 * NullPointerException naming the first one missing. getRoot and the screenroot field refer to the
 * same object.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityLeaderboardBuzzerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dummy;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final RelativeLayout screenroot;

  /**
   * Typed as a GridView, which is the type the lookup in bind assigns it to.
   */
  @NonNull
  public final GridView studentRanksListview;

  @NonNull
  public final LayoutTopBarBinding tbBuzzer;

  @NonNull
  public final TextView tvTitle;

  private ActivityLeaderboardBuzzerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View dummy, @NonNull RelativeLayout screenroot,
      @NonNull GridView studentRanksListview, @NonNull LayoutTopBarBinding tbBuzzer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dummy = dummy;
    this.screenroot = screenroot;
    this.studentRanksListview = studentRanksListview;
    this.tbBuzzer = tbBuzzer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardBuzzerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardBuzzerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so bind receives the new root; attaching, if
    // requested, follows through addView on a non-null parent.
    View root = inflater.inflate(R.layout.activity_leaderboard_buzzer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardBuzzerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      // No lookup and no null check here, because the passed root is itself the screenroot view.
      RelativeLayout screenroot = (RelativeLayout) rootView;

      id = R.id.student_ranks_listview;
      GridView studentRanksListview = rootView.findViewById(id);
      if (studentRanksListview == null) {
        break missingId;
      }

      id = R.id.tb_buzzer;
      View tbBuzzer = rootView.findViewById(id);
      if (tbBuzzer == null) {
        break missingId;
      }
      // The nested top-bar binding is built as soon as tb_buzzer is found, before tv_title is
      // checked.
      LayoutTopBarBinding binding_tbBuzzer = LayoutTopBarBinding.bind(tbBuzzer);

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both casts yield the same
      // reference as screenroot.
      return new ActivityLeaderboardBuzzerLayoutBinding((RelativeLayout) rootView, dummy, screenroot,
          studentRanksListview, binding_tbBuzzer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
