/*
 * Binds the shop_vp_item_bucks_level layout, a LinearLayout root with a medal image, a nested
 * bucks LinearLayout and four texts for amount description, level, level name and ratio. inflate
 * produces a detached tree and calls bind. bind resolves the six children by id and hands them to
 * the private constructor, so any holder that exists has all six references set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopVpItemBucksLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  /**
   * A container inside the root, distinct from it: getRoot returns the outer LinearLayout, not
   * this one.
   */
  @NonNull
  public final LinearLayout llBucks;

  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final TextView tvLevel;

  /**
   * tvLevel and tvLevelName are two different TextViews, with ids tv_level and tv_level_name.
   */
  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvRatio;

  private ShopVpItemBucksLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMedal,
      @NonNull LinearLayout llBucks, @NonNull TextView tvAmountDesc, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelName, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.llBucks = llBucks;
    this.tvAmountDesc = tvAmountDesc;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopVpItemBucksLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopVpItemBucksLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater always returns the
    // item root that bind expects. addView then does the attaching.
    View root = inflater.inflate(R.layout.shop_vp_item_bucks_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopVpItemBucksLevelBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The lookups search beneath the root by id and are independent of each other, so reordering
    // them only changes which id is reported when more than one is missing.
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ll_bucks;
      LinearLayout llBucks = ViewBindings.findChildViewById(rootView, id);
      if (llBucks == null) {
        break missingId;
      }

      id = R.id.tv_amount_desc;
      TextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      return new ShopVpItemBucksLevelBinding((LinearLayout) rootView, ivMedal, llBucks,
          tvAmountDesc, tvLevel, tvLevelName, tvRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
