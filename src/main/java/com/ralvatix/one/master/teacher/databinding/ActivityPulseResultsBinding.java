/*
 * Gathers the views of the activity_pulse_results layout into one object of final, typed fields,
 * so callers reach each view without their own lookups. Both inflate overloads build the view tree
 * and pass its root to bind, which is the only caller of the private constructor. bind looks up
 * every id in a fixed order and throws on the first absent one, so an instance exists only when
 * every view was found. Apart from a nested top-bar binding, most fields come in repeating sets
 * for the letters A to E.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. Each instance only
 * holds references: all lookups happen once, in bind, and the fields never change afterwards.
 */
public final class ActivityPulseResultsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is RelativeLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;
  /**
   * dummy and dummy2 are looked up as plain View, so no widget-specific methods are available on
   * them without a cast.
   */
  @NonNull
  public final android.view.View dummy;
  @NonNull
  public final android.view.View dummy2;
  @NonNull
  public final ImageView ivCloseResults;
  /**
   * rlARes through rlERes give one RelativeLayout for each letter A to E, matching the letters in
   * the TextView fields below.
   */
  @NonNull
  public final RelativeLayout rlARes;
  @NonNull
  public final RelativeLayout rlBRes;
  @NonNull
  public final RelativeLayout rlCRes;
  @NonNull
  public final RelativeLayout rlDRes;
  @NonNull
  public final RelativeLayout rlERes;
  @NonNull
  public final RelativeLayout rlTop;
  /**
   * This field holds a nested LayoutTopBarBinding rather than a View, so the top bar's own views
   * are reached through that binding's fields.
   */
  @NonNull
  public final LayoutTopBarBinding tbPulseResults;
  /**
   * The five suffixes Answer, Perc, Ratio, Res and Title repeat for each letter A through E,
   * giving 25 TextView fields whose names differ only in that letter.
   */
  @NonNull
  public final TextView tvAAnswer;
  @NonNull
  public final TextView tvAPerc;
  @NonNull
  public final TextView tvARatio;
  @NonNull
  public final TextView tvARes;
  @NonNull
  public final TextView tvATitle;
  @NonNull
  public final TextView tvBAnswer;
  @NonNull
  public final TextView tvBPerc;
  @NonNull
  public final TextView tvBRatio;
  @NonNull
  public final TextView tvBRes;
  @NonNull
  public final TextView tvBTitle;
  @NonNull
  public final TextView tvBack;
  @NonNull
  public final TextView tvCAnswer;
  @NonNull
  public final TextView tvCPerc;
  @NonNull
  public final TextView tvCRatio;
  @NonNull
  public final TextView tvCRes;
  @NonNull
  public final TextView tvCTitle;
  @NonNull
  public final TextView tvDAnswer;
  @NonNull
  public final TextView tvDPerc;
  @NonNull
  public final TextView tvDRatio;
  @NonNull
  public final TextView tvDRes;
  @NonNull
  public final TextView tvDTitle;
  @NonNull
  public final TextView tvEAnswer;
  @NonNull
  public final TextView tvEPerc;
  @NonNull
  public final TextView tvERatio;
  @NonNull
  public final TextView tvERes;
  @NonNull
  public final TextView tvETitle;
  @NonNull
  public final TextView tvPulseAns;
  @NonNull
  public final TextView tvPulseQuestion;
  @NonNull
  public final TextView tvTotalResponses;

  private ActivityPulseResultsBinding(@NonNull RelativeLayout rootView, @NonNull View dummy,
      @NonNull View dummy2, @NonNull ImageView ivCloseResults, @NonNull RelativeLayout rlARes,
      @NonNull RelativeLayout rlBRes, @NonNull RelativeLayout rlCRes,
      @NonNull RelativeLayout rlDRes, @NonNull RelativeLayout rlERes,
      @NonNull RelativeLayout rlTop, @NonNull LayoutTopBarBinding tbPulseResults,
      @NonNull TextView tvAAnswer, @NonNull TextView tvAPerc, @NonNull TextView tvARatio,
      @NonNull TextView tvARes, @NonNull TextView tvATitle, @NonNull TextView tvBAnswer,
      @NonNull TextView tvBPerc, @NonNull TextView tvBRatio, @NonNull TextView tvBRes,
      @NonNull TextView tvBTitle, @NonNull TextView tvBack, @NonNull TextView tvCAnswer,
      @NonNull TextView tvCPerc, @NonNull TextView tvCRatio, @NonNull TextView tvCRes,
      @NonNull TextView tvCTitle, @NonNull TextView tvDAnswer, @NonNull TextView tvDPerc,
      @NonNull TextView tvDRatio, @NonNull TextView tvDRes, @NonNull TextView tvDTitle,
      @NonNull TextView tvEAnswer, @NonNull TextView tvEPerc, @NonNull TextView tvERatio,
      @NonNull TextView tvERes, @NonNull TextView tvETitle, @NonNull TextView tvPulseAns,
      @NonNull TextView tvPulseQuestion, @NonNull TextView tvTotalResponses) {
    this.rootView = rootView;
    this.dummy = dummy;
    this.dummy2 = dummy2;
    this.ivCloseResults = ivCloseResults;
    this.rlARes = rlARes;
    this.rlBRes = rlBRes;
    this.rlCRes = rlCRes;
    this.rlDRes = rlDRes;
    this.rlERes = rlERes;
    this.rlTop = rlTop;
    this.tbPulseResults = tbPulseResults;
    this.tvAAnswer = tvAAnswer;
    this.tvAPerc = tvAPerc;
    this.tvARatio = tvARatio;
    this.tvARes = tvARes;
    this.tvATitle = tvATitle;
    this.tvBAnswer = tvBAnswer;
    this.tvBPerc = tvBPerc;
    this.tvBRatio = tvBRatio;
    this.tvBRes = tvBRes;
    this.tvBTitle = tvBTitle;
    this.tvBack = tvBack;
    this.tvCAnswer = tvCAnswer;
    this.tvCPerc = tvCPerc;
    this.tvCRatio = tvCRatio;
    this.tvCRes = tvCRes;
    this.tvCTitle = tvCTitle;
    this.tvDAnswer = tvDAnswer;
    this.tvDPerc = tvDPerc;
    this.tvDRatio = tvDRatio;
    this.tvDRes = tvDRes;
    this.tvDTitle = tvDTitle;
    this.tvEAnswer = tvEAnswer;
    this.tvEPerc = tvEPerc;
    this.tvERatio = tvERatio;
    this.tvERes = tvERes;
    this.tvETitle = tvETitle;
    this.tvPulseAns = tvPulseAns;
    this.tvPulseQuestion = tvPulseQuestion;
    this.tvTotalResponses = tvTotalResponses;
  }

  /**
   * Returns the same view that bind received, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. With no container, the inflater cannot build layout params for the root, so
   * the root's layout_ attributes from the XML stay unapplied until a container gives it params
   * when adding it.
   */
  @NonNull
  public static ActivityPulseResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPulseResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build the root's
    // layout params from that parent. Attaching is done separately by addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pulse_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every id below. findViewById searches rootView itself
   * and all its descendants. Each result is assigned to a typed local, so a view of the wrong
   * class under a matching id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityPulseResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The labeled block works as a forward jump. break missingId skips past the return to the
    // error code, and id still holds the lookup that failed. For example, if tv_c_ratio and
    // tv_e_title are both absent, the walk stops at tv_c_ratio, and only that id appears in the
    // message.
    missingId: {
      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.dummy_2;
      View dummy2 = rootView.findViewById(id);
      if (dummy2 == null) {
        break missingId;
      }

      id = R.id.iv_close_results;
      ImageView ivCloseResults = rootView.findViewById(id);
      if (ivCloseResults == null) {
        break missingId;
      }

      id = R.id.rl_a_res;
      RelativeLayout rlARes = rootView.findViewById(id);
      if (rlARes == null) {
        break missingId;
      }

      id = R.id.rl_b_res;
      RelativeLayout rlBRes = rootView.findViewById(id);
      if (rlBRes == null) {
        break missingId;
      }

      id = R.id.rl_c_res;
      RelativeLayout rlCRes = rootView.findViewById(id);
      if (rlCRes == null) {
        break missingId;
      }

      id = R.id.rl_d_res;
      RelativeLayout rlDRes = rootView.findViewById(id);
      if (rlDRes == null) {
        break missingId;
      }

      id = R.id.rl_e_res;
      RelativeLayout rlERes = rootView.findViewById(id);
      if (rlERes == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tb_pulse_results;
      View tbPulseResults = rootView.findViewById(id);
      if (tbPulseResults == null) {
        break missingId;
      }
      // The top bar is found as a plain View and wrapped here at once. LayoutTopBarBinding.bind
      // therefore runs before any of the TextView lookups that follow.
      LayoutTopBarBinding binding_tbPulseResults = LayoutTopBarBinding.bind(tbPulseResults);

      id = R.id.tv_a_answer;
      TextView tvAAnswer = rootView.findViewById(id);
      if (tvAAnswer == null) {
        break missingId;
      }

      id = R.id.tv_a_perc;
      TextView tvAPerc = rootView.findViewById(id);
      if (tvAPerc == null) {
        break missingId;
      }

      id = R.id.tv_a_ratio;
      TextView tvARatio = rootView.findViewById(id);
      if (tvARatio == null) {
        break missingId;
      }

      id = R.id.tv_a_res;
      TextView tvARes = rootView.findViewById(id);
      if (tvARes == null) {
        break missingId;
      }

      id = R.id.tv_a_title;
      TextView tvATitle = rootView.findViewById(id);
      if (tvATitle == null) {
        break missingId;
      }

      id = R.id.tv_b_answer;
      TextView tvBAnswer = rootView.findViewById(id);
      if (tvBAnswer == null) {
        break missingId;
      }

      id = R.id.tv_b_perc;
      TextView tvBPerc = rootView.findViewById(id);
      if (tvBPerc == null) {
        break missingId;
      }

      id = R.id.tv_b_ratio;
      TextView tvBRatio = rootView.findViewById(id);
      if (tvBRatio == null) {
        break missingId;
      }

      id = R.id.tv_b_res;
      TextView tvBRes = rootView.findViewById(id);
      if (tvBRes == null) {
        break missingId;
      }

      id = R.id.tv_b_title;
      TextView tvBTitle = rootView.findViewById(id);
      if (tvBTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_c_answer;
      TextView tvCAnswer = rootView.findViewById(id);
      if (tvCAnswer == null) {
        break missingId;
      }

      id = R.id.tv_c_perc;
      TextView tvCPerc = rootView.findViewById(id);
      if (tvCPerc == null) {
        break missingId;
      }

      id = R.id.tv_c_ratio;
      TextView tvCRatio = rootView.findViewById(id);
      if (tvCRatio == null) {
        break missingId;
      }

      id = R.id.tv_c_res;
      TextView tvCRes = rootView.findViewById(id);
      if (tvCRes == null) {
        break missingId;
      }

      id = R.id.tv_c_title;
      TextView tvCTitle = rootView.findViewById(id);
      if (tvCTitle == null) {
        break missingId;
      }

      id = R.id.tv_d_answer;
      TextView tvDAnswer = rootView.findViewById(id);
      if (tvDAnswer == null) {
        break missingId;
      }

      id = R.id.tv_d_perc;
      TextView tvDPerc = rootView.findViewById(id);
      if (tvDPerc == null) {
        break missingId;
      }

      id = R.id.tv_d_ratio;
      TextView tvDRatio = rootView.findViewById(id);
      if (tvDRatio == null) {
        break missingId;
      }

      id = R.id.tv_d_res;
      TextView tvDRes = rootView.findViewById(id);
      if (tvDRes == null) {
        break missingId;
      }

      id = R.id.tv_d_title;
      TextView tvDTitle = rootView.findViewById(id);
      if (tvDTitle == null) {
        break missingId;
      }

      id = R.id.tv_e_answer;
      TextView tvEAnswer = rootView.findViewById(id);
      if (tvEAnswer == null) {
        break missingId;
      }

      id = R.id.tv_e_perc;
      TextView tvEPerc = rootView.findViewById(id);
      if (tvEPerc == null) {
        break missingId;
      }

      id = R.id.tv_e_ratio;
      TextView tvERatio = rootView.findViewById(id);
      if (tvERatio == null) {
        break missingId;
      }

      id = R.id.tv_e_res;
      TextView tvERes = rootView.findViewById(id);
      if (tvERes == null) {
        break missingId;
      }

      id = R.id.tv_e_title;
      TextView tvETitle = rootView.findViewById(id);
      if (tvETitle == null) {
        break missingId;
      }

      id = R.id.tv_pulse_ans;
      TextView tvPulseAns = rootView.findViewById(id);
      if (tvPulseAns == null) {
        break missingId;
      }

      id = R.id.tv_pulse_question;
      TextView tvPulseQuestion = rootView.findViewById(id);
      if (tvPulseQuestion == null) {
        break missingId;
      }

      id = R.id.tv_total_responses;
      TextView tvTotalResponses = rootView.findViewById(id);
      if (tvTotalResponses == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens only here, so a
      // root that is not a RelativeLayout but holds all the ids fails with ClassCastException, not
      // with the missing-view message.
      return new ActivityPulseResultsBinding((RelativeLayout) rootView, dummy, dummy2, 
          ivCloseResults, rlARes, rlBRes, rlCRes, rlDRes, rlERes, rlTop, binding_tbPulseResults,
          tvAAnswer, tvAPerc, tvARatio, tvARes, tvATitle, tvBAnswer, tvBPerc, tvBRatio, tvBRes,
          tvBTitle, tvBack, tvCAnswer, tvCPerc, tvCRatio, tvCRes, tvCTitle, tvDAnswer, tvDPerc,
          tvDRatio, tvDRes, tvDTitle, tvEAnswer, tvEPerc, tvERatio, tvERes, tvETitle, tvPulseAns,
          tvPulseQuestion, tvTotalResponses);
    }
    // getResourceName turns the int id back into its full name, in the form package:id/entry. The
    // message then reads, for example, "Missing required view with ID: <package>:id/tv_c_ratio".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
