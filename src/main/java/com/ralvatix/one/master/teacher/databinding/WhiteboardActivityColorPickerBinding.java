/*
 * Binds the whiteboard color-picker layout, looking up the same six ids as the other color-picker
 * binding in this document but inflating its own layout resource. The inflate methods load that
 * layout and hand the root to bind. bind constructs the binding only when every child is found and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.teacher.whiteboard.colorpicker.ColorPanelView;
import com.ralvatix.one.teacher.whiteboard.colorpicker.ColorPickerView;

public final class WhiteboardActivityColorPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonbar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ColorPanelView colorPanelNew;

  /**
   * Both panels are ColorPanelView, so only their ids tell them apart; the constructor call must
   * keep colorPanelNew before colorPanelOld.
   */
  @NonNull
  public final ColorPanelView colorPanelOld;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final Button okButton;

  private WhiteboardActivityColorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonbar, @NonNull Button cancelButton,
      @NonNull ColorPanelView colorPanelNew, @NonNull ColorPanelView colorPanelOld,
      @NonNull ColorPickerView colorPickerView, @NonNull Button okButton) {
    this.rootView = rootView;
    this.buttonbar = buttonbar;
    this.cancelButton = cancelButton;
    this.colorPanelNew = colorPanelNew;
    this.colorPanelOld = colorPanelOld;
    this.colorPickerView = colorPickerView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container; the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment returns the layout's top LinearLayout, which bind requires;
    // attaching to the parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.whiteboard_activity_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardActivityColorPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported,
    // for example buttonbar before okButton.
    missingId: {
      id = R.id.buttonbar;
      LinearLayout buttonbar = (LinearLayout) rootView.findViewById(id);
      if (buttonbar == null) {
        break missingId;
      }

      // id is reassigned before every lookup so the error path below names the one that failed.
      id = R.id.cancelButton;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.color_panel_new;
      ColorPanelView colorPanelNew = (ColorPanelView) rootView.findViewById(id);
      if (colorPanelNew == null) {
        break missingId;
      }

      id = R.id.color_panel_old;
      ColorPanelView colorPanelOld = (ColorPanelView) rootView.findViewById(id);
      if (colorPanelOld == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = (ColorPickerView) rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = (Button) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      return new WhiteboardActivityColorPickerBinding((LinearLayout) rootView, buttonbar,
          cancelButton, colorPanelNew, colorPanelOld, colorPickerView, okButton);
    }
    // Reached only through a break; getResourceName turns the failed id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
