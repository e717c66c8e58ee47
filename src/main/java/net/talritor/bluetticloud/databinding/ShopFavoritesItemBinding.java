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
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * A view binding for {@link ConstraintLayout} representing the inflated
 * {@code shop_favorites_item}.
 *
 * Instances of this class are acquired by calling {@link #inflate LayoutInflater} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or by calling {@link #bind(View)} on the
 * root {@link View View} (i.e. {@link #getRoot()}) of a previously inflated view layout.
 */
public final class ShopFavoritesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsPicture;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind constructs this, after both lookups succeed.
   */
  private ShopFavoritesItemBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ShopFavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not resolved; callers attaching later must
    // provide layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the item's own
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.shop_favorites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFavoritesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If iv_goods_picture is missing, tv_name is not looked up; the error names only the first
    // missing ID.
    missingId: {
      id = R.id.iv_goods_picture;
      ImageView ivGoodsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ShopFavoritesItemBinding((ConstraintLayout) rootView, ivGoodsPicture, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
