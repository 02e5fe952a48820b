/*
 * Wraps the brush-size dialog layout and exposes its cancel button and its list of sizes as typed
 * fields. The inflate overloads create the view tree and pass it to bind. bind looks up the two
 * children by id, cancel button first, and either returns the binding or throws naming the first
 * absent id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class WhiteboardDialogBrushSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button brushSizeBtnCancel;

  @NonNull
  public final ListView brushSizeListView;

  private WhiteboardDialogBrushSizeBinding(@NonNull LinearLayout rootView,
      @NonNull Button brushSizeBtnCancel, @NonNull ListView brushSizeListView) {
    this.rootView = rootView;
    this.brushSizeBtnCancel = brushSizeBtnCancel;
    this.brushSizeListView = brushSizeListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardDialogBrushSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardDialogBrushSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching here keeps the return value the new root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.whiteboard_dialog_brush_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardDialogBrushSizeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a null list view lookup leaves id on its resource
    // and the message reports that name, not the button's.
    missingId: {
      id = R.id.brush_size_btn_cancel;
      Button brushSizeBtnCancel = rootView.findViewById(id);
      if (brushSizeBtnCancel == null) {
        break missingId;
      }

      id = R.id.brush_size_listView;
      ListView brushSizeListView = rootView.findViewById(id);
      if (brushSizeListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new WhiteboardDialogBrushSizeBinding((LinearLayout) rootView, brushSizeBtnCancel,
          brushSizeListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
