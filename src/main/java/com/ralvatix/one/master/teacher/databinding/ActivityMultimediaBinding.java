/*
 * Wraps the activity_multimedia layout in one object holding its RelativeLayout root, fifteen
 * directly typed child views and two nested bindings for the bb_media and tb_media views.
 * Inflating goes through the three-argument inflate, which ends in bind. bind looks up seventeen
 * ids in a fixed order and builds each nested binding from its view as soon as that view is found.
 * It then either passes everything to the private constructor or throws a NullPointerException
 * naming the first missing id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityMultimediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built over the bb_media view rather than the view itself.
   */
  @NonNull
  public final LayoutBottomBarBinding bbMedia;

  @NonNull
  public final TextView btnCreateBin;

  /**
   * Typed as plain View, so bind accepts any kind of view under the dummy id; only its presence is
   * checked.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final EditText etBinName;

  @NonNull
  public final RecyclerView gvMedia;

  @NonNull
  public final ImageView ivConfirmBin;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCreateBin0;

  @NonNull
  public final LinearLayout llCreateBin1;

  @NonNull
  public final LinearLayout llCreateBin2;

  @NonNull
  public final NestedScrollView svTop;

  @NonNull
  public final LayoutTopBarBinding tbMedia;

  @NonNull
  public final TextView tvCancel1;

  @NonNull
  public final TextView tvCancel2;

  @NonNull
  public final TextView tvCreateBin;

  @NonNull
  public final TextView tvMediaBinTitle;

  /**
   * Private, so instances come only from bind. The two binding parameters sit where their ids fall
   * among the views, matching the argument list in bind.
   */
  private ActivityMultimediaBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBottomBarBinding bbMedia, @NonNull TextView btnCreateBin, @NonNull View dummy,
      @NonNull EditText etBinName, @NonNull RecyclerView gvMedia, @NonNull ImageView ivConfirmBin,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCreateBin0, @NonNull LinearLayout llCreateBin1,
      @NonNull LinearLayout llCreateBin2, @NonNull NestedScrollView svTop,
      @NonNull LayoutTopBarBinding tbMedia, @NonNull TextView tvCancel1,
      @NonNull TextView tvCancel2, @NonNull TextView tvCreateBin,
      @NonNull TextView tvMediaBinTitle) {
    this.rootView = rootView;
    this.bbMedia = bbMedia;
    this.btnCreateBin = btnCreateBin;
    this.dummy = dummy;
    this.etBinName = etBinName;
    this.gvMedia = gvMedia;
    this.ivConfirmBin = ivConfirmBin;
    this.ivSearch = ivSearch;
    this.llBottom = llBottom;
    this.llCreateBin0 = llCreateBin0;
    this.llCreateBin1 = llCreateBin1;
    this.llCreateBin2 = llCreateBin2;
    this.svTop = svTop;
    this.tbMedia = tbMedia;
    this.tvCancel1 = tvCancel1;
    this.tvCancel2 = tvCancel2;
    this.tvCreateBin = tvCreateBin;
    this.tvMediaBinTitle = tvMediaBinTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent, if given, only supplies layout parameters; the
    // addView below is the one place the root is attached.
    View root = inflater.inflate(R.layout.activity_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultimediaBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.bb_media;
      // Looked up as plain View because only the nested binding works with its children.
      View bbMedia = rootView.findViewById(id);
      if (bbMedia == null) {
        break missingId;
      }
      // The nested bind runs at once, before btn_create_bin is even looked up. If it throws, that
      // failure comes first and comes from that binding's own code rather than from the error path
      // below.
      LayoutBottomBarBinding binding_bbMedia = LayoutBottomBarBinding.bind(bbMedia);

      id = R.id.btn_create_bin;
      TextView btnCreateBin = rootView.findViewById(id);
      if (btnCreateBin == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.et_bin_name;
      EditText etBinName = rootView.findViewById(id);
      if (etBinName == null) {
        break missingId;
      }

      id = R.id.gv_media;
      RecyclerView gvMedia = rootView.findViewById(id);
      if (gvMedia == null) {
        break missingId;
      }

      id = R.id.iv_confirm_bin;
      ImageView ivConfirmBin = rootView.findViewById(id);
      if (ivConfirmBin == null) {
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

      id = R.id.ll_create_bin_0;
      LinearLayout llCreateBin0 = rootView.findViewById(id);
      if (llCreateBin0 == null) {
        break missingId;
      }

      id = R.id.ll_create_bin_1;
      LinearLayout llCreateBin1 = rootView.findViewById(id);
      if (llCreateBin1 == null) {
        break missingId;
      }

      id = R.id.ll_create_bin_2;
      LinearLayout llCreateBin2 = rootView.findViewById(id);
      if (llCreateBin2 == null) {
        break missingId;
      }

      id = R.id.sv_top;
      // Example: if sv_top is the first absent id, eleven lookups and the bb_media binding have
      // already succeeded, and tb_media's binding is never built.
      NestedScrollView svTop = rootView.findViewById(id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.tb_media;
      View tbMedia = rootView.findViewById(id);
      if (tbMedia == null) {
        break missingId;
      }
      // Built only after tb_media is found; unlike bb_media's binding, it runs after twelve other
      // lookups have passed.
      LayoutTopBarBinding binding_tbMedia = LayoutTopBarBinding.bind(tbMedia);

      id = R.id.tv_cancel_1;
      TextView tvCancel1 = rootView.findViewById(id);
      if (tvCancel1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_2;
      TextView tvCancel2 = rootView.findViewById(id);
      if (tvCancel2 == null) {
        break missingId;
      }

      id = R.id.tv_create_bin;
      TextView tvCreateBin = rootView.findViewById(id);
      if (tvCreateBin == null) {
        break missingId;
      }

      id = R.id.tv_media_bin_title;
      TextView tvMediaBinTitle = rootView.findViewById(id);
      if (tvMediaBinTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the given view must itself be one. The nested
      // bindings go in where their raw views would have gone, in the constructor's parameter
      // order.
      return new ActivityMultimediaBinding((RelativeLayout) rootView, binding_bbMedia, btnCreateBin,
          dummy, etBinName, gvMedia, ivConfirmBin, ivSearch, llBottom, llCreateBin0, llCreateBin1,
          llCreateBin2, svTop, binding_tbMedia, tvCancel1, tvCancel2, tvCreateBin, tvMediaBinTitle);
    }
    // Reached only through a break. For example, a missing tv_cancel_2 yields a message ending in
    // <package>:id/tv_cancel_2, and tv_create_bin and tv_media_bin_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
