/*
 * Binds the attachment file selection layout: a header text, a RecyclerView for choosing items, an
 * accept image and a decline button. inflate produces the tree from
 * R.layout.file_selection_layout_for_attachment. bind then resolves the four children by ID in
 * order and stops at the first missing one. The constructor is reached only from bind, so every
 * field of a returned binding is non-null.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class FileSelectionLayoutForAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachItemsViewHeader;

  @NonNull
  public final RecyclerView attachmentItemSelectionGridView;

  /**
   * Accept is an ImageView while decline is a Button. The casts in bind require exactly these
   * types, or subclasses, in the layout.
   */
  @NonNull
  public final ImageView fileAttachAccept;

  @NonNull
  public final Button fileAttachDecline;

  private FileSelectionLayoutForAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachItemsViewHeader,
      @NonNull RecyclerView attachmentItemSelectionGridView, @NonNull ImageView fileAttachAccept,
      @NonNull Button fileAttachDecline) {
    this.rootView = rootView;
    this.attachItemsViewHeader = attachItemsViewHeader;
    this.attachmentItemSelectionGridView = attachmentItemSelectionGridView;
    this.fileAttachAccept = fileAttachAccept;
    this.fileAttachDecline = fileAttachDecline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSelectionLayoutForAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSelectionLayoutForAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. This keeps the returned root as the layout's LinearLayout
    // rather than the parent, and attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.file_selection_layout_for_attachment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSelectionLayoutForAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it.
    int id;
    missingId: {
      id = R.id.attach_items_view_header;
      TextView attachItemsViewHeader = (TextView) rootView.findViewById(id);
      if (attachItemsViewHeader == null) {
        break missingId;
      }

      // Unlike its neighbours, this ID is camelCase in the resource. The R field matches that
      // spelling exactly.
      id = R.id.attachmentItemSelectionGridView;
      RecyclerView attachmentItemSelectionGridView = (RecyclerView) rootView.findViewById(id);
      if (attachmentItemSelectionGridView == null) {
        break missingId;
      }

      id = R.id.file_attach_accept;
      ImageView fileAttachAccept = (ImageView) rootView.findViewById(id);
      if (fileAttachAccept == null) {
        break missingId;
      }

      id = R.id.file_attach_decline;
      Button fileAttachDecline = (Button) rootView.findViewById(id);
      if (fileAttachDecline == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout, or this cast
      // throws a ClassCastException.
      return new FileSelectionLayoutForAttachmentBinding((LinearLayout) rootView,
          attachItemsViewHeader, attachmentItemSelectionGridView, fileAttachAccept,
          fileAttachDecline);
    }
    // Converts the failed ID into its resource name so the exception message names the view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
