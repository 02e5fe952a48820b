/*
 * Binds custom_textview_layout, whose root LinearLayout is exposed twice, through getRoot() and
 * through llRoot. An ImageView and a TextView found inside that root are also exposed. inflate
 * builds the tree, and bind resolves the two children by id, throwing a NullPointerException that
 * names the first one missing.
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

public final class CustomTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView sessionDialogListItemIv;

  @NonNull
  public final TextView textSpinner;

  private CustomTextviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull ImageView sessionDialogListItemIv,
      @NonNull TextView textSpinner) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.sessionDialogListItemIv = sessionDialogListItemIv;
    this.textSpinner = textSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextviewLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the llRoot layout.
    LinearLayout llRoot = (LinearLayout) rootView;

    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Only two lookups are needed, because llRoot came from the root itself and cannot be missing.
    missingId: {
      id = R.id.session_dialog_listItem_iv;
      ImageView sessionDialogListItemIv = rootView.findViewById(id);
      if (sessionDialogListItemIv == null) {
        break missingId;
      }

      id = R.id.text_spinner;
      TextView textSpinner = rootView.findViewById(id);
      if (textSpinner == null) {
        break missingId;
      }

      // rootView and llRoot are the same object, so changes made through either field act on one
      // view.
      return new CustomTextviewLayoutBinding((LinearLayout) rootView, llRoot, sessionDialogListItemIv,
          textSpinner);
    }
    // For example, if session_dialog_listItem_iv is absent, id still holds that id when the break
    // lands, and text_spinner is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
