/*
 * Gives typed access to the activity_pulse layout, whose root is a RelativeLayout. Bind looks up
 * seven views by ID in a fixed order. The view under bb_pulse is an included layout, so it is
 * wrapped in its own LayoutBottomBarBinding instead of being stored as a raw view. Inflate builds
 * the tree and delegates to bind, and any missing ID stops binding with an exception that names
 * it.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityPulseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included bottom bar; the views inside that layout are reached through
   * this object.
   */
  @NonNull
  public final LayoutBottomBarBinding bbPulse;

  /**
   * Typed only as View, so subclass methods are not available through it without a cast.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final RecyclerView gvPulse;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ScrollView svTop;

  @NonNull
  public final TextView tvCreatePulse;

  private ActivityPulseBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBottomBarBinding bbPulse, @NonNull View dummy,
      @NonNull RecyclerView gvPulse, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llBottom, @NonNull ScrollView svTop, @NonNull TextView tvCreatePulse) {
    this.rootView = rootView;
    this.bbPulse = bbPulse;
    this.dummy = dummy;
    this.gvPulse = gvPulse;
    this.ivSearch = ivSearch;
    this.llBottom = llBottom;
    this.svTop = svTop;
    this.tvCreatePulse = tvCreatePulse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPulseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.bb_pulse;
      View bbPulse = rootView.findViewById(id);
      if (bbPulse == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // out and the later lookups here never run.
      LayoutBottomBarBinding bbPulseBinding = LayoutBottomBarBinding.bind(bbPulse);

      id = R.id.dummy;
      // findViewById searches the whole tree below the root, so each ID here can sit at any depth,
      // not only as a direct child.
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.gv_pulse;
      RecyclerView gvPulse = rootView.findViewById(id);
      if (gvPulse == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sv_top;
      ScrollView svTop = rootView.findViewById(id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.tv_create_pulse;
      TextView tvCreatePulse = rootView.findViewById(id);
      if (tvCreatePulse == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. The nested binding, not the raw included view, is
      // what gets stored in bbPulse.
      return new ActivityPulseBinding((RelativeLayout) rootView, bbPulseBinding, dummy, gvPulse,
          ivSearch, llBottom, svTop, tvCreatePulse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
