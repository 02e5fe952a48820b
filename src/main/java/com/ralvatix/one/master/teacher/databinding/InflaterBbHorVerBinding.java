/*
 * Binds the inflater_bb_hor_ver layout, whose LinearLayout root contains a RelativeLayout, a
 * TextView, an ImageView and a RecyclerView, into typed fields. inflate builds the tree and passes
 * it to bind. bind first casts the root, then returns only when all four child lookups succeed,
 * and otherwise throws a NullPointerException naming the missing id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class InflaterBbHorVerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind assigns the root itself, so icon, getRoot() and rootView are one
   * object.
   */
  @NonNull
  public final LinearLayout icon;

  @NonNull
  public final ImageView imageViewBbGridHorVerArrow;

  /**
   * Only the view reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewBbHorVer;

  @NonNull
  public final RelativeLayout relativeLayoutBbGridHorVer;

  @NonNull
  public final TextView textViewBbGridHorVer;

  private InflaterBbHorVerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout icon,
      @NonNull ImageView imageViewBbGridHorVerArrow, @NonNull RecyclerView recyclerViewBbHorVer,
      @NonNull RelativeLayout relativeLayoutBbGridHorVer, @NonNull TextView textViewBbGridHorVer) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageViewBbGridHorVerArrow = imageViewBbGridHorVerArrow;
    this.recyclerViewBbHorVer = recyclerViewBbHorVer;
    this.relativeLayoutBbGridHorVer = relativeLayoutBbGridHorVer;
    this.textViewBbGridHorVer = textViewBbGridHorVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterBbHorVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterBbHorVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and the literal false leaves any attaching to the next step.
    View root = inflater.inflate(R.layout.inflater_bb_hor_ver, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterBbHorVerBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup block, so a root of another type throws ClassCastException
    // before any missing-view check.
    LinearLayout icon = (LinearLayout) rootView;

    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageViewBbGridHorVerArrow;
      ImageView imageViewBbGridHorVerArrow = rootView.findViewById(id);
      if (imageViewBbGridHorVerArrow == null) {
        break missingId;
      }

      id = R.id.recyclerViewBbHorVer;
      RecyclerView recyclerViewBbHorVer = rootView.findViewById(id);
      if (recyclerViewBbHorVer == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBbGridHorVer;
      RelativeLayout relativeLayoutBbGridHorVer = rootView.findViewById(id);
      if (relativeLayoutBbGridHorVer == null) {
        break missingId;
      }

      id = R.id.textViewBbGridHorVer;
      TextView textViewBbGridHorVer = rootView.findViewById(id);
      if (textViewBbGridHorVer == null) {
        break missingId;
      }

      return new InflaterBbHorVerBinding((LinearLayout) rootView, icon, imageViewBbGridHorVerArrow,
          recyclerViewBbHorVer, relativeLayoutBbGridHorVer, textViewBbGridHorVer);
    }
    // id holds the first lookup that returned null, for example relativeLayoutBbGridHorVer when
    // the image and RecyclerView were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
