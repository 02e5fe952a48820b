/*
 * Binds the grid screen layout: a GridView plus a top area of LinearLayout containers, a back
 * ImageButton and two text views. inflate creates the tree from R.layout.grid, and bind resolves
 * each of the twelve child views by ID in a fixed order. The binding is built only if every lookup
 * succeeds; otherwise bind throws with the first missing view's name. Callers read the public
 * fields directly instead of calling findViewById.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class GridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dndLayout;

  /**
   * A GridView rather than a RecyclerView. The cast in bind requires this widget type, or a
   * subclass, in the layout.
   */
  @NonNull
  public final GridView fraggrid;

  @NonNull
  public final LinearLayout handraiseLayout;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final LinearLayout projectionLayout;

  @NonNull
  public final ImageButton shareBackBtn;

  /**
   * Despite the Btn suffix, this field is a LinearLayout, and bind casts it as one. Changing the
   * layout element to a button would break that cast.
   */
  @NonNull
  public final LinearLayout shareShareBtn;

  @NonNull
  public final TextView shareTitleTv;

  @NonNull
  public final LinearLayout syncLayout;

  /**
   * The resource ID is topbar_layout_2, with an underscore before the digit, while the field is
   * topbarLayout2.
   */
  @NonNull
  public final LinearLayout topbarLayout2;

  @NonNull
  public final TextView txtHelpIcon;

  private GridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dndLayout,
      @NonNull GridView fraggrid, @NonNull LinearLayout handraiseLayout,
      @NonNull LinearLayout homeLayout, @NonNull LinearLayout lockLayout,
      @NonNull LinearLayout projectionLayout, @NonNull ImageButton shareBackBtn,
      @NonNull LinearLayout shareShareBtn, @NonNull TextView shareTitleTv,
      @NonNull LinearLayout syncLayout, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView txtHelpIcon) {
    this.rootView = rootView;
    this.dndLayout = dndLayout;
    this.fraggrid = fraggrid;
    this.handraiseLayout = handraiseLayout;
    this.homeLayout = homeLayout;
    this.lockLayout = lockLayout;
    this.projectionLayout = projectionLayout;
    this.shareBackBtn = shareBackBtn;
    this.shareShareBtn = shareShareBtn;
    this.shareTitleTv = shareTitleTv;
    this.syncLayout = syncLayout;
    this.topbarLayout2 = topbarLayout2;
    this.txtHelpIcon = txtHelpIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes the parent only for layout params and never attaches through the inflater. The
    // returned root is therefore the grid's LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.grid, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it.
    int id;
    // The first lookup that returns null breaks out of this block. id then names that view for the
    // message below.
    missingId: {
      id = R.id.dnd_layout;
      LinearLayout dndLayout = (LinearLayout) rootView.findViewById(id);
      if (dndLayout == null) {
        break missingId;
      }

      id = R.id.fraggrid;
      // The cast comes before the null check. A view of another type under this ID throws a
      // ClassCastException rather than the missing-view error.
      GridView fraggrid = (GridView) rootView.findViewById(id);
      if (fraggrid == null) {
        break missingId;
      }

      id = R.id.handraise_layout;
      LinearLayout handraiseLayout = (LinearLayout) rootView.findViewById(id);
      if (handraiseLayout == null) {
        break missingId;
      }

      id = R.id.home_layout;
      LinearLayout homeLayout = (LinearLayout) rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      LinearLayout lockLayout = (LinearLayout) rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.projection_layout;
      LinearLayout projectionLayout = (LinearLayout) rootView.findViewById(id);
      if (projectionLayout == null) {
        break missingId;
      }

      id = R.id.share_back_btn;
      ImageButton shareBackBtn = (ImageButton) rootView.findViewById(id);
      if (shareBackBtn == null) {
        break missingId;
      }

      id = R.id.share_share_btn;
      // The cast here is to LinearLayout, matching the field type, not to any button class.
      LinearLayout shareShareBtn = (LinearLayout) rootView.findViewById(id);
      if (shareShareBtn == null) {
        break missingId;
      }

      id = R.id.share_title_tv;
      TextView shareTitleTv = (TextView) rootView.findViewById(id);
      if (shareTitleTv == null) {
        break missingId;
      }

      id = R.id.sync_layout;
      LinearLayout syncLayout = (LinearLayout) rootView.findViewById(id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.topbar_layout_2;
      LinearLayout topbarLayout2 = (LinearLayout) rootView.findViewById(id);
      if (topbarLayout2 == null) {
        break missingId;
      }

      id = R.id.txt_help_icon;
      TextView txtHelpIcon = (TextView) rootView.findViewById(id);
      if (txtHelpIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root must also be a LinearLayout,
      // or this cast throws.
      return new GridBinding((LinearLayout) rootView, dndLayout, fraggrid, handraiseLayout,
          homeLayout, lockLayout, projectionLayout, shareBackBtn, shareShareBtn, shareTitleTv,
          syncLayout, topbarLayout2, txtHelpIcon);
    }
    // Only one name is reported even if several views are missing, because the lookups stop at the
    // first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
