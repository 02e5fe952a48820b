/*
 * Binds magic_session_dialog_layout: a LinearLayout root with an ImageButton and a TextView.
 * inflate builds the tree and passes it to bind, which returns a binding only when both views are
 * found and otherwise throws a NullPointerException naming the missing one.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class MagicSessionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton macicDialogCloseIv;

  @NonNull
  public final TextView magicKeyTv;

  private MagicSessionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton macicDialogCloseIv, @NonNull TextView magicKeyTv) {
    this.rootView = rootView;
    this.macicDialogCloseIv = macicDialogCloseIv;
    this.magicKeyTv = magicKeyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicSessionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicSessionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.magic_session_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicSessionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order only affects the error: if both views are absent, the exception names
      // macic_dialog_close_iv because the block exits at the first null.
      id = R.id.macic_dialog_close_iv;
      ImageButton macicDialogCloseIv = rootView.findViewById(id);
      if (macicDialogCloseIv == null) {
        break missingId;
      }

      id = R.id.magic_key_tv;
      TextView magicKeyTv = rootView.findViewById(id);
      if (magicKeyTv == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast needs the root to be a LinearLayout.
      return new MagicSessionDialogLayoutBinding((LinearLayout) rootView, macicDialogCloseIv,
          magicKeyTv);
    }
    // The ID left in id is the failed lookup's, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
