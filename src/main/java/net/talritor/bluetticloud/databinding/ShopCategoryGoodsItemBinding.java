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
 * Binds shop_category_goods_item. Both views are required, and bind fails rather than leaving a
 * field null.
 */
public final class ShopCategoryGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsPicture;

  @NonNull
  public final TextView tvName;

  private ShopCategoryGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsPicture, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates views in {@code R.layout.shop_category_goods_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopCategoryGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the layout's root are ignored and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates views in {@code R.layout.shop_category_goods_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @param root The optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToRoot If true, attach the inflated view to the given optional parent {@link ViewGroup}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopCategoryGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is done separately below, so that view is always the layout root handed to bind.
    View view = inflater.inflate(R.layout.shop_category_goods_item, root, false);
    // Requires a non-null root when attachToRoot is true.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to views declared in a {@code R.layout.shop_category_goods_item}
   * to create an instance of this class.
   *
   * @param rootView The root {@link View} of the inflated XML resource.
   * @return The binding instance for the given root {@link View}.
   * @throws NullPointerException if a required view is not found.
   */
  @NonNull
  public static ShopCategoryGoodsItemBinding bind(@NonNull View rootView) {
    // After a break, id holds the ID of the first view that was not found, and only that one
    // appears in the message.
    int id;
    missingId: {
      id = R.id.iv_goods_picture;
      ImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ShopCategoryGoodsItemBinding((ConstraintLayout) rootView, ivGoodsPicture, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
