/*
 * Binds the home_shelf layout, whose root is a FrameLayout, to sixteen child views: five buttons,
 * two grid views, two list views, one edit text, three text views and three linear layouts.
 * inflate builds the tree from R.layout.home_shelf and passes it to bind. bind finds each child by
 * ID in a fixed sequence and stops at the first absent one, throwing with that ID's resource name.
 * The constructor runs only after every lookup succeeds, so each public field is non-null for the
 * binding's whole life. Callers keep the binding and use its fields and getRoot instead of
 * repeating the lookups.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class HomeShelfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addShelfButton;

  /**
   * Field names are camel-cased forms of the IDs, so booksList is found under books_list, refList
   * under ref_list and txtCreateBin under txt_create_bin. Search the layout for the ID, not the
   * field name.
   */
  @NonNull
  public final GridView booksList;

  @NonNull
  public final Button buttonBbAllBooks;

  @NonNull
  public final Button buttonBbAllRecent;

  @NonNull
  public final Button buttonBbBinNameCancel;

  @NonNull
  public final Button buttonBbBinNameOk;

  /**
   * createBin, linearLayoutGetBinName and llPlayList are typed as LinearLayout because
   * findViewById's result is cast to the field's declared type. If one of these views becomes a
   * different class in the layout, this type must change too, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout createBin;

  @NonNull
  public final EditText editTextBbBinName;

  @NonNull
  public final GridView gridViewBbHorVer;

  @NonNull
  public final LinearLayout linearLayoutGetBinName;

  @NonNull
  public final LinearLayout llPlayList;

  @NonNull
  public final ListView playList;

  @NonNull
  public final ListView refList;

  @NonNull
  public final TextView textViewBbHomeTitle;

  @NonNull
  public final TextView textViewBookBinInfo;

  @NonNull
  public final TextView txtCreateBin;

  /**
   * The constructor is private and bind is its only caller, so each argument has already been
   * checked for null.
   */
  private HomeShelfBinding(@NonNull FrameLayout rootView, @NonNull Button addShelfButton,
      @NonNull GridView booksList, @NonNull Button buttonBbAllBooks,
      @NonNull Button buttonBbAllRecent, @NonNull Button buttonBbBinNameCancel,
      @NonNull Button buttonBbBinNameOk, @NonNull LinearLayout createBin,
      @NonNull EditText editTextBbBinName, @NonNull GridView gridViewBbHorVer,
      @NonNull LinearLayout linearLayoutGetBinName, @NonNull LinearLayout llPlayList,
      @NonNull ListView playList, @NonNull ListView refList, @NonNull TextView textViewBbHomeTitle,
      @NonNull TextView textViewBookBinInfo, @NonNull TextView txtCreateBin) {
    this.rootView = rootView;
    this.addShelfButton = addShelfButton;
    this.booksList = booksList;
    this.buttonBbAllBooks = buttonBbAllBooks;
    this.buttonBbAllRecent = buttonBbAllRecent;
    this.buttonBbBinNameCancel = buttonBbBinNameCancel;
    this.buttonBbBinNameOk = buttonBbBinNameOk;
    this.createBin = createBin;
    this.editTextBbBinName = editTextBbBinName;
    this.gridViewBbHorVer = gridViewBbHorVer;
    this.linearLayoutGetBinName = linearLayoutGetBinName;
    this.llPlayList = llPlayList;
    this.playList = playList;
    this.refList = refList;
    this.textViewBbHomeTitle = textViewBbHomeTitle;
    this.textViewBookBinInfo = textViewBookBinInfo;
    this.txtCreateBin = txtCreateBin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached to a container nor given layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without attaching the root. Attaching happens in the next step, which calls addView on
    // parent and so needs it to be non-null.
    View root = inflater.inflate(R.layout.home_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeShelfBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Reaching the return at the end of this block means all sixteen lookups succeeded. Any break
    // skips the return and lands on the throw below, with id still set to the ID of the failed
    // lookup.
    missingId: {
      id = R.id.addShelfButton;
      Button addShelfButton = rootView.findViewById(id);
      if (addShelfButton == null) {
        break missingId;
      }

      // If books_list and ref_list are both absent, the break here fires first, so the message
      // names books_list and the ref_list lookup never runs.
      id = R.id.books_list;
      GridView booksList = rootView.findViewById(id);
      if (booksList == null) {
        break missingId;
      }

      id = R.id.buttonBbAllBooks;
      Button buttonBbAllBooks = rootView.findViewById(id);
      if (buttonBbAllBooks == null) {
        break missingId;
      }

      id = R.id.buttonBbAllRecent;
      Button buttonBbAllRecent = rootView.findViewById(id);
      if (buttonBbAllRecent == null) {
        break missingId;
      }

      id = R.id.buttonBbBinNameCancel;
      Button buttonBbBinNameCancel = rootView.findViewById(id);
      if (buttonBbBinNameCancel == null) {
        break missingId;
      }

      id = R.id.buttonBbBinNameOk;
      Button buttonBbBinNameOk = rootView.findViewById(id);
      if (buttonBbBinNameOk == null) {
        break missingId;
      }

      id = R.id.createBin;
      LinearLayout createBin = rootView.findViewById(id);
      if (createBin == null) {
        break missingId;
      }

      id = R.id.editTextBbBinName;
      EditText editTextBbBinName = rootView.findViewById(id);
      if (editTextBbBinName == null) {
        break missingId;
      }

      id = R.id.gridViewBbHorVer;
      GridView gridViewBbHorVer = rootView.findViewById(id);
      if (gridViewBbHorVer == null) {
        break missingId;
      }

      id = R.id.linearLayoutGetBinName;
      LinearLayout linearLayoutGetBinName = rootView.findViewById(id);
      if (linearLayoutGetBinName == null) {
        break missingId;
      }

      id = R.id.llPlayList;
      LinearLayout llPlayList = rootView.findViewById(id);
      if (llPlayList == null) {
        break missingId;
      }

      id = R.id.playList;
      ListView playList = rootView.findViewById(id);
      if (playList == null) {
        break missingId;
      }

      id = R.id.ref_list;
      ListView refList = rootView.findViewById(id);
      if (refList == null) {
        break missingId;
      }

      id = R.id.textViewBbHomeTitle;
      TextView textViewBbHomeTitle = rootView.findViewById(id);
      if (textViewBbHomeTitle == null) {
        break missingId;
      }

      id = R.id.textViewBookBinInfo;
      TextView textViewBookBinInfo = rootView.findViewById(id);
      if (textViewBookBinInfo == null) {
        break missingId;
      }

      id = R.id.txt_create_bin;
      TextView txtCreateBin = rootView.findViewById(id);
      if (txtCreateBin == null) {
        break missingId;
      }

      // The FrameLayout cast matches getRoot's return type; a root of another class throws
      // ClassCastException here, even after every lookup has passed.
      return new HomeShelfBinding((FrameLayout) rootView, addShelfButton, booksList, buttonBbAllBooks,
          buttonBbAllRecent, buttonBbBinNameCancel, buttonBbBinNameOk, createBin, editTextBbBinName,
          gridViewBbHorVer, linearLayoutGetBinName, llPlayList, playList, refList, textViewBbHomeTitle,
          textViewBookBinInfo, txtCreateBin);
    }
    // getResourceName yields the "package:id/entry" form, for example
    // "com.ralvatix.one.master.teacher:id/books_list".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's promise that callers never receive a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
