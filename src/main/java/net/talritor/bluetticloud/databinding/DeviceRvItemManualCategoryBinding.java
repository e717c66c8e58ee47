/*
 * Binds the device_rv_item_manual_category layout, a ConstraintLayout that holds a fold ImageView,
 * a nested RecyclerView and a category title text. inflate creates the view tree and hands it to
 * bind, which resolves the three children in order and stores them in final fields. A missing
 * child stops construction with a NullPointerException that carries that child's resource name.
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

public final class DeviceRvItemManualCategoryBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, returned as that type by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final RecyclerView rvDeviceModel;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * Only bind calls this, and only after all three lookups have succeeded.
   */
  private DeviceRvItemManualCategoryBinding(@NonNull ConstraintLayout rootView,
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
  public static DeviceRvItemManualCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvItemManualCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without attaching it, so the root of the layout comes back rather than parent.
    View root = inflater.inflate(R.layout.device_rv_item_manual_category, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run as iv_fold, rv_device_model, tv_category_name. For example, a layout without
   * rv_device_model breaks out with id set to R.id.rv_device_model, and tv_category_name is never
   * searched.
   */
  @NonNull
  public static DeviceRvItemManualCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DeviceRvItemManualCategoryBinding((ConstraintLayout) rootView, ivFold,
          rvDeviceModel, tvCategoryName);
    }
    // getResourceName converts the int id left by the break into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
