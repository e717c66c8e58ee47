/*
 * Binds one item layout, R.layout.shop_rv_item_bucks_goods, made of a ShapeableImageView and five
 * text views under a ConstraintLayout root. Calling inflate with a parent and attachToParent false
 * gives the root layout params for that parent without adding it. bind then resolves the six ids
 * in order and either builds the binding or throws a NullPointerException naming the first absent
 * id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

/**
 * tvExchange, tvPrice and tvTaxFlag are typed AppCompatTextView, while tvName and tvOldPrice are
 * plain TextViews. The view the layout creates for each id must be of the declared class or a
 * subclass, or bind throws ClassCastException.
 */
public final class ShopRvItemBucksGoodsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ShapeableImageView ivGoods;

@NonNull
public final AppCompatTextView tvExchange;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvOldPrice;

@NonNull
public final AppCompatTextView tvPrice;

@NonNull
public final AppCompatTextView tvTaxFlag;

/**
 * The six child parameters must arrive in the same order bind passes them, since the three
 * AppCompatTextViews could be swapped without a compile error.
 */
private ShopRvItemBucksGoodsBinding(@NonNull ConstraintLayout rootView,
    @NonNull ShapeableImageView ivGoods, @NonNull AppCompatTextView tvExchange,
    @NonNull TextView tvName, @NonNull TextView tvOldPrice, @NonNull AppCompatTextView tvPrice,
    @NonNull AppCompatTextView tvTaxFlag) {
  this.rootView = rootView;
  this.ivGoods = ivGoods;
  this.tvExchange = tvExchange;
  this.tvName = tvName;
  this.tvOldPrice = tvOldPrice;
  this.tvPrice = tvPrice;
  this.tvTaxFlag = tvTaxFlag;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ShopRvItemBucksGoodsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ShopRvItemBucksGoodsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.shop_rv_item_bucks_goods, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ShopRvItemBucksGoodsBinding bind(@NonNull View rootView) {
  // Views are looked up in order; the id of the first missing one is reported.
  int id;
  missingId: {
    id = R.id.iv_goods;
    ShapeableImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
    if (ivGoods == null) {
      break missingId;
    }

    id = R.id.tv_exchange;
    AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
    if (tvExchange == null) {
      break missingId;
    }

    id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.tv_old_price;
    TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvOldPrice == null) {
      break missingId;
    }

    id = R.id.tv_price;
    AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvPrice == null) {
      break missingId;
    }

    // Worked case: if tv_tax_flag is absent, the five earlier views are found and this check
    // breaks, so the message ends with id/tv_tax_flag.
    id = R.id.tv_tax_flag;
    AppCompatTextView tvTaxFlag = ViewBindings.findChildViewById(rootView, id);
    if (tvTaxFlag == null) {
      break missingId;
    }

    // The cast needs a ConstraintLayout root.
    return new ShopRvItemBucksGoodsBinding((ConstraintLayout) rootView, ivGoods, tvExchange, tvName,
        tvOldPrice, tvPrice, tvTaxFlag);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
