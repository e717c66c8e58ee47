/*
 * Binds the device_list_item_parallel_sub_v2 layout: a ConstraintLayout root with two
 * MaterialButtons, an image view and two text views. Both inflate methods inflate the layout and
 * delegate to bind, which finds each of the five children by ID and only then constructs the
 * binding. A missing child stops the search and raises a NullPointerException naming that child,
 * so a returned binding never holds a null field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;

public final class DeviceListItemParallelSubV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLeft;

  @NonNull
  public final MaterialButton btnRight;

  @NonNull
  public final AppCompatImageView ivParallelStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private DeviceListItemParallelSubV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLeft, @NonNull MaterialButton btnRight,
      @NonNull AppCompatImageView ivParallelStatus, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivParallelStatus = ivParallelStatus;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemParallelSubV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemParallelSubV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's root rather than the parent.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.device_list_item_parallel_sub_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemParallelSubV2Binding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // The five lookups share one id variable. Each assignment happens before its lookup, so on a
    // break id still holds the ID of the view that was not found.
    missingId: {
      id = R.id.btn_left;
      MaterialButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      MaterialButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_parallel_status;
      AppCompatImageView ivParallelStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivParallelStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with a
      // ClassCastException even after all five children were found.
      return new DeviceListItemParallelSubV2Binding((ConstraintLayout) rootView, btnLeft, btnRight,
          ivParallelStatus, tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing btn_left, the message reads "Missing required view with ID:
    // net.talritor.bluetticloud:id/btn_left".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
