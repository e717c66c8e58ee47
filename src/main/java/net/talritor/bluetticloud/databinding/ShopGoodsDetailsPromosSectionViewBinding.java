/*
 * Binds the shop_goods_details_promos_section_view layout, rooted in a ConstraintLayout, to
 * thirteen required children: two ConstraintLayouts and eleven text views. inflate builds the tree
 * and hands it to bind. bind looks up each child beneath the root, throws on the first absent ID,
 * and otherwise builds the binding through the private constructor. There are no optional fields,
 * so every public field is final and non-null once an instance exists.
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

import net.talritor.bluetticloud.R;

/**
 * Holds references only; it neither creates nor changes views after bind returns.
 */
public final class ShopGoodsDetailsPromosSectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clTimeCountDown;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayColon;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourColon;

  @NonNull
  public final AppCompatTextView tvLimitedTimeSale;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinColon;

  @NonNull
  public final TextView tvOriginalPricePromos;

  /**
   * Required here under tv_price, whereas the activity binding looks up the same ID only as an
   * optional field.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  /**
   * Private and called only from bind, after every argument has passed its null check.
   */
  private ShopGoodsDetailsPromosSectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull ConstraintLayout clTimeCountDown,
      @NonNull TextView tvDay, @NonNull TextView tvDayColon, @NonNull TextView tvHour,
      @NonNull TextView tvHourColon, @NonNull AppCompatTextView tvLimitedTimeSale,
      @NonNull TextView tvMin, @NonNull TextView tvMinColon,
      @NonNull TextView tvOriginalPricePromos, @NonNull TextView tvPrice,
      @NonNull TextView tvSecond, @NonNull AppCompatTextView tvTaxFlag) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.clTimeCountDown = clTimeCountDown;
    this.tvDay = tvDay;
    this.tvDayColon = tvDayColon;
    this.tvHour = tvHour;
    this.tvHourColon = tvHourColon;
    this.tvLimitedTimeSale = tvLimitedTimeSale;
    this.tvMin = tvMin;
    this.tvMinColon = tvMinColon;
    this.tvOriginalPricePromos = tvOriginalPricePromos;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
    this.tvTaxFlag = tvTaxFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsDetailsPromosSectionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached tree with no layout params from a parent; the caller must add getRoot()
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsDetailsPromosSectionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is this layout and not parent; parent, if given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.shop_goods_details_promos_section_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsDetailsPromosSectionViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // First of thirteen lookups, and their order decides which ID the error names; for example,
      // a layout missing both tv_day and tv_second reports tv_day.
      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cl_time_count_down;
      ConstraintLayout clTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (clTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_colon;
      TextView tvDayColon = ViewBindings.findChildViewById(rootView, id);
      if (tvDayColon == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_colon;
      TextView tvHourColon = ViewBindings.findChildViewById(rootView, id);
      if (tvHourColon == null) {
        break missingId;
      }

      id = R.id.tv_limited_time_sale;
      AppCompatTextView tvLimitedTimeSale = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTimeSale == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_min_colon;
      TextView tvMinColon = ViewBindings.findChildViewById(rootView, id);
      if (tvMinColon == null) {
        break missingId;
      }

      id = R.id.tv_original_price_promos;
      TextView tvOriginalPricePromos = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPricePromos == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_tax_flag;
      AppCompatTextView tvTaxFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxFlag == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded; the root is cast last, so a root that is
      // not a ConstraintLayout throws ClassCastException rather than the missing-ID message.
      return new ShopGoodsDetailsPromosSectionViewBinding((ConstraintLayout) rootView, clPrice,
          clTimeCountDown, tvDay, tvDayColon, tvHour, tvHourColon, tvLimitedTimeSale, tvMin,
          tvMinColon, tvOriginalPricePromos, tvPrice, tvSecond, tvTaxFlag);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
