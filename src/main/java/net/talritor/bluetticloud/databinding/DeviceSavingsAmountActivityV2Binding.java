/*
 * Binds the views of the device_savings_amount_activity_v2 layout to typed final fields, so
 * callers reach each one without their own lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up ten required children by id in a fixed order and hands them
 * to the private constructor, and getRoot returns the LinearLayoutCompat root. Binding succeeds or
 * fails as a whole: the first absent id stops the lookups and raises a NullPointerException naming
 * it, so no partly filled instance is ever returned.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

/**
 * Instances come only from bind, because the constructor is private; each field is assigned once
 * and refers to a view inside the tree that getRoot returns.
 */
public final class DeviceSavingsAmountActivityV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final KeyValueVerticalView kvvElectricPrice;

  @NonNull
  public final KeyValueVerticalView kvvElectricPriceType;

  @NonNull
  public final KeyValueVerticalView kvvPvProduction;

  @NonNull
  public final LinearLayoutCompat llElectricPrice;

  @NonNull
  public final HeadTopView titleView;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSavings;

  @NonNull
  public final TextView tvSavingsAmount;

  private DeviceSavingsAmountActivityV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivTop, @NonNull KeyValueVerticalView kvvElectricPrice,
      @NonNull KeyValueVerticalView kvvElectricPriceType,
      @NonNull KeyValueVerticalView kvvPvProduction, @NonNull LinearLayoutCompat llElectricPrice,
      @NonNull HeadTopView titleView, @NonNull ConstraintLayout topCard, @NonNull TextView tvDesc,
      @NonNull TextView tvSavings, @NonNull TextView tvSavingsAmount) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.kvvElectricPrice = kvvElectricPrice;
    this.kvvElectricPriceType = kvvElectricPriceType;
    this.kvvPvProduction = kvvPvProduction;
    this.llElectricPrice = llElectricPrice;
    this.titleView = titleView;
    this.topCard = topCard;
    this.tvDesc = tvDesc;
    this.tvSavings = tvSavings;
    this.tvSavingsAmount = tvSavingsAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSavingsAmountActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies LayoutParams for the root element, and the
    // returned view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSavingsAmountActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build LayoutParams for the root
    // against parent. Attaching separately below keeps the inflated view, not parent, as the root
    // handed to bind.
    View root = inflater.inflate(R.layout.device_savings_amount_activity_v2, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is invoked on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSavingsAmountActivityV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so a null result leaves id naming exactly that
    // view. For example, if title_view is absent, id equals R.id.title_view at the break, and
    // top_card and the later views are never searched.
    missingId: {
      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.kvv_electric_price;
      KeyValueVerticalView kvvElectricPrice = ViewBindings.findChildViewById(rootView, id);
      if (kvvElectricPrice == null) {
        break missingId;
      }

      id = R.id.kvv_electric_price_type;
      KeyValueVerticalView kvvElectricPriceType = ViewBindings.findChildViewById(rootView, id);
      if (kvvElectricPriceType == null) {
        break missingId;
      }

      id = R.id.kvv_pv_production;
      KeyValueVerticalView kvvPvProduction = ViewBindings.findChildViewById(rootView, id);
      if (kvvPvProduction == null) {
        break missingId;
      }

      id = R.id.ll_electric_price;
      LinearLayoutCompat llElectricPrice = ViewBindings.findChildViewById(rootView, id);
      if (llElectricPrice == null) {
        break missingId;
      }

      id = R.id.title_view;
      HeadTopView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_card;
      ConstraintLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_savings;
      TextView tvSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvSavings == null) {
        break missingId;
      }

      id = R.id.tv_savings_amount;
      TextView tvSavingsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsAmount == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. The cast requires the layout root to be
      // a LinearLayoutCompat and throws ClassCastException otherwise.
      return new DeviceSavingsAmountActivityV2Binding((LinearLayoutCompat) rootView, ivTop,
          kvvElectricPrice, kvvElectricPriceType, kvvPvProduction, llElectricPrice, titleView,
          topCard, tvDesc, tvSavings, tvSavingsAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; a missing tv_desc yields a message ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
