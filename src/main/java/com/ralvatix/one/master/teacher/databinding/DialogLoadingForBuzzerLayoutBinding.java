/*
 * Binds the dialog_loading_for_buzzer_layout tree, exposing an ImageButton, two TextViews and an
 * inner LinearLayout beneath a LinearLayout root. The inflate overloads build the tree and pass
 * its root to bind. bind resolves each child by ID, and any absent view makes it throw. After
 * construction the fields are final and no lookups repeat.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogLoadingForBuzzerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name matches the ID R.id.LoadingMessage exactly, while the other fields are
   * camel-cased from snake_case IDs.
   */
  @NonNull
  public final ImageButton LoadingMessage;

  @NonNull
  public final TextView counting;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout topbarLayout2;

  /**
   * Reachable only through bind, which has verified all four views.
   */
  private DialogLoadingForBuzzerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton LoadingMessage, @NonNull TextView counting, @NonNull TextView message,
      @NonNull LinearLayout topbarLayout2) {
    this.rootView = rootView;
    this.LoadingMessage = LoadingMessage;
    this.counting = counting;
    this.message = message;
    this.topbarLayout2 = topbarLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingForBuzzerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingForBuzzerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is returned and bound. Attachment, if wanted,
    // happens by hand after layout parameters come from parent.
    View root = inflater.inflate(R.layout.dialog_loading_for_buzzer_layout, parent, false);
    // With attachToParent true, a null parent makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingForBuzzerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks LoadingMessage, counting, message, topbar_layout_2 in that order. id is set before
    // each lookup, so the first miss is the one reported.
    missingId: {
      id = R.id.LoadingMessage;
      ImageButton LoadingMessage = rootView.findViewById(id);
      if (LoadingMessage == null) {
        break missingId;
      }

      id = R.id.counting;
      TextView counting = rootView.findViewById(id);
      if (counting == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The ID is topbar_layout_2, while the field is topbarLayout2.
      id = R.id.topbar_layout_2;
      LinearLayout topbarLayout2 = rootView.findViewById(id);
      if (topbarLayout2 == null) {
        break missingId;
      }

      return new DialogLoadingForBuzzerLayoutBinding((LinearLayout) rootView, LoadingMessage,
          counting, message, topbarLayout2);
    }
    // Example: a layout missing only counting breaks out with id equal to R.id.counting, and the
    // exception message holds its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
