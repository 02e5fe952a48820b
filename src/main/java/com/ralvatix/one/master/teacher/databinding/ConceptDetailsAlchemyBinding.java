/*
 * Binds the concept details panel: a LinearLayout root holding a heading TextView, a
 * JustifiedTextView for the body, cancel, zoom-in and zoom-out ImageButtons and a FrameLayout.
 * inflate builds the tree from R.layout.concept_details_alchemy and hands it to bind, which looks
 * up the six children in a fixed order. The binding is constructed only when all six are found, so
 * every public field is non-null once a caller holds an instance.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.textaligner.JustifiedTextView;

public final class ConceptDetailsAlchemyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton conceptDetailsCancelButton;

  @NonNull
  public final TextView conceptHeading;

  @NonNull
  public final JustifiedTextView conceptText;

  @NonNull
  public final ImageButton conceptZoomIn;

  @NonNull
  public final ImageButton conceptZoomOut;

  @NonNull
  public final FrameLayout gesture;

  private ConceptDetailsAlchemyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton conceptDetailsCancelButton, @NonNull TextView conceptHeading,
      @NonNull JustifiedTextView conceptText, @NonNull ImageButton conceptZoomIn,
      @NonNull ImageButton conceptZoomOut, @NonNull FrameLayout gesture) {
    this.rootView = rootView;
    this.conceptDetailsCancelButton = conceptDetailsCancelButton;
    this.conceptHeading = conceptHeading;
    this.conceptText = conceptText;
    this.conceptZoomIn = conceptZoomIn;
    this.conceptZoomOut = conceptZoomOut;
    this.gesture = gesture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the inflated root has no parent layout params and
   * is not added anywhere.
   */
  @NonNull
  public static ConceptDetailsAlchemyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConceptDetailsAlchemyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens just below only when
    // requested, which keeps bind working on the root view rather than on the parent that inflate
    // would otherwise return.
    View root = inflater.inflate(R.layout.concept_details_alchemy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConceptDetailsAlchemyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups stop at the first null; for example, if concept_zoomIn is absent, the cancel button,
    // heading and text are found, id holds R.id.concept_zoomIn, and the zoom-out button and
    // gesture frame are never searched.
    missingId: {
      id = R.id.concept_details_cancel_button;
      ImageButton conceptDetailsCancelButton = rootView.findViewById(id);
      if (conceptDetailsCancelButton == null) {
        break missingId;
      }

      id = R.id.concept_heading;
      TextView conceptHeading = rootView.findViewById(id);
      if (conceptHeading == null) {
        break missingId;
      }

      id = R.id.concept_text;
      JustifiedTextView conceptText = rootView.findViewById(id);
      if (conceptText == null) {
        break missingId;
      }

      id = R.id.concept_zoomIn;
      ImageButton conceptZoomIn = rootView.findViewById(id);
      if (conceptZoomIn == null) {
        break missingId;
      }

      id = R.id.concept_zoomOut;
      ImageButton conceptZoomOut = rootView.findViewById(id);
      if (conceptZoomOut == null) {
        break missingId;
      }

      id = R.id.gesture;
      FrameLayout gesture = rootView.findViewById(id);
      if (gesture == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all six children were found.
      return new ConceptDetailsAlchemyBinding((LinearLayout) rootView, conceptDetailsCancelButton,
          conceptHeading, conceptText, conceptZoomIn, conceptZoomOut, gesture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException although nothing was dereferenced, so
    // callers catching by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
