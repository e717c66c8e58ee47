/*
 * Wraps the inflated shop_goods_category_item_horizontal layout and keeps typed references to its
 * picture and name views, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and hand its root to bind. bind resolves each child by id and constructs the
 * binding. Callers may also call bind directly on a view already inflated from this layout.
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

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class ShopGoodsCategoryItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPicture;

  @NonNull
  public final TextView tvName;

  private ShopGoodsCategoryItemHorizontalBinding(@NonNull ConstraintLayout rootView,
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
  public static ShopGoodsCategoryItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no layout params to apply, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsCategoryItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; attaching is done by
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_goods_category_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsCategoryItemHorizontalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still naming that view, so the code after it
    // reports the first missing one; reaching the return means both views were found.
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ShopGoodsCategoryItemHorizontalBinding((ConstraintLayout) rootView, ivPicture,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
