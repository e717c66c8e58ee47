/*
 * Binds the device_rv_item_products layout, a LinearLayout root with a ShapeableImageView and a
 * name TextView. Callers get an instance from inflate, which creates the tree and then calls bind,
 * or from bind directly on a tree they already have. bind checks iv_product and then tv_name, and
 * throws a NullPointerException naming the first id that is absent, so an instance never holds a
 * null child.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class DeviceRvItemProductsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, after both children have been found.
   */
  private DeviceRvItemProductsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivProduct, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRvItemProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvItemProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout's root instead of parent, and a
    // non-null parent is used only to generate layout params.
    View root = inflater.inflate(R.layout.device_rv_item_products, parent, false);
    if (attachToParent) {
      // Passing true together with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRvItemProductsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // If iv_product is missing, id stays R.id.iv_product and tv_name is never looked up.
    missingId: {
      id = R.id.iv_product;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DeviceRvItemProductsBinding((LinearLayout) rootView, ivProduct, tvName);
    }
    // The resource name, in package:id/entry form, makes the error message readable instead of
    // showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
