/*
 * Binds the whiteboard list layout, whose root is a RelativeLayout. inflate builds the tree and
 * passes its root to bind, which finds nine children in declaration order. The first,
 * bb_whiteboard, is the root of an included layout, so it is handed to LayoutBottomBarBinding.bind
 * and stored as that nested binding rather than as a plain view. Callers reach the bottom bar's
 * own views through bbWhiteboard. A missing ID at this level makes bind throw, naming that ID.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityWhiteboardListBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout to match the layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included bottom-bar view, built in bind by
   * LayoutBottomBarBinding.bind.
   */
  @NonNull
  public final LayoutBottomBarBinding bbWhiteboard;

  @NonNull
  public final RecyclerView browsGridView;

  @NonNull
  public final Button browsWorkBtnCancel;

  @NonNull
  public final LinearLayout browsWorkBtnLayout;

  @NonNull
  public final Button browsWorkBtnOk;

  @NonNull
  public final View dummy;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ScrollView svTop;

  @NonNull
  public final TextView tvNewWhiteboard;

  /**
   * Private; bind is the only caller and passes the nested binding, not the raw included view.
   */
  private ActivityWhiteboardListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBottomBarBinding bbWhiteboard, @NonNull RecyclerView browsGridView,
      @NonNull Button browsWorkBtnCancel, @NonNull LinearLayout browsWorkBtnLayout,
      @NonNull Button browsWorkBtnOk, @NonNull View dummy, @NonNull LinearLayout llBottom,
      @NonNull ScrollView svTop, @NonNull TextView tvNewWhiteboard) {
    this.rootView = rootView;
    this.bbWhiteboard = bbWhiteboard;
    this.browsGridView = browsGridView;
    this.browsWorkBtnCancel = browsWorkBtnCancel;
    this.browsWorkBtnLayout = browsWorkBtnLayout;
    this.browsWorkBtnOk = browsWorkBtnOk;
    this.dummy = dummy;
    this.llBottom = llBottom;
    this.svTop = svTop;
    this.tvNewWhiteboard = tvNewWhiteboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteboardListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; when attachToParent is true it is
    // added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_whiteboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteboardListBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup here breaks to the throw; the return at the end of the block runs
    // only when all nine views are present.
    missingId: {
      id = R.id.bb_whiteboard;
      // Checked for null before the nested bind, so an absent include is reported under this ID.
      View bbWhiteboard = rootView.findViewById(id);
      if (bbWhiteboard == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any failure it raises for views inside the included
      // layout comes from LayoutBottomBarBinding, not from this method's throw.
      LayoutBottomBarBinding bbWhiteboardBinding = LayoutBottomBarBinding.bind(bbWhiteboard);

      id = R.id.browsGridView;
      RecyclerView browsGridView = (RecyclerView) rootView.findViewById(id);
      if (browsGridView == null) {
        break missingId;
      }

      id = R.id.brows_work_btn_cancel;
      Button browsWorkBtnCancel = (Button) rootView.findViewById(id);
      if (browsWorkBtnCancel == null) {
        break missingId;
      }

      id = R.id.brows_work_btn_layout;
      LinearLayout browsWorkBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (browsWorkBtnLayout == null) {
        break missingId;
      }

      id = R.id.brows_work_btn_ok;
      Button browsWorkBtnOk = (Button) rootView.findViewById(id);
      if (browsWorkBtnOk == null) {
        break missingId;
      }

      id = R.id.dummy;
      // Uncast View, so only the ID's absence can fail this step.
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sv_top;
      ScrollView svTop = (ScrollView) rootView.findViewById(id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.tv_new_whiteboard;
      TextView tvNewWhiteboard = (TextView) rootView.findViewById(id);
      if (tvNewWhiteboard == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so bind needs the root of this layout or another
      // RelativeLayout holding the same IDs.
      return new ActivityWhiteboardListBinding((RelativeLayout) rootView, bbWhiteboardBinding,
          browsGridView, browsWorkBtnCancel, browsWorkBtnLayout, browsWorkBtnOk, dummy, llBottom,
          svTop, tvNewWhiteboard);
    }
    // id is whatever was set last before the break, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
