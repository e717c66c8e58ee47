/*
 * Binds R.layout.shop_goods_specification_fragment, whose root is a NestedScrollView holding one
 * RecyclerView. inflate builds the tree and passes the root to bind, which looks up that single
 * list by ID. bind either returns a binding with both views set or throws a NullPointerException
 * naming the missing ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopGoodsSpecificationFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that type; a layout with a different
   * top element makes bind throw ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvSpecification;

  private ShopGoodsSpecificationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvSpecification) {
    this.rootView = rootView;
    this.rvSpecification = rvSpecification;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsSpecificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsSpecificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached, as attachToParent is not forwarded, so bind always receives
    // the layout's own top view.
    View root = inflater.inflate(R.layout.shop_goods_specification_fragment, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsSpecificationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id can only hold rv_specification when the break is taken.
      id = R.id.rv_specification;
      RecyclerView rvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecification == null) {
        break missingId;
      }

      return new ShopGoodsSpecificationFragmentBinding((NestedScrollView) rootView, rvSpecification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
