/*
 * Binds the reader dialog alert layout: a LinearLayout root with two Buttons, a text TextView, a
 * CheckBox, a border TextView and a bottom LinearLayout. Either inflate overload ends in bind,
 * which resolves the six children in a fixed order and throws on the first absent one. A returned
 * binding therefore never holds a null view field, and because the fields are final, the
 * references stay fixed for the binding's life.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ReaderDialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, this is set once in bind and points at a view inside rootView,
   * so a freshly inflated copy of the layout needs a new binding.
   */
  @NonNull
  public final Button readerAlertNegative;

  @NonNull
  public final Button readerAlertPositive;

  @NonNull
  public final TextView readerAlertText;

  @NonNull
  public final CheckBox readerAlretDntShowCheckBox;

  @NonNull
  public final TextView readerSaveDialogBorder;

  @NonNull
  public final LinearLayout readerSaveDialogBottomLayout;

  private ReaderDialogAlertBinding(@NonNull LinearLayout rootView,
      @NonNull Button readerAlertNegative, @NonNull Button readerAlertPositive,
      @NonNull TextView readerAlertText, @NonNull CheckBox readerAlretDntShowCheckBox,
      @NonNull TextView readerSaveDialogBorder,
      @NonNull LinearLayout readerSaveDialogBottomLayout) {
    this.rootView = rootView;
    this.readerAlertNegative = readerAlertNegative;
    this.readerAlertPositive = readerAlertPositive;
    this.readerAlertText = readerAlertText;
    this.readerAlretDntShowCheckBox = readerAlretDntShowCheckBox;
    this.readerSaveDialogBorder = readerSaveDialogBorder;
    this.readerSaveDialogBottomLayout = readerSaveDialogBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root is returned detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the layout root and bind can cast it.
    // Attachment, when requested, happens through addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.reader_dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderDialogAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reader_alertNegative;
      Button readerAlertNegative = rootView.findViewById(id);
      if (readerAlertNegative == null) {
        break missingId;
      }

      id = R.id.reader_alertPositive;
      Button readerAlertPositive = rootView.findViewById(id);
      if (readerAlertPositive == null) {
        break missingId;
      }

      id = R.id.reader_alertText;
      TextView readerAlertText = rootView.findViewById(id);
      if (readerAlertText == null) {
        break missingId;
      }

      id = R.id.reader_alretDntShowCheckBox;
      CheckBox readerAlretDntShowCheckBox = rootView.findViewById(id);
      if (readerAlretDntShowCheckBox == null) {
        break missingId;
      }

      id = R.id.reader_save_dialog_border;
      TextView readerSaveDialogBorder = rootView.findViewById(id);
      if (readerSaveDialogBorder == null) {
        break missingId;
      }

      id = R.id.reader_save_dialog_bottom_layout;
      LinearLayout readerSaveDialogBottomLayout = rootView.findViewById(id);
      if (readerSaveDialogBottomLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element; the six views found are passed in
      // constructor order.
      return new ReaderDialogAlertBinding((LinearLayout) rootView, readerAlertNegative,
          readerAlertPositive, readerAlertText, readerAlretDntShowCheckBox,
          readerSaveDialogBorder, readerSaveDialogBottomLayout);
    }
    // id is whichever ID was being looked up when the break fired. With all views but the bottom
    // layout present, it is R.id.reader_save_dialog_bottom_layout, and the exception message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
