/*
 * Holds typed references to the views of the item_student_list_layout layout, which has a
 * LinearLayout root. bind looks up six children by ID in a fixed order, stops at the first absent
 * one and throws with its resource name. The icon field is never looked up: it is the root itself,
 * so icon and getRoot() return the same object, and icon can never be reported missing. Both
 * inflate overloads reach bind, so their results carry the same guarantees.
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

public final class ItemStudentListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookview;

  @NonNull
  public final LinearLayout icon;

  @NonNull
  public final ImageView imageViewBookThumbnail;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView textViewBookName;

  private ItemStudentListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookview, @NonNull LinearLayout icon,
      @NonNull ImageView imageViewBookThumbnail, @NonNull ImageView menuIcon,
      @NonNull LinearLayout menuLayout, @NonNull ImageView micIcon,
      @NonNull TextView textViewBookName) {
    this.rootView = rootView;
    this.bookview = bookview;
    this.icon = icon;
    this.imageViewBookThumbnail = imageViewBookThumbnail;
    this.menuIcon = menuIcon;
    this.menuLayout = menuLayout;
    this.micIcon = micIcon;
    this.textViewBookName = textViewBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the root is added to it separately when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_student_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps it equal to the view being checked, so the error names
    // the first missing ID in the order bookview, imageViewBookThumbnail, menu_icon, menu_layout,
    // mic_icon, textViewBookName.
    missingId: {
      id = R.id.bookview;
      LinearLayout bookview = rootView.findViewById(id);
      if (bookview == null) {
        break missingId;
      }

      // The root layout itself is the "icon" view
      LinearLayout icon = (LinearLayout) rootView;

      id = R.id.imageViewBookThumbnail;
      ImageView imageViewBookThumbnail = rootView.findViewById(id);
      if (imageViewBookThumbnail == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = rootView.findViewById(id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.textViewBookName;
      TextView textViewBookName = rootView.findViewById(id);
      if (textViewBookName == null) {
        break missingId;
      }

      // rootView was already cast at the icon step, so a root that is not a LinearLayout throws
      // ClassCastException there, right after the bookview lookup and before the rest run.
      return new ItemStudentListLayoutBinding((LinearLayout) rootView, bookview, icon,
          imageViewBookThumbnail, menuIcon, menuLayout, micIcon, textViewBookName);
    }
    // getResourceName gives the full form, e.g. com.ralvatix.one.master.teacher:id/menu_icon, so
    // the message names package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
