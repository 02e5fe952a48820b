/*
 * Wraps the dialog_exam_choice_for_analytics_layout view tree in an object that holds typed
 * references to its root LinearLayout and eight child LinearLayouts, so callers do not repeat
 * findViewById calls. Callers get an instance either from an inflate overload or from bind. Each
 * inflate overload builds the tree and passes its root to bind. Calling bind directly works on a
 * root the caller already has. bind looks up every required child once, and after that the
 * instance only returns the same final references.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogExamChoiceForAnalyticsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed LinearLayout because bind casts the root
   * it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aspectAnalysisReport;

  @NonNull
  public final LinearLayout buringQuestionReport;

  @NonNull
  public final LinearLayout detailsAnaylsisReport;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout viewMarksReport;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument was found and is non-null.
   */
  private DialogExamChoiceForAnalyticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aspectAnalysisReport, @NonNull LinearLayout buringQuestionReport,
      @NonNull LinearLayout detailsAnaylsisReport, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout viewMarksReport) {
    this.rootView = rootView;
    this.aspectAnalysisReport = aspectAnalysisReport;
    this.buringQuestionReport = buringQuestionReport;
    this.detailsAnaylsisReport = detailsAnaylsisReport;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.viewMarksReport = viewMarksReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamChoiceForAnalyticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout parameters from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamChoiceForAnalyticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // parameters. It also makes inflate return the new root rather than the parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.dialog_exam_choice_for_analytics_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamChoiceForAnalyticsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the block breaks, id
    // still holds the first absent view; the checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.aspect_analysis_report;
      LinearLayout aspectAnalysisReport = rootView.findViewById(id);
      if (aspectAnalysisReport == null) {
        break missingId;
      }

      id = R.id.buring_question_report;
      LinearLayout buringQuestionReport = rootView.findViewById(id);
      if (buringQuestionReport == null) {
        break missingId;
      }

      id = R.id.details_anaylsis_report;
      LinearLayout detailsAnaylsisReport = rootView.findViewById(id);
      if (detailsAnaylsisReport == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.view_marks_report;
      LinearLayout viewMarksReport = rootView.findViewById(id);
      if (viewMarksReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogExamChoiceForAnalyticsLayoutBinding((LinearLayout) rootView,
          aspectAnalysisReport, buringQuestionReport, detailsAnaylsisReport, layout1, layout2,
          layout3, layout4, viewMarksReport);
    }
    // Example: if aspect_analysis_report through layout2 are found but layout3 is not, the block
    // exits with id equal to R.id.layout3, and the message ends with that ID's full resource name,
    // telling which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
