/*
 * Provides typed access to the dialog_selection_of_quizround_layout tree: two LinearLayouts and a
 * CardView under a LinearLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind resolves the three children by ID, and it returns a binding only if all are present.
 * The binding then exposes fixed references with no further lookups.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogSelectionOfQuizroundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contioueWithPreviousid;

  @NonNull
  public final LinearLayout createWithNewid;

  /**
   * Typed as the AndroidX CardView, so the view with ID start_cardview must be that class or a
   * subclass for the assignment in bind to hold.
   */
  @NonNull
  public final CardView startCardview;

  /**
   * Called only from bind, so all three references are non-null.
   */
  private DialogSelectionOfQuizroundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contioueWithPreviousid, @NonNull LinearLayout createWithNewid,
      @NonNull CardView startCardview) {
    this.rootView = rootView;
    this.contioueWithPreviousid = contioueWithPreviousid;
    this.createWithNewid = createWithNewid;
    this.startCardview = startCardview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionOfQuizroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectionOfQuizroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value returned and bound; parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_selection_of_quizround_layout, parent, false);
    // A null parent with attachToParent true makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectionOfQuizroundLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches contioue_with_previousid, then create_with_newid, then start_cardview, and breaks
    // at the first null with id left on that view.
    missingId: {
      id = R.id.contioue_with_previousid;
      LinearLayout contioueWithPreviousid = rootView.findViewById(id);
      if (contioueWithPreviousid == null) {
        break missingId;
      }

      id = R.id.create_with_newid;
      LinearLayout createWithNewid = rootView.findViewById(id);
      if (createWithNewid == null) {
        break missingId;
      }

      id = R.id.start_cardview;
      CardView startCardview = rootView.findViewById(id);
      if (startCardview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogSelectionOfQuizroundLayoutBinding((LinearLayout) rootView,
          contioueWithPreviousid, createWithNewid, startCardview);
    }
    // Example: if create_with_newid is absent, id equals R.id.create_with_newid here and
    // start_cardview is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
