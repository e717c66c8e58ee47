/*
 * Gives typed access to one device_product_category_model_item entry, which shows a product image
 * and a model name. Both inflate overloads funnel into bind with the freshly inflated root. bind
 * looks up the image and the text by id and builds the object only when both exist; otherwise it
 * throws, naming the missing one. The root is a LinearLayoutCompat.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class DeviceProductCategoryModelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final TextView tvModelName;

  private DeviceProductCategoryModelItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivProduct, @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProductCategoryModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProductCategoryModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent is honoured through addView afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_product_category_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProductCategoryModelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is checked before the name. If both are absent, only iv_product appears in the
    // error, because the first break ends the block.
    missingId: {
      id = R.id.iv_product;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat ties this binding to a layout whose root is that type. Any
      // other root throws ClassCastException.
      return new DeviceProductCategoryModelItemBinding((LinearLayoutCompat) rootView, ivProduct,
          tvModelName);
    }
    // The id left in place by the failing step becomes a readable resource name, for example one
    // ending in id/tv_model_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
