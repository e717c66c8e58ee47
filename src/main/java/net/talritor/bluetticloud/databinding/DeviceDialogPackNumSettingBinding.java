/*
 * Binds the device_dialog_pack_num_setting layout, a FrameLayout containing one AppCompatEditText
 * with id edt_pack_num. inflate creates the tree and hands the root to bind. bind either returns a
 * binding holding both views or throws NullPointerException naming the missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceDialogPackNumSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText edtPackNum;

  private DeviceDialogPackNumSettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText edtPackNum) {
    this.rootView = rootView;
    this.edtPackNum = edtPackNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogPackNumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogPackNumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. Attaching then happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.device_dialog_pack_num_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogPackNumSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_pack_num;
      // With only one lookup, the block has a single early exit, so whenever the exception below
      // is thrown, id is R.id.edt_pack_num.
      AppCompatEditText edtPackNum = ViewBindings.findChildViewById(rootView, id);
      if (edtPackNum == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout; any other type throws ClassCastException
      // at this cast.
      return new DeviceDialogPackNumSettingBinding((FrameLayout) rootView, edtPackNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
