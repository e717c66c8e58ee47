/*
 * Wraps the device_dialog_before_bluetooth_connect layout so callers reach its views through typed
 * fields instead of their own findViewById calls. Each inflate overload inflates the layout and
 * hands the root to bind, which looks up btn_connect and tvTips and builds the object. bind can
 * also be called directly on a tree inflated elsewhere. The private constructor is called only
 * from bind, so every instance holds non-null views found under one ConstraintLayout root.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class DeviceDialogBeforeBluetoothConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnConnect;

  @NonNull
  public final TextView tvTips;

  /**
   * Reached only from bind after both lookups have succeeded, so no argument here is null.
   */
  private DeviceDialogBeforeBluetoothConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnConnect, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogBeforeBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogBeforeBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container, while
    // attaching stays false here. The optional attach is done by addView below, so the inflated
    // root, not the parent, goes to bind. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.device_dialog_before_bluetooth_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogBeforeBluetoothConnectBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_connect;
      LinearLayout btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new DeviceDialogBeforeBluetoothConnectBinding((ConstraintLayout) rootView, btnConnect,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
