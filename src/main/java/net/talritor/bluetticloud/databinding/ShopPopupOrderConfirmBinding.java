/*
 * Holds direct references to the views of the shop_popup_order_confirm layout, so callers can read
 * and fill them without their own lookups. Either inflate overload creates the layout and hands
 * its root to bind. bind finds each required child by id and stops at the first one that is
 * absent, throwing a NullPointerException that names it. If all are present, it builds the
 * instance through the private constructor. Every field is final and set once, so an instance
 * always refers to the one view tree it was bound to.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.ClearEditText;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ShopPopupOrderConfirmBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView close;

  /**
   * Custom edit text type; the typed assignment from findViewById casts, so a view of another
   * class under edt_invitation_code throws ClassCastException during bind.
   */
  @NonNull
  public final ClearEditText edtInvitationCode;

  @NonNull
  public final ImageView ivGoodsPicture;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewTransparent;

  @NonNull
  public final View viewWhite;

  /**
   * Stores each argument unchanged; bind is its only caller and passes views that have already
   * passed a null check.
   */
  private ShopPopupOrderConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView close,
      @NonNull ClearEditText edtInvitationCode, @NonNull ImageView ivGoodsPicture,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout llAddress,
      @NonNull TextView titleAddress, @NonNull TextView tvAddressInfo, @NonNull TextView tvName,
      @NonNull TextView tvOptions, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvTotalPrice, @NonNull View viewTransparent, @NonNull View viewWhite) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.edtInvitationCode = edtInvitationCode;
    this.ivGoodsPicture = ivGoodsPicture;
    this.layoutBottom = layoutBottom;
    this.llAddress = llAddress;
    this.titleAddress = titleAddress;
    this.tvAddressInfo = tvAddressInfo;
    this.tvName = tvName;
    this.tvOptions = tvOptions;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvTotalPrice = tvTotalPrice;
    this.viewTransparent = viewTransparent;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopPopupOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopPopupOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root takes layout params from it, but attaching is left to the
    // addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_popup_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen children are looked up in field order; the root itself is not searched for but cast at
   * the end.
   */
  @NonNull
  public static ShopPopupOrderConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in it; e.g. if
      // btn_confirm is found and close is not, the block ends with id equal to R.id.close.
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edt_invitation_code;
      ClearEditText edtInvitationCode = rootView.findViewById(id);
      if (edtInvitationCode == null) {
        break missingId;
      }

      id = R.id.iv_goods_picture;
      ImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = rootView.findViewById(id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = rootView.findViewById(id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView tvOptions = rootView.findViewById(id);
      if (tvOptions == null) {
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

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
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

      // Reached only when all fifteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ShopPopupOrderConfirmBinding((ConstraintLayout) rootView, btnConfirm, close,
          edtInvitationCode, ivGoodsPicture, layoutBottom, llAddress, titleAddress, tvAddressInfo,
          tvName, tvOptions, tvPrice, tvQuantity, tvTotalPrice, viewTransparent, viewWhite);
    }
    // Turns the numeric id into its resource name for the message; for the example above, the name
    // ends in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
