/*
 * Binds the color picker dialog layout, whose root is a RelativeLayout, to typed references for
 * the picker view and two color panels, one held as new and one as old. Inflating goes through
 * bind, which resolves the three children in the order new panel, old panel, picker. It throws
 * NullPointerException naming the first id it cannot find. Both panel fields share the
 * ColorPanelView type, so only the id tells them apart.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.teacher.whiteboard.colorpicker.ColorPanelView;
import com.ralvatix.one.teacher.whiteboard.colorpicker.ColorPickerView;

public final class WhiteboardDialogColorPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorPanelView colorPanelNew;

  @NonNull
  public final ColorPanelView colorPanelOld;

  @NonNull
  public final ColorPickerView colorPickerView;

  private WhiteboardDialogColorPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPanelView colorPanelNew, @NonNull ColorPanelView colorPanelOld,
      @NonNull ColorPickerView colorPickerView) {
    this.rootView = rootView;
    this.colorPanelNew = colorPanelNew;
    this.colorPanelOld = colorPanelOld;
    this.colorPickerView = colorPickerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only for layout params; adding to it is done separately, so
    // the returned root is the layout and not the parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.whiteboard_dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardDialogColorPickerBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the block is left with id still set to that view's id; for example, a
    // layout lacking color_panel_old exits after the second lookup and the message reports that
    // id.
    missingId: {
      id = R.id.color_panel_new;
      ColorPanelView colorPanelNew = rootView.findViewById(id);
      if (colorPanelNew == null) {
        break missingId;
      }

      id = R.id.color_panel_old;
      ColorPanelView colorPanelOld = rootView.findViewById(id);
      if (colorPanelOld == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new WhiteboardDialogColorPickerBinding((RelativeLayout) rootView, colorPanelNew,
          colorPanelOld, colorPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
