/*
 * Binds dfoe_common_alert_dialog_layout: two ImageViews and a message TextView under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind resolves the accept
 * image, the decline image and the message text in that order, returning a binding only when all
 * three exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DfoeCommonAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dfoeCommonAlertAcceptIv;

  @NonNull
  public final ImageView dfoeCommonAlertDeclineIv;

  @NonNull
  public final TextView dfoeCommonAlertMessageTv;

  private DfoeCommonAlertDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dfoeCommonAlertAcceptIv, @NonNull ImageView dfoeCommonAlertDeclineIv,
      @NonNull TextView dfoeCommonAlertMessageTv) {
    this.rootView = rootView;
    this.dfoeCommonAlertAcceptIv = dfoeCommonAlertAcceptIv;
    this.dfoeCommonAlertDeclineIv = dfoeCommonAlertDeclineIv;
    this.dfoeCommonAlertMessageTv = dfoeCommonAlertMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfoeCommonAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, which suits content that is placed later, for example by a
    // dialog, instead of being added to a parent now.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfoeCommonAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added below, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.dfoe_common_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfoeCommonAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The three lookups share one exit. Whichever check fails first leaves its id in id, and the
    // checks after it are skipped.
    missingId: {
      id = R.id.dfoe_common_alert_accept_iv;
      ImageView dfoeCommonAlertAcceptIv = rootView.findViewById(id);
      if (dfoeCommonAlertAcceptIv == null) {
        break missingId;
      }

      id = R.id.dfoe_common_alert_decline_iv;
      ImageView dfoeCommonAlertDeclineIv = rootView.findViewById(id);
      if (dfoeCommonAlertDeclineIv == null) {
        break missingId;
      }

      id = R.id.dfoe_common_alert_message_tv;
      TextView dfoeCommonAlertMessageTv = rootView.findViewById(id);
      if (dfoeCommonAlertMessageTv == null) {
        break missingId;
      }

      // Reached only after all three views were found. The root element must be a LinearLayout for
      // this cast.
      return new DfoeCommonAlertDialogLayoutBinding((LinearLayout) rootView,
          dfoeCommonAlertAcceptIv, dfoeCommonAlertDeclineIv, dfoeCommonAlertMessageTv);
    }
    // For example, if dfoe_common_alert_decline_iv is absent, the accept image already found is
    // dropped and the message ends in id/dfoe_common_alert_decline_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
