/*
 * Provides typed references into the dialog_individual_group tree: two LinearLayouts and two
 * TextViews under a LinearLayout root. Either inflate overload builds the tree and hands its root
 * to bind. bind checks each required child in turn, and it returns a binding only when all four
 * exist. The binding then serves those references unchanged.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogIndividualGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llIndi;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvIndi;

  /**
   * Only bind calls this private constructor, so no field can be null.
   */
  private DialogIndividualGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llIndi, @NonNull TextView tvGroup,
      @NonNull TextView tvIndi) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.llIndi = llIndi;
    this.tvGroup = tvGroup;
    this.tvIndi = tvIndi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndividualGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndividualGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated root as the return value. That root is
    // what bind must search, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_individual_group, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndividualGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: ll_group, ll_indi, tv_group, tv_indi. The first null breaks out with id
    // left on that view.
    missingId: {
      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_indi;
      LinearLayout llIndi = rootView.findViewById(id);
      if (llIndi == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_indi;
      TextView tvIndi = rootView.findViewById(id);
      if (tvIndi == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast fails.
      return new DialogIndividualGroupBinding((LinearLayout) rootView, llGroup, llIndi, tvGroup,
          tvIndi);
    }
    // Example: if ll_group and ll_indi exist but tv_group does not, id is R.id.tv_group here and
    // the message names it, even if tv_indi is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
