/*
 * Holds typed references to the views of one device_product_category_item row: a fold icon, a
 * category name and a nested list of device models. The inflate overloads build the row from its
 * layout and hand the root to bind. bind resolves the three children by id and throws a
 * NullPointerException naming the first id it cannot find. All fields are final and non-null once
 * construction succeeds.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceProductCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final RecyclerView rvDeviceModel;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  private DeviceProductCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFold, @NonNull RecyclerView rvDeviceModel,
      @NonNull AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.ivFold = ivFold;
    this.rvDeviceModel = rvDeviceModel;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProductCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides later where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProductCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params. Attaching happens just below and
    // only on request, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.device_product_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProductCategoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_fold, rv_device_model, tv_category_name. id always holds the one
    // being checked, so the break carries it to the error message below.
    missingId: {
      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.rv_device_model;
      RecyclerView rvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new DeviceProductCategoryItemBinding((ConstraintLayout) rootView, ivFold,
          rvDeviceModel, tvCategoryName);
    }
    // With the fold icon present but rv_device_model absent, id still holds R.id.rv_device_model,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
