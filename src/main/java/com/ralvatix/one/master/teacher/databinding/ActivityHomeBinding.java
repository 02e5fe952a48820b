/*
 * Binds the activity_home layout: a RelativeLayout root holding a session RecyclerView, a search
 * icon, two text views, a scroll view, a bottom LinearLayout, a placeholder view and two included
 * bars. bind looks up each id in field order. It passes the views found for the two bars to
 * LayoutBottomBarBinding.bind and LayoutTopBarBinding.bind, so those fields hold nested bindings
 * rather than raw views. The first id not found ends in a NullPointerException carrying its
 * resource name; otherwise the private constructor sets every field once.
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

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included bottom bar, built in bind from the view found under bb_home;
   * the bar's own children are reached through this object.
   */
  @NonNull
  public final LayoutBottomBarBinding bbHome;

  /**
   * Held as a plain View with no subtype, so only generic View methods are available on it.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final RecyclerView gvSessions;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ScrollView svTop;

  /**
   * Nested binding for the included top bar, built from the view found under tb_home.
   */
  @NonNull
  public final LayoutTopBarBinding tbHome;

  @NonNull
  public final TextView tvCreateSession;

  @NonNull
  public final TextView tvTitle;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBottomBarBinding bbHome, @NonNull View dummy,
      @NonNull RecyclerView gvSessions, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llBottom, @NonNull ScrollView svTop,
      @NonNull LayoutTopBarBinding tbHome, @NonNull TextView tvCreateSession,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bbHome = bbHome;
    this.dummy = dummy;
    this.gvSessions = gvSessions;
    this.ivSearch = ivSearch;
    this.llBottom = llBottom;
    this.svTop = svTop;
    this.tbHome = tbHome;
    this.tvCreateSession = tvCreateSession;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root; attaching is done
    // separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in field order, so the error names the earliest missing one; if both bars
      // are absent, bb_home is reported.
      id = R.id.bb_home;
      View bbHome = rootView.findViewById(id);
      if (bbHome == null) {
        break missingId;
      }
      // The nested binding is built as soon as bb_home is found, before any later id is checked,
      // so anything thrown by the nested bind comes ahead of the checks below.
      LayoutBottomBarBinding binding_bbHome = LayoutBottomBarBinding.bind(bbHome);

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.gv_sessions;
      RecyclerView gvSessions = rootView.findViewById(id);
      if (gvSessions == null) {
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

      id = R.id.tb_home;
      View tbHome = rootView.findViewById(id);
      if (tbHome == null) {
        break missingId;
      }
      // Same two steps as for the bottom bar: tb_home is null-checked first and then handed to the
      // nested bind.
      LayoutTopBarBinding binding_tbHome = LayoutTopBarBinding.bind(tbHome);

      id = R.id.tv_create_session;
      TextView tvCreateSession = rootView.findViewById(id);
      if (tvCreateSession == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw bb_home and tb_home views, to
      // match the field types.
      return new ActivityHomeBinding((RelativeLayout) rootView, binding_bbHome, dummy, gvSessions,
          ivSearch, llBottom, svTop, binding_tbHome, tvCreateSession, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
