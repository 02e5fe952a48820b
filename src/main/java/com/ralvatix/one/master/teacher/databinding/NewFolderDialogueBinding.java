/*
 * Binds the four required views of the new_folder_dialogue layout: a header text, a folder-name
 * input and two image buttons, all under a LinearLayout root. inflate builds the tree and passes
 * it to bind, which finds each id in order and throws naming the first one absent.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class NewFolderDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enterTextDialogHeaderTextV;

  @NonNull
  public final EditText folderName;

  @NonNull
  public final ImageButton imageButtonBinCreationCancel;

  @NonNull
  public final ImageButton imageButtonBinCreationOk;

  /**
   * Reached only through bind, after all four lookups returned non-null.
   */
  private NewFolderDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enterTextDialogHeaderTextV, @NonNull EditText folderName,
      @NonNull ImageButton imageButtonBinCreationCancel,
      @NonNull ImageButton imageButtonBinCreationOk) {
    this.rootView = rootView;
    this.enterTextDialogHeaderTextV = enterTextDialogHeaderTextV;
    this.folderName = folderName;
    this.imageButtonBinCreationCancel = imageButtonBinCreationCancel;
    this.imageButtonBinCreationOk = imageButtonBinCreationOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFolderDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFolderDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens on the next lines and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_folder_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFolderDialogueBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. For example, if folderName is missing, the
    // ImageButton ids after it are never searched.
    missingId: {
      id = R.id.enterText_dialog_headerTextV;
      TextView enterTextDialogHeaderTextV = (TextView) rootView.findViewById(id);
      if (enterTextDialogHeaderTextV == null) {
        break missingId;
      }

      id = R.id.folderName;
      EditText folderName = (EditText) rootView.findViewById(id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.imageButtonBinCreationCancel;
      ImageButton imageButtonBinCreationCancel = (ImageButton) rootView.findViewById(id);
      if (imageButtonBinCreationCancel == null) {
        break missingId;
      }

      id = R.id.imageButtonBinCreationOk;
      ImageButton imageButtonBinCreationOk = (ImageButton) rootView.findViewById(id);
      if (imageButtonBinCreationOk == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new NewFolderDialogueBinding((LinearLayout) rootView, enterTextDialogHeaderTextV,
          folderName, imageButtonBinCreationCancel, imageButtonBinCreationOk);
    }
    // Converts the failing id to its resource name, such as "<package>:id/folderName", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
