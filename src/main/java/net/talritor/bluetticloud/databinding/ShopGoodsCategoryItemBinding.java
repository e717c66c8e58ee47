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

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

/**
 * A view binding for {@link ConstraintLayout} representing the inflated
 * {@code shop_goods_category_item}.
 *
 * Instances of this class are acquired by calling {@link #inflate LayoutInflater} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or by calling {@link #bind(View)} on the
 * root {@link View View} (i.e. {@link #getRoot()}) of a previously inflated view layout.
 */
public final class ShopGoodsCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPicture;

  @NonNull
  public final TextView tvName;

  /**
   * Private; reached only from bind once both views are found.
   */
  private ShopGoodsCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPicture, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's ConstraintLayout root, since the inflater is never asked to attach it.
    View root = inflater.inflate(R.layout.shop_goods_category_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A missing iv_picture ends the block before tv_name is searched, so only the first missing ID
    // is named.
    missingId: {
      id = R.id.iv_picture;
      ShapeableImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ShopGoodsCategoryItemBinding((ConstraintLayout) rootView, ivPicture, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
