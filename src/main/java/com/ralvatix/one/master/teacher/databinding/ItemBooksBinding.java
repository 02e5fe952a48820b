/*
 * Binds the item_books layout: a LinearLayout root holding three ImageViews and one TextView,
 * exposed as final public fields. inflate creates the tree and delegates to bind; bind resolves
 * each child under the given root and builds the instance only when all four are found, so callers
 * never receive a partly filled binding.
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

public final class ItemBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final ImageView ivShareBook;

  @NonNull
  public final TextView tvBookName;

  private ItemBooksBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookCover,
      @NonNull ImageView ivSelection, @NonNull ImageView ivShareBook, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.ivSelection = ivSelection;
    this.ivShareBook = ivShareBook;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no parent layout
    // parameters and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooksBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_book_cover;
      // findViewById searches the root and its descendants depth first, so if two views share
      // iv_book_cover the first one reached is bound.
      ImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.iv_selection;
      ImageView ivSelection = rootView.findViewById(id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.iv_share_book;
      ImageView ivShareBook = rootView.findViewById(id);
      if (ivShareBook == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      return new ItemBooksBinding((LinearLayout) rootView, ivBookCover, ivSelection, ivShareBook,
          tvBookName);
    }
    // id is the last value assigned before the break; a missing iv_share_book, for example, is
    // reported even though the two views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
