/*
 * Binds a LinearLayout-rooted dialog layout to typed fields. The fields are two TextViews for user
 * and institute names, two ImageButtons named for the user image and for closing, LinearLayouts
 * and TextViews named for exit, logout and notification, and a few container layouts. Both inflate
 * methods create the tree and end in bind, which can also take a tree inflated elsewhere. bind
 * resolves each view under the root by id and throws naming the first id it cannot find; otherwise
 * it passes every view to the private constructor, so a finished binding never has a missing view.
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
 * The constructor is private, so bind is the only way to create an instance, and every field is
 * final and assigned once.
 */
public final class DialogTeacherUserProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bootomBarUserProfile;

  @NonNull
  public final TextView instituteName;

  @NonNull
  public final LinearLayout layoutInstituename;

  @NonNull
  public final LinearLayout layoutNameInstituename;

  @NonNull
  public final TextView txtExitIcon;

  @NonNull
  public final TextView txtLogoutIcon;

  @NonNull
  public final TextView txtNotificationIcon;

  @NonNull
  public final ImageButton userImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageButton userProfileClose;

  @NonNull
  public final LinearLayout userProfileExit;

  @NonNull
  public final LinearLayout userProflieLogout;

  @NonNull
  public final LinearLayout userProflieNotification;

  /**
   * Stores the views without checking them; bind has already confirmed that each one is non-null.
   */
  private DialogTeacherUserProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bootomBarUserProfile, @NonNull TextView instituteName,
      @NonNull LinearLayout layoutInstituename, @NonNull LinearLayout layoutNameInstituename,
      @NonNull TextView txtExitIcon, @NonNull TextView txtLogoutIcon,
      @NonNull TextView txtNotificationIcon, @NonNull ImageButton userImg,
      @NonNull TextView userName, @NonNull ImageButton userProfileClose,
      @NonNull LinearLayout userProfileExit, @NonNull LinearLayout userProflieLogout,
      @NonNull LinearLayout userProflieNotification) {
    this.rootView = rootView;
    this.bootomBarUserProfile = bootomBarUserProfile;
    this.instituteName = instituteName;
    this.layoutInstituename = layoutInstituename;
    this.layoutNameInstituename = layoutNameInstituename;
    this.txtExitIcon = txtExitIcon;
    this.txtLogoutIcon = txtLogoutIcon;
    this.txtNotificationIcon = txtNotificationIcon;
    this.userImg = userImg;
    this.userName = userName;
    this.userProfileClose = userProfileClose;
    this.userProfileExit = userProfileExit;
    this.userProflieLogout = userProflieLogout;
    this.userProflieNotification = userProflieNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to resolve against, and the
   * view is left unattached for the caller to place.
   */
  @NonNull
  public static DialogTeacherUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeacherUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterward lets parent supply layout params while
    // inflate still returns the layout's own root, which bind needs instead of the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_teacher_user_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast that builds the result throws ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  public static DialogTeacherUserProfileLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The fixed order decides what is reported: if user_img and user_name were both absent, the
      // user_img check breaks first and only that name reaches the message.
      id = R.id.bootom_bar_user_profile;
      // findViewById searches rootView and all its descendants; a view found under this id that is
      // not a LinearLayout throws ClassCastException on assignment instead of breaking out.
      LinearLayout bootomBarUserProfile = rootView.findViewById(id);
      if (bootomBarUserProfile == null) {
        break missingId;
      }

      id = R.id.institute_name;
      TextView instituteName = rootView.findViewById(id);
      if (instituteName == null) {
        break missingId;
      }

      id = R.id.layout_instituename;
      LinearLayout layoutInstituename = rootView.findViewById(id);
      if (layoutInstituename == null) {
        break missingId;
      }

      id = R.id.layout_name_instituename;
      LinearLayout layoutNameInstituename = rootView.findViewById(id);
      if (layoutNameInstituename == null) {
        break missingId;
      }

      id = R.id.txt_exit_icon;
      TextView txtExitIcon = rootView.findViewById(id);
      if (txtExitIcon == null) {
        break missingId;
      }

      id = R.id.txt_logout_icon;
      TextView txtLogoutIcon = rootView.findViewById(id);
      if (txtLogoutIcon == null) {
        break missingId;
      }

      id = R.id.txt_notification_icon;
      TextView txtNotificationIcon = rootView.findViewById(id);
      if (txtNotificationIcon == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageButton userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_profile_close;
      ImageButton userProfileClose = rootView.findViewById(id);
      if (userProfileClose == null) {
        break missingId;
      }

      id = R.id.user_profile_exit;
      LinearLayout userProfileExit = rootView.findViewById(id);
      if (userProfileExit == null) {
        break missingId;
      }

      id = R.id.user_proflie_logout;
      LinearLayout userProflieLogout = rootView.findViewById(id);
      if (userProflieLogout == null) {
        break missingId;
      }

      id = R.id.user_proflie_notification;
      LinearLayout userProflieNotification = rootView.findViewById(id);
      if (userProflieNotification == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have found a view.
      return new DialogTeacherUserProfileLayoutBinding((LinearLayout) rootView,
          bootomBarUserProfile, instituteName, layoutInstituename, layoutNameInstituename,
          txtExitIcon, txtLogoutIcon, txtNotificationIcon, userImg, userName, userProfileClose,
          userProfileExit, userProflieLogout, userProflieNotification);
    }
    // id still holds the lookup that just failed, since each step assigns it before searching;
    // getResourceName expands it to its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
