/*
 * Binds one cluster row: a LinearLayout root with a CardView, a RelativeLayout under the
 * main_layout id and two TextViews. inflate builds the tree from
 * R.layout.custom_listview_for_cluster_layout and passes the root to bind. bind resolves the four
 * children in a fixed order and either returns a fully populated binding or throws an exception
 * naming the first missing id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class CustomListviewForClusterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView defaultCluster;

  /**
   * Looked up by the main_layout id as a RelativeLayout; other bindings in this package read the
   * same id as a LinearLayout, which is valid because each lookup runs only inside its own
   * inflated layout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView textListviewClusterName;

  @NonNull
  public final TextView txtDefaultCluster;

  private CustomListviewForClusterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView defaultCluster, @NonNull RelativeLayout mainLayout,
      @NonNull TextView textListviewClusterName, @NonNull TextView txtDefaultCluster) {
    this.rootView = rootView;
    this.defaultCluster = defaultCluster;
    this.mainLayout = mainLayout;
    this.textListviewClusterName = textListviewClusterName;
    this.txtDefaultCluster = txtDefaultCluster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListviewForClusterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListviewForClusterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed to the inflater, the root returned is this row, not the parent; the
    // optional addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_listview_for_cluster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListviewForClusterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.default_cluster;
      CardView defaultCluster = rootView.findViewById(id);
      if (defaultCluster == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.text_listview_clusterName;
      TextView textListviewClusterName = rootView.findViewById(id);
      if (textListviewClusterName == null) {
        break missingId;
      }

      id = R.id.txt_default_cluster;
      TextView txtDefaultCluster = rootView.findViewById(id);
      if (txtDefaultCluster == null) {
        break missingId;
      }

      return new CustomListviewForClusterLayoutBinding((LinearLayout) rootView, defaultCluster,
          mainLayout, textListviewClusterName, txtDefaultCluster);
    }
    // The failing id is turned into its resource name, for example one ending in
    // id/txt_default_cluster, so the message identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
