/*
 * Holds typed references to the fourteen required child views of the shop_cart_list_activity
 * layout, whose root is a ConstraintLayout. Either inflate overload inflates that layout and
 * passes the root to bind, which can also be called on a root inflated elsewhere. bind checks each
 * child in turn, leaves its labelled block at the first missing one and turns that id into the
 * exception message. The private constructor runs only after every check has passed, so no field
 * is null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.PlaceHolderView;

public final class ShopCartListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckOut;

  @NonNull
  public final ConstraintLayout clSum;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Typed as a plain View, so any kind of view under line_dash satisfies the lookup.
   */
  @NonNull
  public final View lineDash;

  @NonNull
  public final RecyclerView rvShoppingCart;

  /**
   * Unlike the bucks shop fragment's refresh layout, this one is a child located by id; the root
   * here is the ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCheckAll;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * A PlaceHolderView used directly, not a nested binding of an included layout.
   */
  @NonNull
  public final PlaceHolderView viewEmpty;

  private ShopCartListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckOut, @NonNull ConstraintLayout clSum,
      @NonNull AppCompatImageView ivDelete, @NonNull View lineDash,
      @NonNull RecyclerView rvShoppingCart, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull HeadTopView titleBar, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvCheckAll, @NonNull TextView tvQuantity,
      @NonNull AppCompatTextView tvTaxFlag, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPrice, @NonNull PlaceHolderView viewEmpty) {
    this.rootView = rootView;
    this.btnCheckOut = btnCheckOut;
    this.clSum = clSum;
    this.ivDelete = ivDelete;
    this.lineDash = lineDash;
    this.rvShoppingCart = rvShoppingCart;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvCheckAll = tvCheckAll;
    this.tvQuantity = tvQuantity;
    this.tvTaxFlag = tvTaxFlag;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCartListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCartListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout parameters for
    // that parent without adding it. The manual addView below is what attaches it.
    View root = inflater.inflate(R.layout.shop_cart_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCartListActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each step stores the id before looking it up, so after a break the value in id always names
    // the failed lookup.
    missingId: {
      id = R.id.btn_check_out;
      AppCompatButton btnCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.cl_sum;
      ConstraintLayout clSum = ViewBindings.findChildViewById(rootView, id);
      if (clSum == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.line_dash;
      View lineDash = ViewBindings.findChildViewById(rootView, id);
      if (lineDash == null) {
        break missingId;
      }

      id = R.id.rv_shopping_cart;
      RecyclerView rvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingCart == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The search covers only descendants of the root. A null result, whether from a missing id
      // or from a root that is not a ViewGroup, ends the block.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      AppCompatTextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_tax_flag;
      // tv_tax_flag is looked up only inside this root, so the same id name in other layouts does
      // not interfere.
      AppCompatTextView tvTaxFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxFlag == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_empty;
      PlaceHolderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout, even though every child was found.
      return new ShopCartListActivityBinding((ConstraintLayout) rootView, btnCheckOut, clSum,
          ivDelete, lineDash, rvShoppingCart, swipeRefreshLayout, titleBar, tvAddress, tvCheckAll,
          tvQuantity, tvTaxFlag, tvTotal, tvTotalPrice, viewEmpty);
    }
    // Example: with view_empty absent, the thirteen earlier lookups succeed, id still holds the
    // view_empty id, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
