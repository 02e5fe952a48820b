/*
 * Holds typed, final references to the check boxes, buttons, list and groups of the activity_qa
 * layout. inflate builds the tree and defers to bind, which finds each id in turn and only then
 * calls the private constructor. If any view is absent, bind throws, and it never returns a partly
 * filled binding.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox addAnonymous;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnAnswered;

  @NonNull
  public final Button btnDismissed;

  @NonNull
  public final Button btnMy;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final CheckBox enableComment;

  @NonNull
  public final CheckBox enableUpvote;

  @NonNull
  public final LinearLayout groupViewAll;

  /**
   * The only ListView here. The binding holds a reference to it, and nothing in this class touches
   * its contents.
   */
  @NonNull
  public final ListView questionList;

  @NonNull
  public final LinearLayout settingGroup;

  @NonNull
  public final CheckBox viewAll;

  @NonNull
  public final CheckBox viewOnly;

  /**
   * Stores the views that bind has already checked against null. Being private, it cannot be
   * reached with unchecked arguments.
   */
  private ActivityQaBinding(@NonNull LinearLayout rootView, @NonNull CheckBox addAnonymous,
      @NonNull Button btnAll, @NonNull Button btnAnswered, @NonNull Button btnDismissed,
      @NonNull Button btnMy, @NonNull Button btnOpen, @NonNull CheckBox enableComment,
      @NonNull CheckBox enableUpvote, @NonNull LinearLayout groupViewAll,
      @NonNull ListView questionList, @NonNull LinearLayout settingGroup, @NonNull CheckBox viewAll,
      @NonNull CheckBox viewOnly) {
    this.rootView = rootView;
    this.addAnonymous = addAnonymous;
    this.btnAll = btnAll;
    this.btnAnswered = btnAnswered;
    this.btnDismissed = btnDismissed;
    this.btnMy = btnMy;
    this.btnOpen = btnOpen;
    this.enableComment = enableComment;
    this.enableUpvote = enableUpvote;
    this.groupViewAll = groupViewAll;
    this.questionList = questionList;
    this.settingGroup = settingGroup;
    this.viewAll = viewAll;
    this.viewOnly = viewOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Passing parent only lets the inflater build
    // the root's layout params, and addView does any attaching, which makes a non-null parent a
    // precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Lookups run in a fixed order, and the first null one breaks out with id left on that lookup.
    // If both btn_my and view_only are missing, the error names btn_my alone. Each typed local
    // also throws ClassCastException if a view under that id has another class.
    missingId: {
      id = R.id.add_anonymous;
      CheckBox addAnonymous = rootView.findViewById(id);
      if (addAnonymous == null) {
        break missingId;
      }

      id = R.id.btn_all;
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_answered;
      Button btnAnswered = rootView.findViewById(id);
      if (btnAnswered == null) {
        break missingId;
      }

      id = R.id.btn_dismissed;
      Button btnDismissed = rootView.findViewById(id);
      if (btnDismissed == null) {
        break missingId;
      }

      id = R.id.btn_my;
      Button btnMy = rootView.findViewById(id);
      if (btnMy == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.enable_comment;
      CheckBox enableComment = rootView.findViewById(id);
      if (enableComment == null) {
        break missingId;
      }

      id = R.id.enable_upvote;
      CheckBox enableUpvote = rootView.findViewById(id);
      if (enableUpvote == null) {
        break missingId;
      }

      id = R.id.group_view_all;
      LinearLayout groupViewAll = rootView.findViewById(id);
      if (groupViewAll == null) {
        break missingId;
      }

      id = R.id.question_list;
      ListView questionList = rootView.findViewById(id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.setting_group;
      LinearLayout settingGroup = rootView.findViewById(id);
      if (settingGroup == null) {
        break missingId;
      }

      id = R.id.view_all;
      CheckBox viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_only;
      CheckBox viewOnly = rootView.findViewById(id);
      if (viewOnly == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. The LinearLayout cast of rootView is checked here,
      // after the searches.
      return new ActivityQaBinding((LinearLayout) rootView, addAnonymous, btnAll, btnAnswered,
          btnDismissed, btnMy, btnOpen, enableComment, enableUpvote, groupViewAll, questionList,
          settingGroup, viewAll, viewOnly);
    }
    // Converts the failing id into its full resource name, package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
