/*
 * Holds typed references to the views of the group-details screen, so callers reach each list,
 * button, label and container without their own lookups. Callers enter through either inflate
 * method, which builds the view tree from the layout resource and hands it to bind, or call bind
 * directly on a tree they already have. bind looks up every view by id in a fixed order and either
 * builds the holder or throws on the first id it cannot find, so a holder only exists when all
 * thirty views were found. getRoot then hands back the outer LinearLayout for use as the screen
 * content.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityDetailsOfGroupLayoutBinding implements ViewBinding {
  /**
   * The top of the tree, exposed only through getRoot; bind casts the view it is given to
   * LinearLayout, so a tree whose top view has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields below follow the same order as the constructor parameters and the lookups in bind,
   * so adding a view means keeping all three in step.
   */
  @NonNull
  public final LinearLayout clusterEditButton;

  /**
   * Each of the four ListView columns is paired with its own LinearLayout edit control, column1
   * with column1EditButton and so on up to column4.
   */
  @NonNull
  public final ListView column1;

  @NonNull
  public final LinearLayout column1EditButton;

  @NonNull
  public final ListView column2;

  @NonNull
  public final LinearLayout column2EditButton;

  @NonNull
  public final ListView column3;

  @NonNull
  public final LinearLayout column3EditButton;

  @NonNull
  public final ListView column4;

  @NonNull
  public final LinearLayout column4EditButton;

  @NonNull
  public final LinearLayout columnALayout;

  @NonNull
  public final LinearLayout columnBLayout;

  @NonNull
  public final LinearLayout columnCLayout;

  @NonNull
  public final LinearLayout columnDLayout;

  /**
   * Delete, rename and save are typed as CardView rather than Button, so callers get the card's
   * methods on these fields and not those of a Button.
   */
  @NonNull
  public final CardView deleteButton;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Typed only as the base View, so callers can use just View methods on it unless they cast it
   * themselves.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAskingGroupSave;

  @NonNull
  public final CardView renameButton;

  @NonNull
  public final LinearLayout renameDeleteLayout;

  @NonNull
  public final LinearLayout renameLayout;

  @NonNull
  public final CardView saveButton;

  @NonNull
  public final LinearLayout saveDetailsLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView tvTitle;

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

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores each reference as given without checks.
   */
  private ActivityDetailsOfGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clusterEditButton, @NonNull ListView column1,
      @NonNull LinearLayout column1EditButton, @NonNull ListView column2,
      @NonNull LinearLayout column2EditButton, @NonNull ListView column3,
      @NonNull LinearLayout column3EditButton, @NonNull ListView column4,
      @NonNull LinearLayout column4EditButton, @NonNull LinearLayout columnALayout,
      @NonNull LinearLayout columnBLayout, @NonNull LinearLayout columnCLayout,
      @NonNull LinearLayout columnDLayout, @NonNull CardView deleteButton,
      @NonNull LinearLayout deleteLayout, @NonNull View dummy, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutAskingGroupSave, @NonNull CardView renameButton,
      @NonNull LinearLayout renameDeleteLayout, @NonNull LinearLayout renameLayout,
      @NonNull CardView saveButton, @NonNull LinearLayout saveDetailsLayout,
      @NonNull LinearLayout saveLayout, @NonNull TextView tvTitle,
      @NonNull TextView txtClusterName, @NonNull TextView txtColumnName1,
      @NonNull TextView txtColumnName2, @NonNull TextView txtColumnName3,
      @NonNull TextView txtColumnName4) {
    this.rootView = rootView;
    this.clusterEditButton = clusterEditButton;
    this.column1 = column1;
    this.column1EditButton = column1EditButton;
    this.column2 = column2;
    this.column2EditButton = column2EditButton;
    this.column3 = column3;
    this.column3EditButton = column3EditButton;
    this.column4 = column4;
    this.column4EditButton = column4EditButton;
    this.columnALayout = columnALayout;
    this.columnBLayout = columnBLayout;
    this.columnCLayout = columnCLayout;
    this.columnDLayout = columnDLayout;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.dummy = dummy;
    this.ivBack = ivBack;
    this.layoutAskingGroupSave = layoutAskingGroupSave;
    this.renameButton = renameButton;
    this.renameDeleteLayout = renameDeleteLayout;
    this.renameLayout = renameLayout;
    this.saveButton = saveButton;
    this.saveDetailsLayout = saveDetailsLayout;
    this.saveLayout = saveLayout;
    this.tvTitle = tvTitle;
    this.txtClusterName = txtClusterName;
    this.txtColumnName1 = txtColumnName1;
    this.txtColumnName2 = txtColumnName2;
    this.txtColumnName3 = txtColumnName3;
    this.txtColumnName4 = txtColumnName4;
  }

  /**
   * Returns the very LinearLayout that bind received, so it can be passed straight to
   * setContentView or added to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root in the layout are not
   * matched to any container; suited to a screen used as the whole activity content.
   */
  @NonNull
  public static ActivityDetailsOfGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityDetailsOfGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the root receive layout parameters built for
    // that parent without being attached yet; attaching happens only through the explicit addView
    // below, so it never happens twice.
    View root = inflater.inflate(R.layout.activity_details_of_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate methods end here, so every way of creating this binding goes through the same
    // all-or-nothing lookup.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsOfGroupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the shared error path below with id still
    // holding the id that failed; the return inside the block is reached only if none failed. For
    // example, if the layout lacked both dummy and tv_title, dummy is checked first, so the error
    // names dummy and tv_title is never looked up.
    missingId: {
      id = R.id.cluster_edit_button;
      // findViewById searches rootView and all of its descendants, and the result is assigned to
      // the declared widget type, so a view with this id but of another class fails with a
      // ClassCastException rather than a null.
      LinearLayout cluster_edit_button = rootView.findViewById(id);
      if (cluster_edit_button == null) {
        break missingId;
      }

      id = R.id.column1;
      ListView column1 = rootView.findViewById(id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column1_edit_button;
      LinearLayout column1_edit_button = rootView.findViewById(id);
      if (column1_edit_button == null) {
        break missingId;
      }

      id = R.id.column2;
      ListView column2 = rootView.findViewById(id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column2_edit_button;
      LinearLayout column2_edit_button = rootView.findViewById(id);
      if (column2_edit_button == null) {
        break missingId;
      }

      id = R.id.column3;
      ListView column3 = rootView.findViewById(id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column3_edit_button;
      LinearLayout column3_edit_button = rootView.findViewById(id);
      if (column3_edit_button == null) {
        break missingId;
      }

      id = R.id.column4;
      ListView column4 = rootView.findViewById(id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.column4_edit_button;
      LinearLayout column4_edit_button = rootView.findViewById(id);
      if (column4_edit_button == null) {
        break missingId;
      }

      id = R.id.columnA_layout;
      LinearLayout columnA_layout = rootView.findViewById(id);
      if (columnA_layout == null) {
        break missingId;
      }

      id = R.id.columnB_layout;
      LinearLayout columnB_layout = rootView.findViewById(id);
      if (columnB_layout == null) {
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

      id = R.id.delete_button;
      CardView delete_button = rootView.findViewById(id);
      if (delete_button == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout delete_layout = rootView.findViewById(id);
      if (delete_layout == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView iv_back = rootView.findViewById(id);
      if (iv_back == null) {
        break missingId;
      }

      id = R.id.layout_asking_group_save;
      LinearLayout layout_asking_group_save = rootView.findViewById(id);
      if (layout_asking_group_save == null) {
        break missingId;
      }

      id = R.id.rename_button;
      CardView rename_button = rootView.findViewById(id);
      if (rename_button == null) {
        break missingId;
      }

      id = R.id.rename_delete_layout;
      LinearLayout rename_delete_layout = rootView.findViewById(id);
      if (rename_delete_layout == null) {
        break missingId;
      }

      id = R.id.rename_layout;
      LinearLayout rename_layout = rootView.findViewById(id);
      if (rename_layout == null) {
        break missingId;
      }

      id = R.id.save_button;
      CardView save_button = rootView.findViewById(id);
      if (save_button == null) {
        break missingId;
      }

      id = R.id.save_details_layout;
      LinearLayout save_details_layout = rootView.findViewById(id);
      if (save_details_layout == null) {
        break missingId;
      }

      id = R.id.save_layout;
      LinearLayout save_layout = rootView.findViewById(id);
      if (save_layout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tv_title = rootView.findViewById(id);
      if (tv_title == null) {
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

      // Reached only after all thirty lookups returned non-null views; the cast assumes the top of
      // the tree is a LinearLayout.
      return new ActivityDetailsOfGroupLayoutBinding((LinearLayout) rootView, cluster_edit_button,
          column1, column1_edit_button, column2, column2_edit_button, column3, column3_edit_button,
          column4, column4_edit_button, columnA_layout, columnB_layout, columnC_layout,
          columnD_layout, delete_button, delete_layout, dummy, iv_back, layout_asking_group_save,
          rename_button, rename_delete_layout, rename_layout, save_button, save_details_layout,
          save_layout, tv_title, txt_cluster_name, txt_column_name_1, txt_column_name_2,
          txt_column_name_3, txt_column_name_4);
    }
    // getResourceName turns the numeric id into its full resource name of package, type and entry,
    // so the message points at the missing view in the layout rather than at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it; a layout
    // missing any required view fails the moment it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
