/*
 * Binds the shop_popup_confirm_purchase layout, a ConstraintLayout root, to one object. Its fields
 * hold a confirm button, close and picture images, add and subtract images, a quantity title and
 * value, an options RecyclerView, a price text and two plain views. Both inflate overloads end in
 * bind, which resolves each ID in field order. It either returns a fully populated object or
 * throws with the first ID it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class ShopPopupConfirmPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as AppCompatButton, so bind requires the widget at btn_confirm to be that class or a
   * subclass. A plain Button instance there would throw ClassCastException during the lookup.
   */
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivGoodsPicture;

  @NonNull
  public final ImageView quantityAdd;

  @NonNull
  public final ImageView quantitySub;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView titleQuantity;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  /**
   * viewTransparent and viewWhite are plain View fields, so a widget of any type at their IDs is
   * accepted.
   */
  @NonNull
  public final View viewTransparent;

  @NonNull
  public final View viewWhite;

  /**
   * Assigns each view without checks; the only caller is bind, which has already rejected nulls.
   */
  private ShopPopupConfirmPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageView close,
      @NonNull ImageView ivGoodsPicture, @NonNull ImageView quantityAdd,
      @NonNull ImageView quantitySub, @NonNull RecyclerView rvOptions,
      @NonNull TextView titleQuantity, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull View viewTransparent, @NonNull View viewWhite) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.ivGoodsPicture = ivGoodsPicture;
    this.quantityAdd = quantityAdd;
    this.quantitySub = quantitySub;
    this.rvOptions = rvOptions;
    this.titleQuantity = titleQuantity;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.viewTransparent = viewTransparent;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopPopupConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopPopupConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is the separate step below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_popup_confirm_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopPopupConfirmPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run from btn_confirm to view_white. If close and rv_options are both absent, id ends
    // as close and rv_options is never searched.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_goods_picture;
      ImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.quantity_add;
      ImageView quantityAdd = rootView.findViewById(id);
      if (quantityAdd == null) {
        break missingId;
      }

      id = R.id.quantity_sub;
      ImageView quantitySub = rootView.findViewById(id);
      if (quantitySub == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = rootView.findViewById(id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.title_quantity;
      TextView titleQuantity = rootView.findViewById(id);
      if (titleQuantity == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.view_transparent;
      View viewTransparent = rootView.findViewById(id);
      if (viewTransparent == null) {
        break missingId;
      }

      id = R.id.view_white;
      View viewWhite = rootView.findViewById(id);
      if (viewWhite == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and several share a type, so a swap
      // would still compile. The root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ShopPopupConfirmPurchaseBinding((ConstraintLayout) rootView, btnConfirm, close,
          ivGoodsPicture, quantityAdd, quantitySub, rvOptions, titleQuantity, tvPrice, tvQuantity,
          viewTransparent, viewWhite);
    }
    // Resolves the integer ID to its resource name for the message; when close is the first view
    // missing, the name ends in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
