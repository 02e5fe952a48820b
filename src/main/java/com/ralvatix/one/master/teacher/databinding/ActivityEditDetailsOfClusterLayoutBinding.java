/*
 * Holds typed references to the views of the cluster-editing screen: four ListView columns, column
 * name labels, a cluster name TextView and EditText, a ViewSwitcher, icon buttons and a save card.
 * Both inflate methods build the tree from the layout resource and pass it to bind, and bind can
 * also be called on an existing tree. bind looks up all twenty-one views by id in a fixed order
 * and throws on the first missing one, so a holder is only built when every view was found;
 * getRoot returns the outer LinearLayout.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityEditDetailsOfClusterLayoutBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the view it receives to LinearLayout, so a tree
   * topped by another view type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backIcon;

  /**
   * Typed as ImageButton here, while the group-details binding types the same id
   * cluster_edit_button as a LinearLayout; each binding casts to the type in its own layout, so
   * the two fields are not interchangeable.
   */
  @NonNull
  public final ImageButton clusterEditButton;

  @NonNull
  public final ListView column1;

  @NonNull
  public final ListView column2;

  @NonNull
  public final ListView column3;

  @NonNull
  public final ListView column4;

  /**
   * Only the C and D column containers have fields in this binding; the first two columns are
   * reachable only through column1 and column2 and their labels.
   */
  @NonNull
  public final LinearLayout columnCLayout;

  @NonNull
  public final LinearLayout columnDLayout;

  @NonNull
  public final ImageButton connectionIcon;

  @NonNull
  public final EditText edittxtClusterName;

  @NonNull
  public final LinearLayout layoutAskingGroupSave;

  @NonNull
  public final CardView saveButton;

  @NonNull
  public final LinearLayout saveLayout;

  /**
   * A ViewSwitcher displays one of its children at a time; which views it holds is set by the
   * layout, not by this class.
   */
  @NonNull
  public final ViewSwitcher switcherForClustername;

  @NonNull
  public final LinearLayout topbarLayout2;

  @NonNull
  public final TextView txtClusterName;

  @NonNull
  public final TextView txtColumnName1;

  @NonNull
  public final TextView txtColumnName2;

  @NonNull
  public final TextView txtColumnName3;

  @NonNull
  public final TextView txtColumnName4;

  @NonNull
  public final TextView txtModuleIcon;

  /**
   * Private so that only bind creates instances, after every argument has passed its null check.
   */
  private ActivityEditDetailsOfClusterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backIcon, @NonNull ImageButton clusterEditButton,
      @NonNull ListView column1, @NonNull ListView column2, @NonNull ListView column3,
      @NonNull ListView column4, @NonNull LinearLayout columnCLayout,
      @NonNull LinearLayout columnDLayout, @NonNull ImageButton connectionIcon,
      @NonNull EditText edittxtClusterName, @NonNull LinearLayout layoutAskingGroupSave,
      @NonNull CardView saveButton, @NonNull LinearLayout saveLayout,
      @NonNull ViewSwitcher switcherForClustername, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView txtClusterName, @NonNull TextView txtColumnName1,
      @NonNull TextView txtColumnName2, @NonNull TextView txtColumnName3,
      @NonNull TextView txtColumnName4, @NonNull TextView txtModuleIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clusterEditButton = clusterEditButton;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.columnCLayout = columnCLayout;
    this.columnDLayout = columnDLayout;
    this.connectionIcon = connectionIcon;
    this.edittxtClusterName = edittxtClusterName;
    this.layoutAskingGroupSave = layoutAskingGroupSave;
    this.saveButton = saveButton;
    this.saveLayout = saveLayout;
    this.switcherForClustername = switcherForClustername;
    this.topbarLayout2 = topbarLayout2;
    this.txtClusterName = txtClusterName;
    this.txtColumnName1 = txtColumnName1;
    this.txtColumnName2 = txtColumnName2;
    this.txtColumnName3 = txtColumnName3;
    this.txtColumnName4 = txtColumnName4;
    this.txtModuleIcon = txtModuleIcon;
  }

  /**
   * Returns the same LinearLayout that bind received, ready for setContentView or for adding to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters declared on the root in the layout are not matched to any
   * container.
   */
  @NonNull
  public static ActivityEditDetailsOfClusterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityEditDetailsOfClusterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so that the parent
    // only shapes the root's layout parameters and the single attachment is the addView below.
    View root = inflater.inflate(R.layout.activity_edit_details_of_cluster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDetailsOfClusterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding the id that failed. If back_icon is missing, the
    // very first lookup breaks out with id equal to R.id.back_icon, and none of the other twenty
    // lookups run.
    missingId: {
      id = R.id.back_icon;
      ImageButton back_icon = rootView.findViewById(id);
      if (back_icon == null) {
        break missingId;
      }

      id = R.id.cluster_edit_button;
      ImageButton cluster_edit_button = rootView.findViewById(id);
      if (cluster_edit_button == null) {
        break missingId;
      }

      id = R.id.column1;
      ListView column1 = rootView.findViewById(id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      ListView column2 = rootView.findViewById(id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      ListView column3 = rootView.findViewById(id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column4;
      ListView column4 = rootView.findViewById(id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.columnC_layout;
      LinearLayout columnC_layout = rootView.findViewById(id);
      if (columnC_layout == null) {
        break missingId;
      }

      id = R.id.columnD_layout;
      LinearLayout columnD_layout = rootView.findViewById(id);
      if (columnD_layout == null) {
        break missingId;
      }

      id = R.id.connection_icon;
      ImageButton connection_icon = rootView.findViewById(id);
      if (connection_icon == null) {
        break missingId;
      }

      id = R.id.edittxt_cluster_name;
      EditText edittxt_cluster_name = rootView.findViewById(id);
      if (edittxt_cluster_name == null) {
        break missingId;
      }

      id = R.id.layout_asking_group_save;
      LinearLayout layout_asking_group_save = rootView.findViewById(id);
      if (layout_asking_group_save == null) {
        break missingId;
      }

      id = R.id.save_button;
      CardView save_button = rootView.findViewById(id);
      if (save_button == null) {
        break missingId;
      }

      id = R.id.save_layout;
      LinearLayout save_layout = rootView.findViewById(id);
      if (save_layout == null) {
        break missingId;
      }

      id = R.id.switcher_for_clustername;
      ViewSwitcher switcher_for_clustername = rootView.findViewById(id);
      if (switcher_for_clustername == null) {
        break missingId;
      }

      id = R.id.topbar_layout_2;
      LinearLayout topbar_layout_2 = rootView.findViewById(id);
      if (topbar_layout_2 == null) {
        break missingId;
      }

      id = R.id.txt_cluster_name;
      TextView txt_cluster_name = rootView.findViewById(id);
      if (txt_cluster_name == null) {
        break missingId;
      }

      id = R.id.txt_column_name_1;
      TextView txt_column_name_1 = rootView.findViewById(id);
      if (txt_column_name_1 == null) {
        break missingId;
      }

      id = R.id.txt_column_name_2;
      TextView txt_column_name_2 = rootView.findViewById(id);
      if (txt_column_name_2 == null) {
        break missingId;
      }

      id = R.id.txt_column_name_3;
      TextView txt_column_name_3 = rootView.findViewById(id);
      if (txt_column_name_3 == null) {
        break missingId;
      }

      id = R.id.txt_column_name_4;
      TextView txt_column_name_4 = rootView.findViewById(id);
      if (txt_column_name_4 == null) {
        break missingId;
      }

      id = R.id.txt_module_icon;
      TextView txt_module_icon = rootView.findViewById(id);
      if (txt_module_icon == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups found their views; the cast assumes the top of
      // the tree is a LinearLayout.
      return new ActivityEditDetailsOfClusterLayoutBinding((LinearLayout) rootView, back_icon,
          cluster_edit_button, column1, column2, column3, column4, columnC_layout, columnD_layout,
          connection_icon, edittxt_cluster_name, layout_asking_group_save, save_button, save_layout,
          switcher_for_clustername, topbar_layout_2, txt_cluster_name, txt_column_name_1,
          txt_column_name_2, txt_column_name_3, txt_column_name_4, txt_module_icon);
    }
    // Converts the failing numeric id to its full resource name so the error message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind callers are not forced to catch it; an incomplete layout
    // fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
