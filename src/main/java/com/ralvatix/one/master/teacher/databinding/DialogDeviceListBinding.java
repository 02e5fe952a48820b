package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this list. The caller must supply its adapter and items, since nothing here
   * fills it.
   */
  @NonNull
  public final ListView lvDeviceCromecast;

  private DialogDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvDeviceCromecast) {
    this.rootView = rootView;
    this.lvDeviceCromecast = lvDeviceCromecast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception path can only ever name lv_device_cromecast, and success
    // always returns a holder with a non-null list.
    missingId: {
      id = R.id.lv_device_cromecast;
      ListView lvDeviceCromecast = rootView.findViewById(id);
      if (lvDeviceCromecast == null) {
        break missingId;
      }

      return new DialogDeviceListBinding((LinearLayout) rootView, lvDeviceCromecast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
