/*
 * Binds the views of the activity_book_bin_new layout to typed fields so callers avoid repeated
 * lookups. Either inflate method builds the layout and hands its root to bind, which looks up each
 * required child by ID, in a fixed order. If every lookup succeeds, the found views go into a new
 * immutable instance. The first lookup that returns null stops the search and throws with that
 * view's resource name. The bottom bar is bound through its own nested binding class rather than
 * as a plain view.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityBookBinNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the passed view to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a raw view: bind wraps the view found under bb_books with
   * LayoutBottomBarBinding.bind, so its children are reached as bbBooks.field.
   */
  @NonNull
  public final LayoutBottomBarBinding bbBooks;

  @NonNull
  public final TextView btnCreateBin;

  @NonNull
  public final View dummy;

  @NonNull
  public final EditText etBinName;

  @NonNull
  public final RecyclerView gvBooks;

  @NonNull
  public final ImageView ivConfirmBin;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCreateBin0;

  @NonNull
  public final LinearLayout llCreateBin1;

  @NonNull
  public final LinearLayout llCreateBin2;

  @NonNull
  public final ScrollView svTop;

  @NonNull
  public final TextView tvBookBinTitle;

  @NonNull
  public final TextView tvCancel1;

  @NonNull
  public final TextView tvCancel2;

  @NonNull
  public final TextView tvCreateBin;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every field was
   * found and is non-null.
   */
  private ActivityBookBinNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBottomBarBinding bbBooks, @NonNull TextView btnCreateBin, @NonNull View dummy,
      @NonNull EditText etBinName, @NonNull RecyclerView gvBooks, @NonNull ImageView ivConfirmBin,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCreateBin0, @NonNull LinearLayout llCreateBin1,
      @NonNull LinearLayout llCreateBin2, @NonNull ScrollView svTop,
      @NonNull TextView tvBookBinTitle, @NonNull TextView tvCancel1, @NonNull TextView tvCancel2,
      @NonNull TextView tvCreateBin) {
    this.rootView = rootView;
    this.bbBooks = bbBooks;
    this.btnCreateBin = btnCreateBin;
    this.dummy = dummy;
    this.etBinName = etBinName;
    this.gvBooks = gvBooks;
    this.ivConfirmBin = ivConfirmBin;
    this.ivSearch = ivSearch;
    this.llBottom = llBottom;
    this.llCreateBin0 = llCreateBin0;
    this.llCreateBin1 = llCreateBin1;
    this.llCreateBin2 = llCreateBin2;
    this.svTop = svTop;
    this.tvBookBinTitle = tvBookBinTitle;
    this.tvCancel1 = tvCancel1;
    this.tvCancel2 = tvCancel2;
    this.tvCreateBin = tvCreateBin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookBinNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in a hierarchy
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBinNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view, so one addView runs only when asked; attachToParent true with a null parent throws on
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_book_bin_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBinNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw below,
    // giving one shared failure path for all sixteen lookups.
    missingId: {
      id = R.id.bb_books;
      View bbBooks = rootView.findViewById(id);
      if (bbBooks == null) {
        break missingId;
      }
      // This call runs that class's own required-view checks, so a missing child inside the bottom
      // bar fails there, before btn_create_bin is even looked up.
      LayoutBottomBarBinding binding_bbBooks = LayoutBottomBarBinding.bind(bbBooks);

      id = R.id.btn_create_bin;
      TextView btnCreateBin = rootView.findViewById(id);
      if (btnCreateBin == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.et_bin_name;
      EditText etBinName = rootView.findViewById(id);
      if (etBinName == null) {
        break missingId;
      }

      id = R.id.gv_books;
      RecyclerView gvBooks = rootView.findViewById(id);
      if (gvBooks == null) {
        break missingId;
      }

      id = R.id.iv_confirm_bin;
      ImageView ivConfirmBin = rootView.findViewById(id);
      if (ivConfirmBin == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_create_bin_0;
      LinearLayout llCreateBin0 = rootView.findViewById(id);
      if (llCreateBin0 == null) {
        break missingId;
      }

      id = R.id.ll_create_bin_1;
      LinearLayout llCreateBin1 = rootView.findViewById(id);
      if (llCreateBin1 == null) {
        break missingId;
      }

      id = R.id.ll_create_bin_2;
      LinearLayout llCreateBin2 = rootView.findViewById(id);
      if (llCreateBin2 == null) {
        break missingId;
      }

      id = R.id.sv_top;
      ScrollView svTop = rootView.findViewById(id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.tv_book_bin_title;
      TextView tvBookBinTitle = rootView.findViewById(id);
      if (tvBookBinTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel_1;
      TextView tvCancel1 = rootView.findViewById(id);
      if (tvCancel1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_2;
      TextView tvCancel2 = rootView.findViewById(id);
      if (tvCancel2 == null) {
        break missingId;
      }

      id = R.id.tv_create_bin;
      TextView tvCreateBin = rootView.findViewById(id);
      if (tvCreateBin == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if rootView is not a RelativeLayout, even
      // though every child lookup succeeded.
      return new ActivityBookBinNewBinding((RelativeLayout) rootView, binding_bbBooks, btnCreateBin,
          dummy, etBinName, gvBooks, ivConfirmBin, ivSearch, llBottom, llCreateBin0, llCreateBin1,
          llCreateBin2, svTop, tvBookBinTitle, tvCancel1, tvCancel2, tvCreateBin);
    }
    // getResourceName returns the full package:type/entry form of the ID last assigned, so if
    // et_bin_name were absent the message would end in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
