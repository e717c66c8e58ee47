/*
 * Gives typed access to the five views of R.layout.device_offline_options_dialog. These are two
 * AppCompatButtons, an AppCompatTextView stored as btnCancel and two TextViews, all under a
 * FrameLayout. inflate creates the tree and hands it to bind. bind looks up each view by id and
 * throws a NullPointerException naming the first absent one. Otherwise it builds an instance whose
 * final fields are all non-null. getRoot returns the FrameLayout itself, which is the view to
 * place in a window or container.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceOfflineOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnBluetoothConn;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatButton btnChangeNetwork;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every view has been found, so the non-null annotations hold for
   * each field.
   */
  private DeviceOfflineOptionsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnBluetoothConn, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatButton btnChangeNetwork, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBluetoothConn = btnBluetoothConn;
    this.btnCancel = btnCancel;
    this.btnChangeNetwork = btnChangeNetwork;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOfflineOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOfflineOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose, so the parent only shapes layout params. Attaching,
    // if requested, happens in the addView call below, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.device_offline_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOfflineOptionsDialogBinding bind(@NonNull View rootView) {
    // On the first missing required view, breaks out with id naming that view.
    int id;
    // The views are checked in the order btn_bluetooth_conn, btn_cancel, btn_change_network,
    // tv_msg, tv_title. The first that is not found is the one reported.
    missingId: {
      id = R.id.btn_bluetooth_conn;
      AppCompatButton btnBluetoothConn = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetoothConn == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // The lookup is typed as AppCompatTextView, so the view with this id must be of that type or
      // a subclass.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_network;
      AppCompatButton btnChangeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNetwork == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, matching getRoot's return
      // type.
      return new DeviceOfflineOptionsDialogBinding((FrameLayout) rootView, btnBluetoothConn,
          btnCancel, btnChangeNetwork, tvMsg, tvTitle);
    }
    // For example, a tree without tv_title reaches here with id equal to R.id.tv_title, and the
    // message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
