/*
 * Binds one row of the buzzer response list: a LinearLayout root with marks and name TextViews and
 * minus and plus ImageViews. Both inflate overloads build the tree from
 * R.layout.custom_list_item_buzzer_resp_list and then defer to bind. bind locates the four
 * children in order and throws at the first missing one, so an instance exists only when the whole
 * row was found.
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

public final class CustomListItemBuzzerRespListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buzzerResponseMarks;

  @NonNull
  public final ImageView buzzerResponseMinus;

  @NonNull
  public final TextView buzzerResponseName;

  @NonNull
  public final ImageView buzzerResponsePlus;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null.
   */
  private CustomListItemBuzzerRespListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buzzerResponseMarks, @NonNull ImageView buzzerResponseMinus,
      @NonNull TextView buzzerResponseName, @NonNull ImageView buzzerResponsePlus) {
    this.rootView = rootView;
    this.buzzerResponseMarks = buzzerResponseMarks;
    this.buzzerResponseMinus = buzzerResponseMinus;
    this.buzzerResponseName = buzzerResponseName;
    this.buzzerResponsePlus = buzzerResponsePlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListItemBuzzerRespListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListItemBuzzerRespListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row; if attachToParent is true it is added below, and a
    // null parent in that case throws from addView.
    View root = inflater.inflate(R.layout.custom_list_item_buzzer_resp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListItemBuzzerRespListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Example: if buzzerResponseName is missing, marks and minus are found, id becomes
    // R.id.buzzerResponseName, the plus lookup is skipped and that name appears in the exception.
    missingId: {
      id = R.id.buzzerResponseMarks;
      TextView buzzerResponseMarks = rootView.findViewById(id);
      if (buzzerResponseMarks == null) {
        break missingId;
      }

      id = R.id.buzzerResponseMinus;
      ImageView buzzerResponseMinus = rootView.findViewById(id);
      if (buzzerResponseMinus == null) {
        break missingId;
      }

      id = R.id.buzzerResponseName;
      TextView buzzerResponseName = rootView.findViewById(id);
      if (buzzerResponseName == null) {
        break missingId;
      }

      id = R.id.buzzerResponsePlus;
      ImageView buzzerResponsePlus = rootView.findViewById(id);
      if (buzzerResponsePlus == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type makes this cast throw ClassCastException.
      return new CustomListItemBuzzerRespListBinding((LinearLayout) rootView, buzzerResponseMarks,
          buzzerResponseMinus, buzzerResponseName, buzzerResponsePlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
