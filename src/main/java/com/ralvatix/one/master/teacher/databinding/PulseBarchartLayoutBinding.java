/*
 * Gives typed, final references to the views of the pulse_barchart_layout resource, so callers can
 * reach each widget without their own id lookups. Callers get an instance from one of the two
 * inflate methods, or by calling bind directly on a view they already hold. The inflate methods
 * inflate the layout, optionally add it to a parent and pass it to bind. bind resolves every
 * required id under the root in a fixed order, takes the root itself as a LinearLayout, and hands
 * all references to the private constructor. If any id fails to resolve, no binding is produced
 * and bind throws a NullPointerException naming that resource.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private, and both inflate
 * methods end in bind.
 */
public final class PulseBarchartLayoutBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout. It is the same object stored in
   * mainPulsegraphLayout, since bind assigns the root to both, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is final and set once in the constructor. bind refuses to
   * build the object if any of these views is absent, which is why each one can carry the NonNull
   * mark.
   */
  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final ImageButton connectionIcon;

  @NonNull
  public final LinearLayout dndLayout;

  /**
   * grapOptionA through grapOptionNone form a group of five LinearLayouts, one per option A, B, C,
   * D and None, bound from ids that follow the same pattern.
   */
  @NonNull
  public final LinearLayout grapOptionA;

  @NonNull
  public final LinearLayout grapOptionB;

  @NonNull
  public final LinearLayout grapOptionC;

  @NonNull
  public final LinearLayout grapOptionD;

  @NonNull
  public final LinearLayout grapOptionNone;

  @NonNull
  public final LinearLayout handraiseLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageButton imgDnd;

  @NonNull
  public final ImageButton imgHandraiseIconWhiteBoard;

  @NonNull
  public final ImageButton imgHelpIcon;

  @NonNull
  public final ImageButton imgLockIcon;

  @NonNull
  public final LinearLayout lockLayout;

  /**
   * Not found by id: bind stores the root view here, so this field and getRoot return the same
   * LinearLayout. If the layout's top element becomes another ViewGroup type, bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout mainPulsegraphLayout;

  /**
   * Each option A to D and None has a graph and a graph_remain LinearLayout. The ten fields run in
   * that pairing: A, then A's remain, then B, and so on through None.
   */
  @NonNull
  public final LinearLayout optionAGraph;

  @NonNull
  public final LinearLayout optionAGraphRemain;

  @NonNull
  public final LinearLayout optionBGraph;

  @NonNull
  public final LinearLayout optionBGraphRemain;

  @NonNull
  public final LinearLayout optionCGraph;

  @NonNull
  public final LinearLayout optionCGraphRemain;

  @NonNull
  public final LinearLayout optionDGraph;

  @NonNull
  public final LinearLayout optionDGraphRemain;

  @NonNull
  public final LinearLayout optionNoneGraph;

  @NonNull
  public final LinearLayout optionNoneGraphRemain;

  @NonNull
  public final ImageButton projectionIcon;

  @NonNull
  public final LinearLayout projectionLayout;

  @NonNull
  public final LinearLayout pulseChart;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final ImageButton syncNewIcon;

  @NonNull
  public final LinearLayout topbarLayout2;

  @NonNull
  public final TextView txtDndIcon;

  @NonNull
  public final TextView txtHandraiseIcon;

  @NonNull
  public final TextView txtHelpIcon;

  @NonNull
  public final TextView txtHomeIcon;

  @NonNull
  public final TextView txtLockIcon;

  @NonNull
  public final TextView txtModuleIcon;

  /**
   * For each option the layout supplies three TextViews, bound from the ids txt_option_X,
   * txt_option_X_field and txt_option_X_field_count, which gives fifteen TextView fields in this
   * run.
   */
  @NonNull
  public final TextView txtOptionA;

  @NonNull
  public final TextView txtOptionAField;

  @NonNull
  public final TextView txtOptionAFieldCount;

  @NonNull
  public final TextView txtOptionB;

  @NonNull
  public final TextView txtOptionBField;

  @NonNull
  public final TextView txtOptionBFieldCount;

  @NonNull
  public final TextView txtOptionC;

  @NonNull
  public final TextView txtOptionCField;

  @NonNull
  public final TextView txtOptionCFieldCount;

  @NonNull
  public final TextView txtOptionD;

  @NonNull
  public final TextView txtOptionDField;

  @NonNull
  public final TextView txtOptionDFieldCount;

  @NonNull
  public final TextView txtOptionNone;

  @NonNull
  public final TextView txtOptionNoneField;

  @NonNull
  public final TextView txtOptionNoneFieldCount;

  @NonNull
  public final TextView txtProjectionIcon;

  /**
   * The question text and the correct-answer text each come as a value view and a matching label
   * view, bound from ids with and without the _label suffix.
   */
  @NonNull
  public final TextView txtPulseCorrectanswer;

  @NonNull
  public final TextView txtPulseCorrectanswerLabel;

  @NonNull
  public final TextView txtPulseQuestion;

  @NonNull
  public final TextView txtPulseQuestionLabel;

  @NonNull
  public final TextView txtPulseTotalPresentness;

  @NonNull
  public final TextView txtSyncIcon;

  /**
   * Private, and reached only from bind after every lookup has succeeded. Many parameters share a
   * type, so the compiler cannot catch two LinearLayout or TextView arguments swapped in bind's
   * call. The positions there must match this list one for one.
   */
  private PulseBarchartLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backIcon,
      @NonNull LinearLayout chartContainer, @NonNull ImageButton connectionIcon,
      @NonNull LinearLayout dndLayout, @NonNull LinearLayout grapOptionA,
      @NonNull LinearLayout grapOptionB, @NonNull LinearLayout grapOptionC,
      @NonNull LinearLayout grapOptionD, @NonNull LinearLayout grapOptionNone,
      @NonNull LinearLayout handraiseLayout, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout homeLayout, @NonNull ImageButton imgDnd,
      @NonNull ImageButton imgHandraiseIconWhiteBoard, @NonNull ImageButton imgHelpIcon,
      @NonNull ImageButton imgLockIcon, @NonNull LinearLayout lockLayout,
      @NonNull LinearLayout mainPulsegraphLayout, @NonNull LinearLayout optionAGraph,
      @NonNull LinearLayout optionAGraphRemain, @NonNull LinearLayout optionBGraph,
      @NonNull LinearLayout optionBGraphRemain, @NonNull LinearLayout optionCGraph,
      @NonNull LinearLayout optionCGraphRemain, @NonNull LinearLayout optionDGraph,
      @NonNull LinearLayout optionDGraphRemain, @NonNull LinearLayout optionNoneGraph,
      @NonNull LinearLayout optionNoneGraphRemain, @NonNull ImageButton projectionIcon,
      @NonNull LinearLayout projectionLayout, @NonNull LinearLayout pulseChart,
      @NonNull LinearLayout syncLayout, @NonNull ImageButton syncNewIcon,
      @NonNull LinearLayout topbarLayout2, @NonNull TextView txtDndIcon,
      @NonNull TextView txtHandraiseIcon, @NonNull TextView txtHelpIcon,
      @NonNull TextView txtHomeIcon, @NonNull TextView txtLockIcon,
      @NonNull TextView txtModuleIcon, @NonNull TextView txtOptionA,
      @NonNull TextView txtOptionAField, @NonNull TextView txtOptionAFieldCount,
      @NonNull TextView txtOptionB, @NonNull TextView txtOptionBField,
      @NonNull TextView txtOptionBFieldCount, @NonNull TextView txtOptionC,
      @NonNull TextView txtOptionCField, @NonNull TextView txtOptionCFieldCount,
      @NonNull TextView txtOptionD, @NonNull TextView txtOptionDField,
      @NonNull TextView txtOptionDFieldCount, @NonNull TextView txtOptionNone,
      @NonNull TextView txtOptionNoneField, @NonNull TextView txtOptionNoneFieldCount,
      @NonNull TextView txtProjectionIcon, @NonNull TextView txtPulseCorrectanswer,
      @NonNull TextView txtPulseCorrectanswerLabel, @NonNull TextView txtPulseQuestion,
      @NonNull TextView txtPulseQuestionLabel, @NonNull TextView txtPulseTotalPresentness,
      @NonNull TextView txtSyncIcon) {
    // Each assignment keeps a reference to the live view inside rootView's tree, so changes made
    // through a field act on that inflated layout itself.
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.chartContainer = chartContainer;
    this.connectionIcon = connectionIcon;
    this.dndLayout = dndLayout;
    this.grapOptionA = grapOptionA;
    this.grapOptionB = grapOptionB;
    this.grapOptionC = grapOptionC;
    this.grapOptionD = grapOptionD;
    this.grapOptionNone = grapOptionNone;
    this.handraiseLayout = handraiseLayout;
    this.helpLayout = helpLayout;
    this.homeLayout = homeLayout;
    this.imgDnd = imgDnd;
    this.imgHandraiseIconWhiteBoard = imgHandraiseIconWhiteBoard;
    this.imgHelpIcon = imgHelpIcon;
    this.imgLockIcon = imgLockIcon;
    this.lockLayout = lockLayout;
    this.mainPulsegraphLayout = mainPulsegraphLayout;
    this.optionAGraph = optionAGraph;
    this.optionAGraphRemain = optionAGraphRemain;
    this.optionBGraph = optionBGraph;
    this.optionBGraphRemain = optionBGraphRemain;
    this.optionCGraph = optionCGraph;
    this.optionCGraphRemain = optionCGraphRemain;
    this.optionDGraph = optionDGraph;
    this.optionDGraphRemain = optionDGraphRemain;
    this.optionNoneGraph = optionNoneGraph;
    this.optionNoneGraphRemain = optionNoneGraphRemain;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
    this.pulseChart = pulseChart;
    this.syncLayout = syncLayout;
    this.syncNewIcon = syncNewIcon;
    this.topbarLayout2 = topbarLayout2;
    this.txtDndIcon = txtDndIcon;
    this.txtHandraiseIcon = txtHandraiseIcon;
    this.txtHelpIcon = txtHelpIcon;
    this.txtHomeIcon = txtHomeIcon;
    this.txtLockIcon = txtLockIcon;
    this.txtModuleIcon = txtModuleIcon;
    this.txtOptionA = txtOptionA;
    this.txtOptionAField = txtOptionAField;
    this.txtOptionAFieldCount = txtOptionAFieldCount;
    this.txtOptionB = txtOptionB;
    this.txtOptionBField = txtOptionBField;
    this.txtOptionBFieldCount = txtOptionBFieldCount;
    this.txtOptionC = txtOptionC;
    this.txtOptionCField = txtOptionCField;
    this.txtOptionCFieldCount = txtOptionCFieldCount;
    this.txtOptionD = txtOptionD;
    this.txtOptionDField = txtOptionDField;
    this.txtOptionDFieldCount = txtOptionDFieldCount;
    this.txtOptionNone = txtOptionNone;
    this.txtOptionNoneField = txtOptionNoneField;
    this.txtOptionNoneFieldCount = txtOptionNoneFieldCount;
    this.txtProjectionIcon = txtProjectionIcon;
    this.txtPulseCorrectanswer = txtPulseCorrectanswer;
    this.txtPulseCorrectanswerLabel = txtPulseCorrectanswerLabel;
    this.txtPulseQuestion = txtPulseQuestion;
    this.txtPulseQuestionLabel = txtPulseQuestionLabel;
    this.txtPulseTotalPresentness = txtPulseTotalPresentness;
    this.txtSyncIcon = txtSyncIcon;
  }

  /**
   * Returns the LinearLayout that bind received. After inflate with attachToParent true, this is
   * the child that was added, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated with no parent to supply layout
   * parameters and is not attached. The caller must place getRoot into a view hierarchy itself.
   */
  @NonNull
  public static PulseBarchartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always tells the inflater not to attach, then attaches by hand. This keeps the returned root
   * the layout's own top view, because LayoutInflater.inflate with attach set to true returns the
   * parent instead. A non-null parent still lets the inflater build matching layout parameters for
   * the root.
   */
  @NonNull
  public static PulseBarchartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pulse_barchart_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because the addView call
    // dereferences it; the Nullable mark holds only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. If a required view is missing, the exception leaves
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id and whose own type is LinearLayout. It
   * works on a view fresh from inflate or on one already shown on screen.
   */
  @NonNull
  public static PulseBarchartLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is the failure exit. break missingId skips the return and drops to the
    // lines after the block, where id still holds the value of the lookup that failed. The label
    // and the String local after the block share a name but live in separate namespaces, which
    // Java allows.
    missingId: {
      id = R.id.back_icon;
      // findViewById searches rootView and all its descendants and returns null when nothing
      // matches. That null is the only case that breaks out.
      ImageButton backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // Lookups run in field order, so only the first missing id in that order is reported. A
      // second absent view goes unnoticed until the first is restored.
      id = R.id.chart_container;
      LinearLayout chartContainer = rootView.findViewById(id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.connection_icon;
      ImageButton connectionIcon = rootView.findViewById(id);
      if (connectionIcon == null) {
        break missingId;
      }

      id = R.id.dnd_layout;
      LinearLayout dndLayout = rootView.findViewById(id);
      if (dndLayout == null) {
        break missingId;
      }

      id = R.id.grap_option_A;
      LinearLayout grapOptionA = rootView.findViewById(id);
      if (grapOptionA == null) {
        break missingId;
      }

      id = R.id.grap_option_B;
      LinearLayout grapOptionB = rootView.findViewById(id);
      if (grapOptionB == null) {
        break missingId;
      }

      id = R.id.grap_option_C;
      LinearLayout grapOptionC = rootView.findViewById(id);
      if (grapOptionC == null) {
        break missingId;
      }

      id = R.id.grap_option_D;
      LinearLayout grapOptionD = rootView.findViewById(id);
      if (grapOptionD == null) {
        break missingId;
      }

      id = R.id.grap_option_None;
      LinearLayout grapOptionNone = rootView.findViewById(id);
      if (grapOptionNone == null) {
        break missingId;
      }

      id = R.id.handraise_layout;
      LinearLayout handraiseLayout = rootView.findViewById(id);
      if (handraiseLayout == null) {
        break missingId;
      }

      id = R.id.help_layout;
      LinearLayout helpLayout = rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.home_layout;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.img_dnd;
      ImageButton imgDnd = rootView.findViewById(id);
      if (imgDnd == null) {
        break missingId;
      }

      id = R.id.img_handraise_icon_whiteBoard;
      ImageButton imgHandraiseIconWhiteBoard = rootView.findViewById(id);
      if (imgHandraiseIconWhiteBoard == null) {
        break missingId;
      }

      id = R.id.img_help_icon;
      ImageButton imgHelpIcon = rootView.findViewById(id);
      if (imgHelpIcon == null) {
        break missingId;
      }

      id = R.id.img_lock_icon;
      ImageButton imgLockIcon = rootView.findViewById(id);
      if (imgLockIcon == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      LinearLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      // The root is taken as it is rather than looked up. The cast throws ClassCastException if
      // the root is not a LinearLayout, but only once every lookup above has passed, since a
      // missing id breaks out earlier.
      LinearLayout mainPulsegraphLayout = (LinearLayout) rootView;

      // From here the option graph lookups run A, A remain, B, B remain and so on, matching the
      // order of the fields and of the constructor parameters.
      id = R.id.option_A_graph;
      LinearLayout optionAGraph = rootView.findViewById(id);
      if (optionAGraph == null) {
        break missingId;
      }

      id = R.id.option_A_graph_remain;
      LinearLayout optionAGraphRemain = rootView.findViewById(id);
      if (optionAGraphRemain == null) {
        break missingId;
      }

      id = R.id.option_B_graph;
      LinearLayout optionBGraph = rootView.findViewById(id);
      if (optionBGraph == null) {
        break missingId;
      }

      id = R.id.option_B_graph_remain;
      LinearLayout optionBGraphRemain = rootView.findViewById(id);
      if (optionBGraphRemain == null) {
        break missingId;
      }

      id = R.id.option_C_graph;
      LinearLayout optionCGraph = rootView.findViewById(id);
      if (optionCGraph == null) {
        break missingId;
      }

      id = R.id.option_C_graph_remain;
      LinearLayout optionCGraphRemain = rootView.findViewById(id);
      if (optionCGraphRemain == null) {
        break missingId;
      }

      id = R.id.option_D_graph;
      LinearLayout optionDGraph = rootView.findViewById(id);
      if (optionDGraph == null) {
        break missingId;
      }

      id = R.id.option_D_graph_remain;
      LinearLayout optionDGraphRemain = rootView.findViewById(id);
      if (optionDGraphRemain == null) {
        break missingId;
      }

      id = R.id.option_None_graph;
      LinearLayout optionNoneGraph = rootView.findViewById(id);
      if (optionNoneGraph == null) {
        break missingId;
      }

      id = R.id.option_None_graph_remain;
      LinearLayout optionNoneGraphRemain = rootView.findViewById(id);
      if (optionNoneGraphRemain == null) {
        break missingId;
      }

      id = R.id.projection_icon;
      ImageButton projectionIcon = rootView.findViewById(id);
      if (projectionIcon == null) {
        break missingId;
      }

      id = R.id.projection_layout;
      LinearLayout projectionLayout = rootView.findViewById(id);
      if (projectionLayout == null) {
        break missingId;
      }

      id = R.id.pulse_chart;
      LinearLayout pulseChart = rootView.findViewById(id);
      if (pulseChart == null) {
        break missingId;
      }

      id = R.id.sync_layout;
      LinearLayout syncLayout = rootView.findViewById(id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.sync_new_icon;
      ImageButton syncNewIcon = rootView.findViewById(id);
      if (syncNewIcon == null) {
        break missingId;
      }

      // Field names follow the ids with underscores dropped and the next letter capitalised, so
      // topbar_layout_2 binds to topbarLayout2 and grap_option_None to grapOptionNone.
      id = R.id.topbar_layout_2;
      LinearLayout topbarLayout2 = rootView.findViewById(id);
      if (topbarLayout2 == null) {
        break missingId;
      }

      id = R.id.txt_dnd_icon;
      TextView txtDndIcon = rootView.findViewById(id);
      if (txtDndIcon == null) {
        break missingId;
      }

      id = R.id.txt_handraise_icon;
      TextView txtHandraiseIcon = rootView.findViewById(id);
      if (txtHandraiseIcon == null) {
        break missingId;
      }

      id = R.id.txt_help_icon;
      TextView txtHelpIcon = rootView.findViewById(id);
      if (txtHelpIcon == null) {
        break missingId;
      }

      id = R.id.txt_home_icon;
      TextView txtHomeIcon = rootView.findViewById(id);
      if (txtHomeIcon == null) {
        break missingId;
      }

      id = R.id.txt_lock_icon;
      TextView txtLockIcon = rootView.findViewById(id);
      if (txtLockIcon == null) {
        break missingId;
      }

      id = R.id.txt_module_icon;
      TextView txtModuleIcon = rootView.findViewById(id);
      if (txtModuleIcon == null) {
        break missingId;
      }

      id = R.id.txt_option_A;
      TextView txtOptionA = rootView.findViewById(id);
      if (txtOptionA == null) {
        break missingId;
      }

      id = R.id.txt_option_A_field;
      TextView txtOptionAField = rootView.findViewById(id);
      if (txtOptionAField == null) {
        break missingId;
      }

      id = R.id.txt_option_A_field_count;
      TextView txtOptionAFieldCount = rootView.findViewById(id);
      if (txtOptionAFieldCount == null) {
        break missingId;
      }

      id = R.id.txt_option_B;
      TextView txtOptionB = rootView.findViewById(id);
      if (txtOptionB == null) {
        break missingId;
      }

      id = R.id.txt_option_B_field;
      TextView txtOptionBField = rootView.findViewById(id);
      if (txtOptionBField == null) {
        break missingId;
      }

      id = R.id.txt_option_B_field_count;
      TextView txtOptionBFieldCount = rootView.findViewById(id);
      if (txtOptionBFieldCount == null) {
        break missingId;
      }

      id = R.id.txt_option_C;
      TextView txtOptionC = rootView.findViewById(id);
      if (txtOptionC == null) {
        break missingId;
      }

      id = R.id.txt_option_C_field;
      TextView txtOptionCField = rootView.findViewById(id);
      if (txtOptionCField == null) {
        break missingId;
      }

      id = R.id.txt_option_C_field_count;
      TextView txtOptionCFieldCount = rootView.findViewById(id);
      if (txtOptionCFieldCount == null) {
        break missingId;
      }

      id = R.id.txt_option_D;
      TextView txtOptionD = rootView.findViewById(id);
      if (txtOptionD == null) {
        break missingId;
      }

      id = R.id.txt_option_D_field;
      TextView txtOptionDField = rootView.findViewById(id);
      if (txtOptionDField == null) {
        break missingId;
      }

      id = R.id.txt_option_D_field_count;
      TextView txtOptionDFieldCount = rootView.findViewById(id);
      if (txtOptionDFieldCount == null) {
        break missingId;
      }

      id = R.id.txt_option_None;
      TextView txtOptionNone = rootView.findViewById(id);
      if (txtOptionNone == null) {
        break missingId;
      }

      id = R.id.txt_option_None_field;
      TextView txtOptionNoneField = rootView.findViewById(id);
      if (txtOptionNoneField == null) {
        break missingId;
      }

      id = R.id.txt_option_None_field_count;
      TextView txtOptionNoneFieldCount = rootView.findViewById(id);
      if (txtOptionNoneFieldCount == null) {
        break missingId;
      }

      id = R.id.txt_projection_icon;
      TextView txtProjectionIcon = rootView.findViewById(id);
      if (txtProjectionIcon == null) {
        break missingId;
      }

      id = R.id.txt_pulse_correctanswer;
      TextView txtPulseCorrectanswer = rootView.findViewById(id);
      if (txtPulseCorrectanswer == null) {
        break missingId;
      }

      id = R.id.txt_pulse_correctanswer_label;
      TextView txtPulseCorrectanswerLabel = rootView.findViewById(id);
      if (txtPulseCorrectanswerLabel == null) {
        break missingId;
      }

      id = R.id.txt_pulse_question;
      TextView txtPulseQuestion = rootView.findViewById(id);
      if (txtPulseQuestion == null) {
        break missingId;
      }

      id = R.id.txt_pulse_question_label;
      TextView txtPulseQuestionLabel = rootView.findViewById(id);
      if (txtPulseQuestionLabel == null) {
        break missingId;
      }

      id = R.id.txt_pulse_total_presentness;
      TextView txtPulseTotalPresentness = rootView.findViewById(id);
      if (txtPulseTotalPresentness == null) {
        break missingId;
      }

      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // slot, and the mainPulsegraphLayout local is the same object, so both constructor slots
      // receive one view.
      return new PulseBarchartLayoutBinding((LinearLayout) rootView, backIcon, chartContainer,
          connectionIcon, dndLayout, grapOptionA, grapOptionB, grapOptionC, grapOptionD,
          grapOptionNone, handraiseLayout, helpLayout, homeLayout, imgDnd,
          imgHandraiseIconWhiteBoard, imgHelpIcon, imgLockIcon, lockLayout, mainPulsegraphLayout,
          optionAGraph, optionAGraphRemain, optionBGraph, optionBGraphRemain, optionCGraph,
          optionCGraphRemain, optionDGraph, optionDGraphRemain, optionNoneGraph,
          optionNoneGraphRemain, projectionIcon, projectionLayout, pulseChart, syncLayout,
          syncNewIcon, topbarLayout2, txtDndIcon, txtHandraiseIcon, txtHelpIcon, txtHomeIcon,
          txtLockIcon, txtModuleIcon, txtOptionA, txtOptionAField, txtOptionAFieldCount,
          txtOptionB, txtOptionBField, txtOptionBFieldCount, txtOptionC, txtOptionCField,
          txtOptionCFieldCount, txtOptionD, txtOptionDField, txtOptionDFieldCount, txtOptionNone,
          txtOptionNoneField, txtOptionNoneFieldCount, txtProjectionIcon, txtPulseCorrectanswer,
          txtPulseCorrectanswerLabel, txtPulseQuestion, txtPulseQuestionLabel,
          txtPulseTotalPresentness, txtSyncIcon);
    }
    // Worked case: if the layout lacks dnd_layout, id holds R.id.dnd_layout when the break fires.
    // getResourceName turns it into the package:type/entry form ending in id/dnd_layout, and the
    // message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it, and both inflate methods
    // pass it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
