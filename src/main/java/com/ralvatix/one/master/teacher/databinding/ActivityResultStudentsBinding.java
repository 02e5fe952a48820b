/*
 * Binds the activity_result_students layout, a LinearLayout root whose nineteen bound descendants
 * are held as final public fields: seven LinearLayouts, a ListView, a WebView, an ImageView, eight
 * TextViews and a plain View. Both inflate overloads inflate the layout and end in bind, and bind
 * can also be used on a tree the caller already has. bind requires every one of the nineteen ids
 * to resolve, checking them in field order, and throws a NullPointerException naming the first
 * that does not. The returned object keeps the same references for its lifetime, so code holding
 * it reaches these views without further id searches.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

@SuppressWarnings("all")
public final class ActivityResultStudentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LeftLayout;

  /**
   * A ListView; no adapter is set here, so it shows no rows until a caller supplies one.
   */
  @NonNull
  public final ListView LeftListViewForStudentResult;

  @NonNull
  public final LinearLayout RightBottomLayout;

  @NonNull
  public final LinearLayout RightLayout;

  /**
   * Declared and cast as a WebView rather than a ListView, so code using it works through WebView
   * methods such as loading content, not through an adapter.
   */
  @NonNull
  public final WebView RightListViewForStudentResult;

  @NonNull
  public final LinearLayout RightTopFooterLayout;

  @NonNull
  public final LinearLayout RightTopFooterLayout1;

  @NonNull
  public final LinearLayout RightTopFooterLayoutSomeTextView;

  @NonNull
  public final LinearLayout RightTopLayout;

  @NonNull
  public final ImageView StudentPhotForProfile;

  @NonNull
  public final TextView StudentResultClass;

  @NonNull
  public final TextView StudentResultDateTime;

  @NonNull
  public final TextView StudentResultFirstName;

  @NonNull
  public final TextView StudentResultMark;

  @NonNull
  public final TextView StudentResultRollNo;

  @NonNull
  public final TextView StudentResultSubjectTopic;

  @NonNull
  public final TextView StudentResultYear;

  /**
   * Typed as plain View, so bind stores whatever view carries the dummy id without a cast, and any
   * view class satisfies the lookup.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final TextView tvExamName;

  /**
   * Private; bind is its only caller, and it calls it only once all nineteen lookups have returned
   * non-null views.
   */
  private ActivityResultStudentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LeftLayout, @NonNull ListView LeftListViewForStudentResult,
      @NonNull LinearLayout RightBottomLayout, @NonNull LinearLayout RightLayout,
      @NonNull WebView RightListViewForStudentResult, @NonNull LinearLayout RightTopFooterLayout,
      @NonNull LinearLayout RightTopFooterLayout1,
      @NonNull LinearLayout RightTopFooterLayoutSomeTextView,
      @NonNull LinearLayout RightTopLayout, @NonNull ImageView StudentPhotForProfile,
      @NonNull TextView StudentResultClass, @NonNull TextView StudentResultDateTime,
      @NonNull TextView StudentResultFirstName, @NonNull TextView StudentResultMark,
      @NonNull TextView StudentResultRollNo, @NonNull TextView StudentResultSubjectTopic,
      @NonNull TextView StudentResultYear, @NonNull View dummy, @NonNull TextView tvExamName) {
    this.rootView = rootView;
    this.LeftLayout = LeftLayout;
    this.LeftListViewForStudentResult = LeftListViewForStudentResult;
    this.RightBottomLayout = RightBottomLayout;
    this.RightLayout = RightLayout;
    this.RightListViewForStudentResult = RightListViewForStudentResult;
    this.RightTopFooterLayout = RightTopFooterLayout;
    this.RightTopFooterLayout1 = RightTopFooterLayout1;
    this.RightTopFooterLayoutSomeTextView = RightTopFooterLayoutSomeTextView;
    this.RightTopLayout = RightTopLayout;
    this.StudentPhotForProfile = StudentPhotForProfile;
    this.StudentResultClass = StudentResultClass;
    this.StudentResultDateTime = StudentResultDateTime;
    this.StudentResultFirstName = StudentResultFirstName;
    this.StudentResultMark = StudentResultMark;
    this.StudentResultRollNo = StudentResultRollNo;
    this.StudentResultSubjectTopic = StudentResultSubjectTopic;
    this.StudentResultYear = StudentResultYear;
    this.dummy = dummy;
    this.tvExamName = tvExamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout parameters from a
   * container; the caller places the returned getRoot() wherever it chooses.
   */
  @NonNull
  public static ActivityResultStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; passing parent only supplies layout parameters,
    // and the explicit addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_result_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultStudentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so when a check breaks out of this block id names
    // exactly the view that failed, and views found before it are discarded. For example, if
    // tv_exam_name is the only absent id, eighteen lookups succeed and the exception still reports
    // tv_exam_name.
    missingId: {
      id = R.id.LeftLayout;
      LinearLayout LeftLayout = (LinearLayout) rootView.findViewById(id);
      if (LeftLayout == null) {
        break missingId;
      }

      id = R.id.LeftListViewForStudentResult;
      ListView LeftListViewForStudentResult = (ListView) rootView.findViewById(id);
      if (LeftListViewForStudentResult == null) {
        break missingId;
      }

      id = R.id.RightBottomLayout;
      LinearLayout RightBottomLayout = (LinearLayout) rootView.findViewById(id);
      if (RightBottomLayout == null) {
        break missingId;
      }

      id = R.id.RightLayout;
      LinearLayout RightLayout = (LinearLayout) rootView.findViewById(id);
      if (RightLayout == null) {
        break missingId;
      }

      id = R.id.RightListViewForStudentResult;
      WebView RightListViewForStudentResult = (WebView) rootView.findViewById(id);
      if (RightListViewForStudentResult == null) {
        break missingId;
      }

      id = R.id.RightTopFooterLayout;
      LinearLayout RightTopFooterLayout = (LinearLayout) rootView.findViewById(id);
      if (RightTopFooterLayout == null) {
        break missingId;
      }

      id = R.id.RightTopFooterLayout1;
      LinearLayout RightTopFooterLayout1 = (LinearLayout) rootView.findViewById(id);
      if (RightTopFooterLayout1 == null) {
        break missingId;
      }

      id = R.id.RightTopFooterLayoutSomeTextView;
      LinearLayout RightTopFooterLayoutSomeTextView = (LinearLayout) rootView.findViewById(id);
      if (RightTopFooterLayoutSomeTextView == null) {
        break missingId;
      }

      id = R.id.RightTopLayout;
      LinearLayout RightTopLayout = (LinearLayout) rootView.findViewById(id);
      if (RightTopLayout == null) {
        break missingId;
      }

      id = R.id.StudentPhotForProfile;
      ImageView StudentPhotForProfile = (ImageView) rootView.findViewById(id);
      if (StudentPhotForProfile == null) {
        break missingId;
      }

      // Several resource ids use underscores, such as Student_Result_Class, while the matching
      // fields drop them; renaming an id in the layout means changing the R.id reference here, not
      // the field name.
      id = R.id.Student_Result_Class;
      TextView StudentResultClass = (TextView) rootView.findViewById(id);
      if (StudentResultClass == null) {
        break missingId;
      }

      id = R.id.Student_Result_dateTime;
      TextView StudentResultDateTime = (TextView) rootView.findViewById(id);
      if (StudentResultDateTime == null) {
        break missingId;
      }

      id = R.id.Student_Result_FirstName;
      TextView StudentResultFirstName = (TextView) rootView.findViewById(id);
      if (StudentResultFirstName == null) {
        break missingId;
      }

      id = R.id.StudentResultMark;
      TextView StudentResultMark = (TextView) rootView.findViewById(id);
      if (StudentResultMark == null) {
        break missingId;
      }

      id = R.id.Student_Result_RollNo;
      TextView StudentResultRollNo = (TextView) rootView.findViewById(id);
      if (StudentResultRollNo == null) {
        break missingId;
      }

      id = R.id.StudentResultSubjectTopic;
      TextView StudentResultSubjectTopic = (TextView) rootView.findViewById(id);
      if (StudentResultSubjectTopic == null) {
        break missingId;
      }

      id = R.id.Student_Result_Year;
      TextView StudentResultYear = (TextView) rootView.findViewById(id);
      if (StudentResultYear == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = (TextView) rootView.findViewById(id);
      if (tvExamName == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; casting rootView to LinearLayout throws
      // ClassCastException if the layout's top element is any other type.
      return new ActivityResultStudentsBinding((LinearLayout) rootView, LeftLayout,
          LeftListViewForStudentResult, RightBottomLayout, RightLayout,
          RightListViewForStudentResult, RightTopFooterLayout, RightTopFooterLayout1,
          RightTopFooterLayoutSomeTextView, RightTopLayout, StudentPhotForProfile,
          StudentResultClass, StudentResultDateTime, StudentResultFirstName, StudentResultMark,
          StudentResultRollNo, StudentResultSubjectTopic, StudentResultYear, dummy, tvExamName);
    }
    // getResourceName converts the numeric id into its full resource name for the message; the
    // block above assigns id before every break, so it always holds the failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
