/*
 * Binds a layout made of a single ColorPanelView that is itself the root, so no child lookup by id
 * is needed. The same view object fills both the root and preferencePreviewColorPanel, and getRoot
 * returns it typed as ColorPanelView.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.teacher.whiteboard.colorpicker.ColorPanelView;

public final class WhiteboardPreferencePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ColorPanelView rootView;

  @NonNull
  public final ColorPanelView preferencePreviewColorPanel;

  private WhiteboardPreferencePreviewLayoutBinding(@NonNull ColorPanelView rootView,
      @NonNull ColorPanelView preferencePreviewColorPanel) {
    this.rootView = rootView;
    this.preferencePreviewColorPanel = preferencePreviewColorPanel;
  }

  @Override
  @NonNull
  public ColorPanelView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardPreferencePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardPreferencePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the parent, which must then be
    // non-null, gets the root through addView.
    View root = inflater.inflate(R.layout.whiteboard_preference_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardPreferencePreviewLayoutBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView" before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id check because the panel is the root; a view of another type throws
    // ClassCastException here.
    ColorPanelView preferencePreviewColorPanel = (ColorPanelView) rootView;

    return new WhiteboardPreferencePreviewLayoutBinding((ColorPanelView) rootView,
        preferencePreviewColorPanel);
  }
}
