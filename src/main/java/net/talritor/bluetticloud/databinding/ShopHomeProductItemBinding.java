package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

/**
 * Binds shop_home_product_item. All three fields are non-null once bind returns.
 */
public final class ShopHomeProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icGoodsPicture;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvTitle;

  private ShopHomeProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icGoodsPicture, @NonNull TextView tvGoodsPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icGoodsPicture = icGoodsPicture;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates views in {@code R.layout.shop_home_product_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopHomeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and the result is
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates views in {@code R.layout.shop_home_product_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @param root The optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToRoot If true, attach the inflated view to the given optional parent {@link ViewGroup}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopHomeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // false keeps the inflated root as the return value. The parent, when present, only supplies
    // layout parameters.
    View view = inflater.inflate(R.layout.shop_home_product_item, root, false);
    // A non-null root is required when attachToRoot is true.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to views declared in a {@code R.layout.shop_home_product_item} to
   * create an instance of this class.
   *
   * @param rootView The root {@link View} of the inflated XML resource.
   * @return The binding instance for the given root {@link View}.
   * @throws NullPointerException if a required view is not found.
   */
  @NonNull
  public static ShopHomeProductItemBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID of the lookup that failed, which becomes the resource
    // name in the message.
    int id;
    missingId: {
      // This ID is ic_goods_picture, not iv_goods_picture, and it must match the layout exactly or
      // bind throws.
      id = R.id.ic_goods_picture;
      ImageView icGoodsPicture = rootView.findViewById(id);
      if (icGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ShopHomeProductItemBinding((ConstraintLayout) rootView, icGoodsPicture,
          tvGoodsPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
