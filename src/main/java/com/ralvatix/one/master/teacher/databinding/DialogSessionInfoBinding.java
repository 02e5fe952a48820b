/*
 * Gives typed access to the dialog_session_info tree, holding two buttons and a RecyclerView under
 * a LinearLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * finds each child once and throws on the first one absent. The binding only holds references; it
 * sets no adapter or layout manager on the RecyclerView.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogSessionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sessionCancelBtn;

  @NonNull
  public final Button sessionMuteAllBtn;

  /**
   * bind only locates this RecyclerView. Anything it displays depends on configuration done
   * elsewhere after binding.
   */
  @NonNull
  public final RecyclerView sessionParticipantsRV;

  /**
   * Reachable only from bind, so every field is non-null.
   */
  private DialogSessionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button sessionCancelBtn, @NonNull Button sessionMuteAllBtn,
      @NonNull RecyclerView sessionParticipantsRV) {
    this.rootView = rootView;
    this.sessionCancelBtn = sessionCancelBtn;
    this.sessionMuteAllBtn = sessionMuteAllBtn;
    this.sessionParticipantsRV = sessionParticipantsRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root for bind, while a non-null parent still gives
    // it layout parameters.
    View root = inflater.inflate(R.layout.dialog_session_info, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is sessionCancelBtn, sessionMuteAllBtn, sessionParticipantsRV, and the
    // first null exits the block with id on that view.
    missingId: {
      id = R.id.sessionCancelBtn;
      Button sessionCancelBtn = rootView.findViewById(id);
      if (sessionCancelBtn == null) {
        break missingId;
      }

      id = R.id.sessionMuteAllBtn;
      Button sessionMuteAllBtn = rootView.findViewById(id);
      if (sessionMuteAllBtn == null) {
        break missingId;
      }

      id = R.id.sessionParticipantsRV;
      RecyclerView sessionParticipantsRV = rootView.findViewById(id);
      if (sessionParticipantsRV == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogSessionInfoBinding((LinearLayout) rootView, sessionCancelBtn,
          sessionMuteAllBtn, sessionParticipantsRV);
    }
    // Example: if sessionMuteAllBtn is missing, id is R.id.sessionMuteAllBtn and
    // sessionParticipantsRV is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
