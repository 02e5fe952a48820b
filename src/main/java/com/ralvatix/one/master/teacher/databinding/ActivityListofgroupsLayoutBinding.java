/*
 * Holds typed references to the views of the activity_listofgroups_layout layout, so callers can
 * reach them without repeated lookups. The two inflate methods build the view tree, optionally
 * attach it to a parent, and hand its root to bind. bind searches that tree for each required id
 * in a fixed order, binds the included bottom bar through LayoutBottomBarBinding, and passes every
 * result to the private constructor, which stores them in final fields. If any id has no view,
 * bind throws a NullPointerException naming that id, so none of the views looked up here is ever
 * null in a returned binding. getRoot gives back the root LinearLayout.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.rey.material.widget.ListView;

/**
 * Implements ViewBinding, whose one required method is getRoot. The constructor is private, so
 * bind is the only way to create an instance, and every instance has passed bind's null checks.
 */
public final class ActivityListofgroupsLayoutBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot. It is the same object bind
   * received, not a separate container around it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, so a binding stays tied to
   * the view tree it was built from. Inflating the layout again means building a new binding, not
   * updating this one.
   */
  @NonNull
  public final CardView addClusters;

  @NonNull
  public final TextView allStudentCount;

  /**
   * Typed as GridView, a different widget from the list fields, so callers get GridView methods
   * such as setNumColumns on it.
   */
  @NonNull
  public final GridView allStudentListview;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. bind finds the view with
   * id bb_groups and wraps it with LayoutBottomBarBinding.bind, so the included layout's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutBottomBarBinding bbGroups;

  /**
   * Typed as the imported material ListView, while the column fields below spell out
   * android.widget.ListView in full because the import already claims the simple name ListView.
   * The two are different classes, so changing the import changes which class each field expects.
   */
  @NonNull
  public final ListView clusterrDetailslistview;

  /**
   * Eight framework ListView fields follow, four named columnN and four columnNPreview. Each is
   * looked up by its own id, so renaming one id in the layout breaks only that lookup.
   */
  @NonNull
  public final android.widget.ListView column1;

  @NonNull
  public final android.widget.ListView column1Preview;

  @NonNull
  public final android.widget.ListView column2;

  @NonNull
  public final android.widget.ListView column2Preview;

  @NonNull
  public final android.widget.ListView column3;

  @NonNull
  public final android.widget.ListView column3Preview;

  @NonNull
  public final android.widget.ListView column4;

  @NonNull
  public final android.widget.ListView column4Preview;

  @NonNull
  public final LinearLayout columnCLayout;

  @NonNull
  public final LinearLayout columnCLayoutPreview;

  @NonNull
  public final LinearLayout columnDLayout;

  @NonNull
  public final LinearLayout columnDLayoutPreview;

  /**
   * Declared as plain View, so any widget class placed under the id dummy satisfies the lookup.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final LinearLayout homescreenParentLL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView layoutAddGroup1;

  @NonNull
  public final CardView layoutAddGroup2;

  @NonNull
  public final CardView layoutAddGroup3;

  @NonNull
  public final CardView layoutAddGroup4;

  @NonNull
  public final LinearLayout layoutAskingGroupSave;

  @NonNull
  public final LinearLayout layoutAskingNoOfColumn;

  @NonNull
  public final LinearLayout layoutAskingStudentArragement;

  @NonNull
  public final LinearLayout layoutColumn3;

  @NonNull
  public final LinearLayout layoutColumn4;

  @NonNull
  public final LinearLayout layoutCulsterDetails;

  @NonNull
  public final LinearLayout layoutMannualStudentarrangementDetails;

  @NonNull
  public final LinearLayout layoutNextButton;

  @NonNull
  public final LinearLayout layoutPreviewGroup;

  @NonNull
  public final LinearLayout layoutSaveOrPreviewButton;

  @NonNull
  public final LinearLayout linearlayoutWithoutClusterList;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout nameOfColumnLayout;

  /**
   * One of five EditText fields, with txtColumn1 to txtColumn4. The other text fields are plain
   * TextView, so a layout edit that swaps one type for the other needs the matching declaration
   * changed too.
   */
  @NonNull
  public final EditText noOfGroups;

  @NonNull
  public final CardView previewClusters;

  @NonNull
  public final CardView saveClusters;

  @NonNull
  public final CardView studentArragementAuto;

  @NonNull
  public final CardView studentArragementMannual;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtAddOrNextButton;

  @NonNull
  public final TextView txtAuto;

  @NonNull
  public final TextView txtClusterName;

  @NonNull
  public final TextView txtClusterNamePreview;

  @NonNull
  public final EditText txtColumn1;

  @NonNull
  public final TextView txtColumn1Add;

  @NonNull
  public final EditText txtColumn2;

  @NonNull
  public final TextView txtColumn2Add;

  @NonNull
  public final EditText txtColumn3;

  @NonNull
  public final TextView txtColumn3Add;

  @NonNull
  public final EditText txtColumn4;

  @NonNull
  public final TextView txtColumn4Add;

  @NonNull
  public final TextView txtColumnName1;

  @NonNull
  public final TextView txtColumnName1Preview;

  @NonNull
  public final TextView txtColumnName2;

  @NonNull
  public final TextView txtColumnName2Preview;

  @NonNull
  public final TextView txtColumnName3;

  @NonNull
  public final TextView txtColumnName3Preview;

  @NonNull
  public final TextView txtColumnName4;

  @NonNull
  public final TextView txtColumnName4Preview;

  @NonNull
  public final TextView txtMannual;

  @NonNull
  public final TextView txtSelectedStudents;

  private ActivityListofgroupsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addClusters, @NonNull TextView allStudentCount,
      @NonNull GridView allStudentListview, @NonNull LayoutBottomBarBinding bbGroups,
      @NonNull ListView clusterrDetailslistview, @NonNull android.widget.ListView column1,
      @NonNull android.widget.ListView column1Preview, @NonNull android.widget.ListView column2,
      @NonNull android.widget.ListView column2Preview, @NonNull android.widget.ListView column3,
      @NonNull android.widget.ListView column3Preview, @NonNull android.widget.ListView column4,
      @NonNull android.widget.ListView column4Preview, @NonNull LinearLayout columnCLayout,
      @NonNull LinearLayout columnCLayoutPreview, @NonNull LinearLayout columnDLayout,
      @NonNull LinearLayout columnDLayoutPreview, @NonNull View dummy,
      @NonNull LinearLayout homescreenParentLL, @NonNull ImageView ivBack,
      @NonNull CardView layoutAddGroup1, @NonNull CardView layoutAddGroup2,
      @NonNull CardView layoutAddGroup3, @NonNull CardView layoutAddGroup4,
      @NonNull LinearLayout layoutAskingGroupSave, @NonNull LinearLayout layoutAskingNoOfColumn,
      @NonNull LinearLayout layoutAskingStudentArragement, @NonNull LinearLayout layoutColumn3,
      @NonNull LinearLayout layoutColumn4, @NonNull LinearLayout layoutCulsterDetails,
      @NonNull LinearLayout layoutMannualStudentarrangementDetails,
      @NonNull LinearLayout layoutNextButton, @NonNull LinearLayout layoutPreviewGroup,
      @NonNull LinearLayout layoutSaveOrPreviewButton,
      @NonNull LinearLayout linearlayoutWithoutClusterList, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout nameOfColumnLayout, @NonNull EditText noOfGroups,
      @NonNull CardView previewClusters, @NonNull CardView saveClusters,
      @NonNull CardView studentArragementAuto, @NonNull CardView studentArragementMannual,
      @NonNull TextView tvTitle, @NonNull TextView txtAddOrNextButton, @NonNull TextView txtAuto,
      @NonNull TextView txtClusterName, @NonNull TextView txtClusterNamePreview,
      @NonNull EditText txtColumn1, @NonNull TextView txtColumn1Add, @NonNull EditText txtColumn2,
      @NonNull TextView txtColumn2Add, @NonNull EditText txtColumn3, @NonNull TextView txtColumn3Add,
      @NonNull EditText txtColumn4, @NonNull TextView txtColumn4Add,
      @NonNull TextView txtColumnName1, @NonNull TextView txtColumnName1Preview,
      @NonNull TextView txtColumnName2, @NonNull TextView txtColumnName2Preview,
      @NonNull TextView txtColumnName3, @NonNull TextView txtColumnName3Preview,
      @NonNull TextView txtColumnName4, @NonNull TextView txtColumnName4Preview,
      @NonNull TextView txtMannual, @NonNull TextView txtSelectedStudents) {
    // Plain assignments with no copying or validation. All checking happens in bind before this
    // runs.
    this.rootView = rootView;
    this.addClusters = addClusters;
    this.allStudentCount = allStudentCount;
    this.allStudentListview = allStudentListview;
    this.bbGroups = bbGroups;
    this.clusterrDetailslistview = clusterrDetailslistview;
    this.column1 = column1;
    this.column1Preview = column1Preview;
    this.column2 = column2;
    this.column2Preview = column2Preview;
    this.column3 = column3;
    this.column3Preview = column3Preview;
    this.column4 = column4;
    this.column4Preview = column4Preview;
    this.columnCLayout = columnCLayout;
    this.columnCLayoutPreview = columnCLayoutPreview;
    this.columnDLayout = columnDLayout;
    this.columnDLayoutPreview = columnDLayoutPreview;
    this.dummy = dummy;
    this.homescreenParentLL = homescreenParentLL;
    this.ivBack = ivBack;
    this.layoutAddGroup1 = layoutAddGroup1;
    this.layoutAddGroup2 = layoutAddGroup2;
    this.layoutAddGroup3 = layoutAddGroup3;
    this.layoutAddGroup4 = layoutAddGroup4;
    this.layoutAskingGroupSave = layoutAskingGroupSave;
    this.layoutAskingNoOfColumn = layoutAskingNoOfColumn;
    this.layoutAskingStudentArragement = layoutAskingStudentArragement;
    this.layoutColumn3 = layoutColumn3;
    this.layoutColumn4 = layoutColumn4;
    this.layoutCulsterDetails = layoutCulsterDetails;
    this.layoutMannualStudentarrangementDetails = layoutMannualStudentarrangementDetails;
    this.layoutNextButton = layoutNextButton;
    this.layoutPreviewGroup = layoutPreviewGroup;
    this.layoutSaveOrPreviewButton = layoutSaveOrPreviewButton;
    this.linearlayoutWithoutClusterList = linearlayoutWithoutClusterList;
    this.llBottom = llBottom;
    this.nameOfColumnLayout = nameOfColumnLayout;
    this.noOfGroups = noOfGroups;
    this.previewClusters = previewClusters;
    this.saveClusters = saveClusters;
    this.studentArragementAuto = studentArragementAuto;
    this.studentArragementMannual = studentArragementMannual;
    this.tvTitle = tvTitle;
    this.txtAddOrNextButton = txtAddOrNextButton;
    this.txtAuto = txtAuto;
    this.txtClusterName = txtClusterName;
    this.txtClusterNamePreview = txtClusterNamePreview;
    this.txtColumn1 = txtColumn1;
    this.txtColumn1Add = txtColumn1Add;
    this.txtColumn2 = txtColumn2;
    this.txtColumn2Add = txtColumn2Add;
    this.txtColumn3 = txtColumn3;
    this.txtColumn3Add = txtColumn3Add;
    this.txtColumn4 = txtColumn4;
    this.txtColumn4Add = txtColumn4Add;
    this.txtColumnName1 = txtColumnName1;
    this.txtColumnName1Preview = txtColumnName1Preview;
    this.txtColumnName2 = txtColumnName2;
    this.txtColumnName2Preview = txtColumnName2Preview;
    this.txtColumnName3 = txtColumnName3;
    this.txtColumnName3Preview = txtColumnName3Preview;
    this.txtColumnName4 = txtColumnName4;
    this.txtColumnName4Preview = txtColumnName4Preview;
    this.txtMannual = txtMannual;
    this.txtSelectedStudents = txtSelectedStudents;
  }

  /**
   * Returns the same LinearLayout instance on every call, the top of the tree bind was given, not
   * a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached. Layout attributes on the root element
   * that need a container are not turned into layout params, and the caller must attach the root
   * itself.
   */
  @NonNull
  public static ActivityListofgroupsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityListofgroupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when attachToParent is true. This makes the
    // inflater return the layout's own root rather than the parent, which is what bind needs,
    // while parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_listofgroups_layout, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every entry point ends in bind, so the same lookups and the same error apply whether the
    // tree was just inflated here or supplied by the caller.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. findViewById searches the view and its
   * descendants, so every id below must appear somewhere in that tree.
   */
  @NonNull
  public static ActivityListofgroupsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // throw at the end, with id still holding the identifier that was not found. The block ends in
    // a return, so control reaches the code after it only through a break.
    missingId: {
      // id is reassigned before every lookup instead of being declared per step, because the code
      // after the block reads it to name the missing view.
      id = R.id.add_clusters;
      CardView addClusters = rootView.findViewById(id);
      if (addClusters == null) {
        break missingId;
      }

      id = R.id.all_student_count;
      TextView allStudentCount = rootView.findViewById(id);
      if (allStudentCount == null) {
        break missingId;
      }

      id = R.id.all_student_listview;
      GridView allStudentListview = rootView.findViewById(id);
      if (allStudentListview == null) {
        break missingId;
      }

      id = R.id.bb_groups;
      // Found as a plain View first, since the type of the included layout's root is handled by
      // LayoutBottomBarBinding, not here.
      View bbGroups = rootView.findViewById(id);
      if (bbGroups == null) {
        break missingId;
      }
      // Bound at once, before the later lookups run. Any exception LayoutBottomBarBinding.bind
      // raises ends this method there, before the remaining ids are checked.
      LayoutBottomBarBinding bbGroupsBinding = LayoutBottomBarBinding.bind(bbGroups);

      id = R.id.clusterrDetailslistview;
      ListView clusterrDetailslistview = rootView.findViewById(id);
      if (clusterrDetailslistview == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing: only the
      // first one found absent in this sequence appears in the exception.
      id = R.id.column1;
      android.widget.ListView column1 = rootView.findViewById(id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column1_preview;
      android.widget.ListView column1Preview = rootView.findViewById(id);
      if (column1Preview == null) {
        break missingId;
      }

      id = R.id.column2;
      android.widget.ListView column2 = rootView.findViewById(id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column2_preview;
      android.widget.ListView column2Preview = rootView.findViewById(id);
      if (column2Preview == null) {
        break missingId;
      }

      // If both column3 and txt_mannual were absent, column3 would be reported, since its check
      // comes first and the break skips every lookup after it.
      id = R.id.column3;
      android.widget.ListView column3 = rootView.findViewById(id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column3_preview;
      android.widget.ListView column3Preview = rootView.findViewById(id);
      if (column3Preview == null) {
        break missingId;
      }

      id = R.id.column4;
      android.widget.ListView column4 = rootView.findViewById(id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.column4_preview;
      android.widget.ListView column4Preview = rootView.findViewById(id);
      if (column4Preview == null) {
        break missingId;
      }

      id = R.id.columnC_layout;
      LinearLayout columnCLayout = rootView.findViewById(id);
      if (columnCLayout == null) {
        break missingId;
      }

      id = R.id.columnC_layout_preview;
      LinearLayout columnCLayoutPreview = rootView.findViewById(id);
      if (columnCLayoutPreview == null) {
        break missingId;
      }

      id = R.id.columnD_layout;
      LinearLayout columnDLayout = rootView.findViewById(id);
      if (columnDLayout == null) {
        break missingId;
      }

      id = R.id.columnD_layout_preview;
      LinearLayout columnDLayoutPreview = rootView.findViewById(id);
      if (columnDLayoutPreview == null) {
        break missingId;
      }

      // findViewById returns one match. If an id occurs more than once in the tree, for instance
      // through repeated includes, the field holds whichever view the search reaches first.
      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.homescreen_parentLL;
      LinearLayout homescreenParentLL = rootView.findViewById(id);
      if (homescreenParentLL == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_add_group_1;
      CardView layoutAddGroup1 = rootView.findViewById(id);
      if (layoutAddGroup1 == null) {
        break missingId;
      }

      id = R.id.layout_add_group_2;
      CardView layoutAddGroup2 = rootView.findViewById(id);
      if (layoutAddGroup2 == null) {
        break missingId;
      }

      id = R.id.layout_add_group_3;
      CardView layoutAddGroup3 = rootView.findViewById(id);
      if (layoutAddGroup3 == null) {
        break missingId;
      }

      id = R.id.layout_add_group_4;
      CardView layoutAddGroup4 = rootView.findViewById(id);
      if (layoutAddGroup4 == null) {
        break missingId;
      }

      id = R.id.layout_asking_group_save;
      LinearLayout layoutAskingGroupSave = rootView.findViewById(id);
      if (layoutAskingGroupSave == null) {
        break missingId;
      }

      id = R.id.layout_asking_no_of_column;
      LinearLayout layoutAskingNoOfColumn = rootView.findViewById(id);
      if (layoutAskingNoOfColumn == null) {
        break missingId;
      }

      id = R.id.layout_asking_student_arragement;
      LinearLayout layoutAskingStudentArragement = rootView.findViewById(id);
      if (layoutAskingStudentArragement == null) {
        break missingId;
      }

      id = R.id.layout_column3;
      LinearLayout layoutColumn3 = rootView.findViewById(id);
      if (layoutColumn3 == null) {
        break missingId;
      }

      id = R.id.layout_column4;
      LinearLayout layoutColumn4 = rootView.findViewById(id);
      if (layoutColumn4 == null) {
        break missingId;
      }

      id = R.id.layout_culster_details;
      LinearLayout layoutCulsterDetails = rootView.findViewById(id);
      if (layoutCulsterDetails == null) {
        break missingId;
      }

      id = R.id.layout_mannual_studentarrangement_details;
      LinearLayout layoutMannualStudentarrangementDetails = rootView.findViewById(id);
      if (layoutMannualStudentarrangementDetails == null) {
        break missingId;
      }

      id = R.id.layout_next_button;
      LinearLayout layoutNextButton = rootView.findViewById(id);
      if (layoutNextButton == null) {
        break missingId;
      }

      id = R.id.layout_preview_group;
      LinearLayout layoutPreviewGroup = rootView.findViewById(id);
      if (layoutPreviewGroup == null) {
        break missingId;
      }

      id = R.id.layout_save_or_preview_button;
      LinearLayout layoutSaveOrPreviewButton = rootView.findViewById(id);
      if (layoutSaveOrPreviewButton == null) {
        break missingId;
      }

      id = R.id.linearlayout_without_cluster_list;
      LinearLayout linearlayoutWithoutClusterList = rootView.findViewById(id);
      if (linearlayoutWithoutClusterList == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.name_of_column_layout;
      LinearLayout nameOfColumnLayout = rootView.findViewById(id);
      if (nameOfColumnLayout == null) {
        break missingId;
      }

      // Assigned to EditText, while findViewById returns the view with whatever class it really
      // has. A layout that declares a plain TextView under no_of_groups therefore throws
      // ClassCastException here, not the NullPointerException below.
      id = R.id.no_of_groups;
      EditText noOfGroups = rootView.findViewById(id);
      if (noOfGroups == null) {
        break missingId;
      }

      id = R.id.preview_clusters;
      CardView previewClusters = rootView.findViewById(id);
      if (previewClusters == null) {
        break missingId;
      }

      id = R.id.save_clusters;
      CardView saveClusters = rootView.findViewById(id);
      if (saveClusters == null) {
        break missingId;
      }

      id = R.id.student_arragement_auto;
      CardView studentArragementAuto = rootView.findViewById(id);
      if (studentArragementAuto == null) {
        break missingId;
      }

      id = R.id.student_arragement_mannual;
      CardView studentArragementMannual = rootView.findViewById(id);
      if (studentArragementMannual == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_add_or_next_button;
      TextView txtAddOrNextButton = rootView.findViewById(id);
      if (txtAddOrNextButton == null) {
        break missingId;
      }

      id = R.id.txt_auto;
      TextView txtAuto = rootView.findViewById(id);
      if (txtAuto == null) {
        break missingId;
      }

      id = R.id.txt_cluster_name;
      TextView txtClusterName = rootView.findViewById(id);
      if (txtClusterName == null) {
        break missingId;
      }

      id = R.id.txt_cluster_name_preview;
      TextView txtClusterNamePreview = rootView.findViewById(id);
      if (txtClusterNamePreview == null) {
        break missingId;
      }

      // The id names mix styles (txt_column_1 against txt_column1_add), and each field maps to
      // exactly the id written in its lookup. A rename must match that spelling, not the field
      // name.
      id = R.id.txt_column_1;
      EditText txtColumn1 = rootView.findViewById(id);
      if (txtColumn1 == null) {
        break missingId;
      }

      id = R.id.txt_column1_add;
      TextView txtColumn1Add = rootView.findViewById(id);
      if (txtColumn1Add == null) {
        break missingId;
      }

      id = R.id.txt_column_2;
      EditText txtColumn2 = rootView.findViewById(id);
      if (txtColumn2 == null) {
        break missingId;
      }

      id = R.id.txt_column2_add;
      TextView txtColumn2Add = rootView.findViewById(id);
      if (txtColumn2Add == null) {
        break missingId;
      }

      id = R.id.txt_column_3;
      EditText txtColumn3 = rootView.findViewById(id);
      if (txtColumn3 == null) {
        break missingId;
      }

      id = R.id.txt_column3_add;
      TextView txtColumn3Add = rootView.findViewById(id);
      if (txtColumn3Add == null) {
        break missingId;
      }

      id = R.id.txt_column_4;
      EditText txtColumn4 = rootView.findViewById(id);
      if (txtColumn4 == null) {
        break missingId;
      }

      id = R.id.txt_column4_add;
      TextView txtColumn4Add = rootView.findViewById(id);
      if (txtColumn4Add == null) {
        break missingId;
      }

      id = R.id.txt_column_name_1;
      TextView txtColumnName1 = rootView.findViewById(id);
      if (txtColumnName1 == null) {
        break missingId;
      }

      id = R.id.txt_column_name_1_preview;
      TextView txtColumnName1Preview = rootView.findViewById(id);
      if (txtColumnName1Preview == null) {
        break missingId;
      }

      id = R.id.txt_column_name_2;
      TextView txtColumnName2 = rootView.findViewById(id);
      if (txtColumnName2 == null) {
        break missingId;
      }

      id = R.id.txt_column_name_2_preview;
      TextView txtColumnName2Preview = rootView.findViewById(id);
      if (txtColumnName2Preview == null) {
        break missingId;
      }

      id = R.id.txt_column_name_3;
      TextView txtColumnName3 = rootView.findViewById(id);
      if (txtColumnName3 == null) {
        break missingId;
      }

      id = R.id.txt_column_name_3_preview;
      TextView txtColumnName3Preview = rootView.findViewById(id);
      if (txtColumnName3Preview == null) {
        break missingId;
      }

      id = R.id.txt_column_name_4;
      TextView txtColumnName4 = rootView.findViewById(id);
      if (txtColumnName4 == null) {
        break missingId;
      }

      id = R.id.txt_column_name_4_preview;
      TextView txtColumnName4Preview = rootView.findViewById(id);
      if (txtColumnName4Preview == null) {
        break missingId;
      }

      id = R.id.txt_mannual;
      TextView txtMannual = rootView.findViewById(id);
      if (txtMannual == null) {
        break missingId;
      }

      // The last check. Once it passes, every local in the block is non-null and the constructor
      // call below runs.
      id = R.id.txt_selected_students;
      TextView txtSelectedStudents = rootView.findViewById(id);
      if (txtSelectedStudents == null) {
        break missingId;
      }

      // The cast is not checked at compile time: a root of another type throws ClassCastException
      // here, after all lookups have passed. The constructor receives bbGroupsBinding, not the raw
      // bbGroups view.
      return new ActivityListofgroupsLayoutBinding((LinearLayout) rootView, addClusters,
          allStudentCount, allStudentListview, bbGroupsBinding, clusterrDetailslistview, column1,
          column1Preview, column2, column2Preview, column3, column3Preview, column4, column4Preview,
          columnCLayout, columnCLayoutPreview, columnDLayout, columnDLayoutPreview, dummy,
          homescreenParentLL, ivBack, layoutAddGroup1, layoutAddGroup2, layoutAddGroup3,
          layoutAddGroup4, layoutAskingGroupSave, layoutAskingNoOfColumn,
          layoutAskingStudentArragement, layoutColumn3, layoutColumn4, layoutCulsterDetails,
          layoutMannualStudentarrangementDetails, layoutNextButton, layoutPreviewGroup,
          layoutSaveOrPreviewButton, linearlayoutWithoutClusterList, llBottom, nameOfColumnLayout,
          noOfGroups, previewClusters, saveClusters, studentArragementAuto, studentArragementMannual,
          tvTitle, txtAddOrNextButton, txtAuto, txtClusterName, txtClusterNamePreview, txtColumn1,
          txtColumn1Add, txtColumn2, txtColumn2Add, txtColumn3, txtColumn3Add, txtColumn4,
          txtColumn4Add, txtColumnName1, txtColumnName1Preview, txtColumnName2,
          txtColumnName2Preview, txtColumnName3, txtColumnName3Preview, txtColumnName4,
          txtColumnName4Preview, txtMannual, txtSelectedStudents);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name of the form
    // package:id/entry, so the message names the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if txt_mannual is absent, the message is "Missing required view with ID: "
    // followed by package:id/txt_mannual. It is thrown as NullPointerException, the same type a
    // caller would see from using a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
