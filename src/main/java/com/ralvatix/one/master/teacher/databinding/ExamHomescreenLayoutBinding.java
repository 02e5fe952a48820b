/*
 * Binds the exam home screen layout to typed fields. inflate builds the view tree from
 * R.layout.exam_homescreen_layout and passes it to bind, which finds each required child by ID and
 * stores it in a final field. A caller can either inflate through this class or pass an already
 * inflated root to bind; both paths end in bind. The bottom and top bars are exposed as
 * LayoutBottomBarBinding and LayoutTopBarBinding objects rather than plain views, so their
 * children are reached through those objects. If any required view is absent, bind throws instead
 * of returning a partly filled binding.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ExamHomescreenLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout. The layout's top element must be a
   * RelativeLayout, or bind fails with a ClassCastException before any binding is returned.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the bottom bar's own binding, not the raw view, so its child views are reached through
   * this object.
   */
  @NonNull
  public final LayoutBottomBarBinding bbExams;

  @NonNull
  public final View dummy;

  @NonNull
  public final LinearLayout examDeleteLayout;

  /**
   * This class only holds the list view. Nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView examMasterList;

  @NonNull
  public final LinearLayout examProgressLayout;

  @NonNull
  public final LinearLayout examShareLayout;

  @NonNull
  public final LinearLayout examStartLayout;

  @NonNull
  public final LinearLayout examViewAnalyticsLayout;

  @NonNull
  public final LinearLayout examViewLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ScrollView svTop;

  @NonNull
  public final LayoutTopBarBinding tbExams;

  @NonNull
  public final TextView tvDownloadExams;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView txtDeleteExam;

  @NonNull
  public final TextView txtProgressExam;

  @NonNull
  public final TextView txtSelectExam;

  @NonNull
  public final TextView txtShareResult;

  @NonNull
  public final TextView txtStartExam;

  @NonNull
  public final TextView txtViewAnalytics;

  @NonNull
  public final TextView txtViewExam;

  /**
   * The constructor is private, so instances come only from bind. bind checks every looked-up view
   * for null before calling it.
   */
  private ExamHomescreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBottomBarBinding bbExams, @NonNull View dummy,
      @NonNull LinearLayout examDeleteLayout, @NonNull RecyclerView examMasterList,
      @NonNull LinearLayout examProgressLayout, @NonNull LinearLayout examShareLayout,
      @NonNull LinearLayout examStartLayout, @NonNull LinearLayout examViewAnalyticsLayout,
      @NonNull LinearLayout examViewLayout, @NonNull LinearLayout llBottom,
      @NonNull ScrollView svTop, @NonNull LayoutTopBarBinding tbExams,
      @NonNull TextView tvDownloadExams, @NonNull TextView tvExamTitle,
      @NonNull TextView txtDeleteExam, @NonNull TextView txtProgressExam,
      @NonNull TextView txtSelectExam, @NonNull TextView txtShareResult,
      @NonNull TextView txtStartExam, @NonNull TextView txtViewAnalytics,
      @NonNull TextView txtViewExam) {
    this.rootView = rootView;
    this.bbExams = bbExams;
    this.dummy = dummy;
    this.examDeleteLayout = examDeleteLayout;
    this.examMasterList = examMasterList;
    this.examProgressLayout = examProgressLayout;
    this.examShareLayout = examShareLayout;
    this.examStartLayout = examStartLayout;
    this.examViewAnalyticsLayout = examViewAnalyticsLayout;
    this.examViewLayout = examViewLayout;
    this.llBottom = llBottom;
    this.svTop = svTop;
    this.tbExams = tbExams;
    this.tvDownloadExams = tvDownloadExams;
    this.tvExamTitle = tvExamTitle;
    this.txtDeleteExam = txtDeleteExam;
    this.txtProgressExam = txtProgressExam;
    this.txtSelectExam = txtSelectExam;
    this.txtShareResult = txtShareResult;
    this.txtStartExam = txtStartExam;
    this.txtViewAnalytics = txtViewAnalytics;
    this.txtViewExam = txtViewExam;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere. The caller must add it to a parent.
   */
  @NonNull
  public static ExamHomescreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamHomescreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attaching is always false. The parent still supplies layout params
    // for the root, and inflate then returns the layout's own root instead of the parent, which is
    // what bind needs. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.exam_homescreen_layout, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamHomescreenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Control reaches
    // the throw below only with id set to the first missing view.
    missingId: {
      id = R.id.bb_exams;
      View bbExams = rootView.findViewById(id);
      if (bbExams == null) {
        break missingId;
      }
      // Wraps the found bar view in its own binding. Any exception thrown there propagates before
      // the remaining lookups run.
      LayoutBottomBarBinding bbExams_binding = LayoutBottomBarBinding.bind(bbExams);
      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.exam_delete_layout;
      // The cast runs before the null check. A view found under this ID but of another type throws
      // a ClassCastException instead of the missing-view error.
      LinearLayout examDeleteLayout = (LinearLayout) rootView.findViewById(id);
      if (examDeleteLayout == null) {
        break missingId;
      }

      id = R.id.exam_master_list;
      RecyclerView examMasterList = (RecyclerView) rootView.findViewById(id);
      if (examMasterList == null) {
        break missingId;
      }

      id = R.id.exam_progress_layout;
      LinearLayout examProgressLayout = (LinearLayout) rootView.findViewById(id);
      if (examProgressLayout == null) {
        break missingId;
      }

      id = R.id.exam_share_layout;
      LinearLayout examShareLayout = (LinearLayout) rootView.findViewById(id);
      if (examShareLayout == null) {
        break missingId;
      }

      id = R.id.exam_start_layout;
      LinearLayout examStartLayout = (LinearLayout) rootView.findViewById(id);
      if (examStartLayout == null) {
        break missingId;
      }

      id = R.id.exam_view_analytics_layout;
      LinearLayout examViewAnalyticsLayout = (LinearLayout) rootView.findViewById(id);
      if (examViewAnalyticsLayout == null) {
        break missingId;
      }

      id = R.id.exam_view_layout;
      LinearLayout examViewLayout = (LinearLayout) rootView.findViewById(id);
      if (examViewLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sv_top;
      ScrollView svTop = (ScrollView) rootView.findViewById(id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.tb_exams;
      View tbExams = rootView.findViewById(id);
      if (tbExams == null) {
        break missingId;
      }
      // Like the bottom bar, the top bar view is wrapped in its own binding object before the
      // lookups continue.
      LayoutTopBarBinding tbExams_binding = LayoutTopBarBinding.bind(tbExams);
      id = R.id.tv_download_exams;
      TextView tvDownloadExams = (TextView) rootView.findViewById(id);
      if (tvDownloadExams == null) {
        break missingId;
      }

      id = R.id.tv_exam_title;
      TextView tvExamTitle = (TextView) rootView.findViewById(id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.txt_delete_exam;
      TextView txtDeleteExam = (TextView) rootView.findViewById(id);
      if (txtDeleteExam == null) {
        break missingId;
      }

      id = R.id.txt_progress_exam;
      TextView txtProgressExam = (TextView) rootView.findViewById(id);
      if (txtProgressExam == null) {
        break missingId;
      }

      id = R.id.txt_select_exam;
      TextView txtSelectExam = (TextView) rootView.findViewById(id);
      if (txtSelectExam == null) {
        break missingId;
      }

      id = R.id.txt_share_result;
      TextView txtShareResult = (TextView) rootView.findViewById(id);
      if (txtShareResult == null) {
        break missingId;
      }

      id = R.id.txt_start_exam;
      TextView txtStartExam = (TextView) rootView.findViewById(id);
      if (txtStartExam == null) {
        break missingId;
      }

      id = R.id.txt_view_analytics;
      TextView txtViewAnalytics = (TextView) rootView.findViewById(id);
      if (txtViewAnalytics == null) {
        break missingId;
      }

      id = R.id.txt_view_exam;
      TextView txtViewExam = (TextView) rootView.findViewById(id);
      if (txtViewExam == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view. The root cast here is the last point that
      // can fail.
      return new ExamHomescreenLayoutBinding((RelativeLayout) rootView, bbExams_binding, dummy,
          examDeleteLayout, examMasterList, examProgressLayout, examShareLayout, examStartLayout,
          examViewAnalyticsLayout, examViewLayout, llBottom, svTop, tbExams_binding, tvDownloadExams,
          tvExamTitle, txtDeleteExam, txtProgressExam, txtSelectExam, txtShareResult, txtStartExam,
          txtViewAnalytics, txtViewExam);
    }
    // Turns the numeric ID into its resource name in the form package:type/entry. For example, if
    // tv_exam_title were missing, the message would end in id/tv_exam_title instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups stop at the first gap, so the message names only one missing view even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
