/*
 * Binds the views of the activity_buzzer_selection_layout resource to typed final fields. Both
 * inflate methods inflate the layout and pass its root to bind. bind resolves each required id
 * once and only then calls the private constructor, so an instance never has an unset public
 * field. The root must be a RelativeLayout, and the child with id bb_buzzer is wrapped in its own
 * LayoutBottomBarBinding.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityBuzzerSelectionLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same root object for homeScreen too.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the bb_buzzer child, so that child's own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutBottomBarBinding bbBuzzer;

  @NonNull
  public final Button btnAddBo;

  @NonNull
  public final Button btnOpenBo;

  @NonNull
  public final CardView cardviewGroupround;

  @NonNull
  public final CardView cardviewIndividualround;

  @NonNull
  public final View dummy;

  @NonNull
  public final RelativeLayout homeScreen;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvTitle;

  private ActivityBuzzerSelectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBottomBarBinding bbBuzzer, @NonNull Button btnAddBo, @NonNull Button btnOpenBo,
      @NonNull CardView cardviewGroupround, @NonNull CardView cardviewIndividualround,
      @NonNull View dummy, @NonNull RelativeLayout homeScreen, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bbBuzzer = bbBuzzer;
    this.btnAddBo = btnAddBo;
    this.btnOpenBo = btnOpenBo;
    this.cardviewGroupround = cardviewGroupround;
    this.cardviewIndividualround = cardviewIndividualround;
    this.dummy = dummy;
    this.homeScreen = homeScreen;
    this.llBottom = llBottom;
    this.rlBottom = rlBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuzzerSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuzzerSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and a non-null parent only supplies layout params. The addView
    // below does the attaching instead, so bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_buzzer_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuzzerSelectionLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first missing id, so only that one is reported.
    missingId: {
      id = R.id.bb_buzzer;
      View bbBuzzer = rootView.findViewById(id);
      if (bbBuzzer == null) {
        break missingId;
      }
      // LayoutBottomBarBinding.bind runs on the child before any later id is looked up.
      LayoutBottomBarBinding bbBuzzer2 = LayoutBottomBarBinding.bind(bbBuzzer);

      id = R.id.btn_add_bo;
      Button btnAddBo = rootView.findViewById(id);
      if (btnAddBo == null) {
        break missingId;
      }

      id = R.id.btn_open_bo;
      Button btnOpenBo = rootView.findViewById(id);
      if (btnOpenBo == null) {
        break missingId;
      }

      id = R.id.cardview_groupround;
      CardView cardviewGroupround = rootView.findViewById(id);
      if (cardviewGroupround == null) {
        break missingId;
      }

      id = R.id.cardview_individualround;
      CardView cardviewIndividualround = rootView.findViewById(id);
      if (cardviewIndividualround == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so id keeps its previous value; a root that is
      // not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout homeScreen = (RelativeLayout) rootView;

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBuzzerSelectionLayoutBinding((RelativeLayout) rootView, bbBuzzer2, btnAddBo,
          btnOpenBo, cardviewGroupround, cardviewIndividualround, dummy, homeScreen, llBottom,
          rlBottom, tvTitle);
    }
    // id holds the lookup that came back null, and getResourceName renders it as
    // package:type/entry. For example, a missing tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
