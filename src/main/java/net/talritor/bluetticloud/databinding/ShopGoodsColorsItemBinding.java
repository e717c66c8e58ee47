package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

/**
 * Binds shop_goods_colors_item. tvColorName is its only required view and is never null after
 * bind.
 */
public final class ShopGoodsColorsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvColorName;

  private ShopGoodsColorsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvColorName) {
    this.rootView = rootView;
    this.tvColorName = tvColorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates views in {@code R.layout.shop_goods_colors_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopGoodsColorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are dropped, and the caller must add the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates views in {@code R.layout.shop_goods_colors_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @param root The optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToRoot If true, attach the inflated view to the given optional parent {@link ViewGroup}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopGoodsColorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false returns the inflated view itself for bind. The parent only supplies layout
    // parameters.
    View view = inflater.inflate(R.layout.shop_goods_colors_item, root, false);
    // root must not be null when attachToRoot is true.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to views declared in a {@code R.layout.shop_goods_colors_item} to
   * create an instance of this class.
   *
   * @param rootView The root {@link View} of the inflated XML resource.
   * @return The binding instance for the given root {@link View}.
   * @throws NullPointerException if a required view is not found.
   */
  @NonNull
  public static ShopGoodsColorsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure reports tv_color_name.
      id = R.id.tv_color_name;
      TextView tvColorName = rootView.findViewById(id);
      if (tvColorName == null) {
        break missingId;
      }

      // The cast fails if the root is not a ConstraintLayout.
      return new ShopGoodsColorsItemBinding((ConstraintLayout) rootView, tvColorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
