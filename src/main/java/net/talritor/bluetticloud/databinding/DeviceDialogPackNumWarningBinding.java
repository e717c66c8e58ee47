/*
 * Binds the device_dialog_pack_num_warning layout, a LinearLayoutCompat with an AppCompatImageView
 * (iv_type) and two AppCompatTextViews (tv_msg1, tv_msg2). Both inflate methods funnel into bind,
 * which checks the three ids in order. bind builds the binding only when every lookup returns a
 * view. A missing view ends in a NullPointerException that carries its resource name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceDialogPackNumWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final AppCompatTextView tvMsg1;

  @NonNull
  public final AppCompatTextView tvMsg2;

  /**
   * Private, so only bind constructs instances; each field is therefore a view found under
   * rootView.
   */
  private DeviceDialogPackNumWarningBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivType, @NonNull AppCompatTextView tvMsg1,
      @NonNull AppCompatTextView tvMsg2) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogPackNumWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogPackNumWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, which bind requires.
    // The parent, when given, is used only for layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.device_dialog_pack_num_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogPackNumWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_type;
      // findChildViewById returns a generic type, so the type is checked at this assignment. A
      // view with id iv_type that is not an AppCompatImageView throws ClassCastException here
      // rather than returning null.
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      AppCompatTextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      // tv_msg2 is checked last. If only tv_msg2 is absent, id holds R.id.tv_msg2 when the block
      // is left, and the message names it.
      id = R.id.tv_msg2;
      AppCompatTextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new DeviceDialogPackNumWarningBinding((LinearLayoutCompat) rootView, ivType, tvMsg1,
          tvMsg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
