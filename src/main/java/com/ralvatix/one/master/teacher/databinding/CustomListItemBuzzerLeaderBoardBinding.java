/*
 * Binds one row of the buzzer leader board list: a LinearLayout root with an ImageView, name,
 * points and rank TextViews and a nested LinearLayout found by the ll_root id. inflate turns
 * R.layout.custom_list_item_buzzer_leader_board into a view tree and passes it to bind, which
 * looks up each child in turn. Construction happens only after every lookup succeeds; the first
 * missing child stops the search and raises an exception naming its id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class CustomListItemBuzzerLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leaderBoardBatch;

  @NonNull
  public final TextView leaderBoardName;

  @NonNull
  public final TextView leaderBoardPts;

  @NonNull
  public final TextView leaderBoardRank;

  /**
   * Found with findViewById like the other children rather than taken from the root; since
   * findViewById checks the view it is called on first, it is the root itself only if the layout
   * gives the root the ll_root id.
   */
  @NonNull
  public final LinearLayout llRoot;

  private CustomListItemBuzzerLeaderBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leaderBoardBatch, @NonNull TextView leaderBoardName,
      @NonNull TextView leaderBoardPts, @NonNull TextView leaderBoardRank,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.leaderBoardBatch = leaderBoardBatch;
    this.leaderBoardName = leaderBoardName;
    this.leaderBoardPts = leaderBoardPts;
    this.leaderBoardRank = leaderBoardRank;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListItemBuzzerLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListItemBuzzerLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the returned root is the row itself; when the
    // caller asked for attachment, the row is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_list_item_buzzer_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListItemBuzzerLeaderBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Checked in the order batch, name, points, rank, ll_root; a missing leaderBoardPts, for
    // example, leaves id at R.id.leaderBoardPts and skips the rank and ll_root lookups.
    missingId: {
      id = R.id.leaderBoardBatch;
      ImageView leaderBoardBatch = rootView.findViewById(id);
      if (leaderBoardBatch == null) {
        break missingId;
      }

      id = R.id.leaderBoardName;
      TextView leaderBoardName = rootView.findViewById(id);
      if (leaderBoardName == null) {
        break missingId;
      }

      id = R.id.leaderBoardPts;
      TextView leaderBoardPts = rootView.findViewById(id);
      if (leaderBoardPts == null) {
        break missingId;
      }

      id = R.id.leaderBoardRank;
      TextView leaderBoardRank = rootView.findViewById(id);
      if (leaderBoardRank == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new CustomListItemBuzzerLeaderBoardBinding((LinearLayout) rootView, leaderBoardBatch,
          leaderBoardName, leaderBoardPts, leaderBoardRank, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
