/*
 * Binds the custom_popup_menu layout: a LinearLayout root holding five TextViews, each kept in a
 * final public field. inflate creates the view tree and hands it to bind. bind resolves the five
 * ids in a fixed order and builds the binding only when all five are present. Otherwise it throws
 * a NullPointerException naming the first id it could not find.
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

public final class CustomPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuBookBin;

  @NonNull
  public final TextView menuBuzzer;

  @NonNull
  public final TextView menuMultimedia;

  @NonNull
  public final TextView menuPulse;

  @NonNull
  public final TextView menuWhiteboard;

  private CustomPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuBookBin,
      @NonNull TextView menuBuzzer, @NonNull TextView menuMultimedia, @NonNull TextView menuPulse,
      @NonNull TextView menuWhiteboard) {
    this.rootView = rootView;
    this.menuBookBin = menuBookBin;
    this.menuBuzzer = menuBuzzer;
    this.menuMultimedia = menuMultimedia;
    this.menuPulse = menuPulse;
    this.menuWhiteboard = menuWhiteboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This form returns a detached view, and the caller adds getRoot() wherever it belongs.
    // Because the parent is null, the inflater applies no layout_* attributes from the root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_popup_menu, parent, false);
    // Passing true with a null parent fails here with NullPointerException, since the inflater
    // itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both menu_buzzer and
    // menu_pulse were absent, id would still be R.id.menu_buzzer when the break lands. Only that
    // name is reported, and menu_multimedia and later ids are never searched.
    missingId: {
      id = R.id.menu_book_bin;
      TextView menuBookBin = rootView.findViewById(id);
      if (menuBookBin == null) {
        break missingId;
      }

      id = R.id.menu_buzzer;
      TextView menuBuzzer = rootView.findViewById(id);
      if (menuBuzzer == null) {
        break missingId;
      }

      id = R.id.menu_multimedia;
      TextView menuMultimedia = rootView.findViewById(id);
      if (menuMultimedia == null) {
        break missingId;
      }

      id = R.id.menu_pulse;
      TextView menuPulse = rootView.findViewById(id);
      if (menuPulse == null) {
        break missingId;
      }

      id = R.id.menu_whiteboard;
      TextView menuWhiteboard = rootView.findViewById(id);
      if (menuWhiteboard == null) {
        break missingId;
      }

      return new CustomPopupMenuBinding((LinearLayout) rootView, menuBookBin, menuBuzzer,
          menuMultimedia, menuPulse, menuWhiteboard);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends in a
    // name such as id/menu_buzzer rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
