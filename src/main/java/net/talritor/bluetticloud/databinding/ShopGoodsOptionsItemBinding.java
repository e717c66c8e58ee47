/*
 * Binds the shop_goods_options_item layout, a ConstraintLayout holding a title and a RecyclerView
 * of values. inflate creates the view tree and passes it to bind. bind looks up rv_values and then
 * tv_title, and returns a binding only if both exist.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopGoodsOptionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView is located but not configured here; any adapter or layout manager must be set
   * by the caller.
   */
  @NonNull
  public final RecyclerView rvValues;

  @NonNull
  public final TextView tvTitle;

  private ShopGoodsOptionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvValues, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvValues = rvValues;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides LayoutParams here. addView below needs that parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shop_goods_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id set to the missing view's ID, which the code after the
    // block converts to a resource name for the exception.
    missingId: {
      id = R.id.rv_values;
      RecyclerView rvValues = ViewBindings.findChildViewById(rootView, id);
      if (rvValues == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so a different root type throws
      // ClassCastException.
      return new ShopGoodsOptionsItemBinding((ConstraintLayout) rootView, rvValues, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
