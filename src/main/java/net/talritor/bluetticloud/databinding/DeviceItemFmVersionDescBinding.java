/*
 * Binds the device_item_fm_version_desc layout and exposes three text views, tvFmType, tvFmVer and
 * tvVerDesc, under a ConstraintLayout root. inflate creates the layout and passes the root to
 * bind, or bind is called on an existing view. bind looks the views up in declaration order and
 * throws at the first one that is absent, so a returned binding has all three set.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceItemFmVersionDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFmType;

  @NonNull
  public final TextView tvFmVer;

  @NonNull
  public final TextView tvVerDesc;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private DeviceItemFmVersionDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFmType, @NonNull TextView tvFmVer, @NonNull TextView tvVerDesc) {
    this.rootView = rootView;
    this.tvFmType = tvFmType;
    this.tvFmVer = tvFmVer;
    this.tvVerDesc = tvVerDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemFmVersionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches the inflater with attach set to false and only shapes the root's layout
   * params; addView is called only when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static DeviceItemFmVersionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item_fm_version_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemFmVersionDescBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its ID for the error below.
    int id;
    // If tv_fm_type and tv_fm_ver are found but tv_ver_desc is not, control breaks out with id
    // equal to R.id.tv_ver_desc, and the error names that view.
    missingId: {
      id = R.id.tv_fm_type;
      TextView tvFmType = ViewBindings.findChildViewById(rootView, id);
      if (tvFmType == null) {
        break missingId;
      }

      id = R.id.tv_fm_ver;
      TextView tvFmVer = ViewBindings.findChildViewById(rootView, id);
      if (tvFmVer == null) {
        break missingId;
      }

      id = R.id.tv_ver_desc;
      TextView tvVerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVerDesc == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout raises
      // ClassCastException at this cast.
      return new DeviceItemFmVersionDescBinding((ConstraintLayout) rootView, tvFmType, tvFmVer,
          tvVerDesc);
    }
    // getResourceName converts the numeric ID into its package:type/name form, so the exception
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
