/*
 * Binds the question-based list view layout to final fields: a LinearLayout root holding four
 * TextViews, a WebView, a bar chart and two nested LinearLayouts. Inflation goes through inflate
 * into bind, which checks the eight children in field order and throws on the first one absent, so
 * every field of a returned binding is set. The root is cast without a check, so the layout's top
 * element must stay a LinearLayout.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorronex.charts.BarChart;
import com.ralvatix.one.master.teacher.R;

public final class QuestionbasedlistviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView QLaspect;

  @NonNull
  public final TextView QLincorrect;

  @NonNull
  public final WebView QLquetion;

  @NonNull
  public final TextView QLquetionNumber;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout linearLayoutBarChartCon;

  @NonNull
  public final LinearLayout linearLayoutQV;

  @NonNull
  public final TextView textViewBarChart;

  private QuestionbasedlistviewBinding(@NonNull LinearLayout rootView, @NonNull TextView QLaspect,
      @NonNull TextView QLincorrect, @NonNull WebView QLquetion,
      @NonNull TextView QLquetionNumber, @NonNull BarChart chart,
      @NonNull LinearLayout linearLayoutBarChartCon, @NonNull LinearLayout linearLayoutQV,
      @NonNull TextView textViewBarChart) {
    this.rootView = rootView;
    this.QLaspect = QLaspect;
    this.QLincorrect = QLincorrect;
    this.QLquetion = QLquetion;
    this.QLquetionNumber = QLquetionNumber;
    this.chart = chart;
    this.linearLayoutBarChartCon = linearLayoutBarChartCon;
    this.linearLayoutQV = linearLayoutQV;
    this.textViewBarChart = textViewBarChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionbasedlistviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionbasedlistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the layout params while inflate still returns
    // the inflated root. The addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.questionbasedlistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionbasedlistviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.QLaspect;
      TextView QLaspect = rootView.findViewById(id);
      if (QLaspect == null) {
        break missingId;
      }

      id = R.id.QLincorrect;
      TextView QLincorrect = rootView.findViewById(id);
      if (QLincorrect == null) {
        break missingId;
      }

      id = R.id.QLquetion;
      WebView QLquetion = rootView.findViewById(id);
      if (QLquetion == null) {
        break missingId;
      }

      id = R.id.QLquetionNumber;
      TextView QLquetionNumber = rootView.findViewById(id);
      if (QLquetionNumber == null) {
        break missingId;
      }

      // The chart is typed by its library class, so the view with this ID in the layout must be
      // that class or a subclass. Otherwise the assignment fails with a ClassCastException.
      id = R.id.chart;
      BarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.linearLayoutBarChartCon;
      LinearLayout linearLayoutBarChartCon = rootView.findViewById(id);
      if (linearLayoutBarChartCon == null) {
        break missingId;
      }

      id = R.id.linearLayoutQV;
      LinearLayout linearLayoutQV = rootView.findViewById(id);
      if (linearLayoutQV == null) {
        break missingId;
      }

      id = R.id.textViewBarChart;
      TextView textViewBarChart = rootView.findViewById(id);
      if (textViewBarChart == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed. The argument order must match the
      // constructor's parameter order, and the types alone would not catch a swap among the
      // several TextView and LinearLayout parameters.
      return new QuestionbasedlistviewBinding((LinearLayout) rootView, QLaspect, QLincorrect,
          QLquetion, QLquetionNumber, chart, linearLayoutBarChartCon, linearLayoutQV,
          textViewBarChart);
    }
    // id holds the ID of the failed lookup. For example, it is R.id.chart if the four text and web
    // views were found but the chart was not, and getResourceName turns it into the resource's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
