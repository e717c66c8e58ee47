/*
 * Gives typed access to the twelve child views of the product_services_category layout plus its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or hand an already inflated root straight to bind. bind looks
 * up every child by ID in a fixed order and constructs the object only when all twelve are found,
 * so every public field is non-null afterwards. Otherwise it throws, naming the first missing ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class ProductServicesCategoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, and that
   * cast runs only after all child lookups succeed, so a root of another type fails late with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDetails;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final SettingItemView itemCountry;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductName2;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ProductServicesCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDetails, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clTop, @NonNull SettingItemView itemCountry,
      @NonNull AppCompatImageView ivMore, @NonNull ShapeableImageView ivProduct,
      @NonNull LinearLayout llCategory, @NonNull TabLayout tabLayout, @NonNull HeadTopView titleBar,
      @NonNull TextView tvProductName, @NonNull TextView tvProductName2,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.itemCountry = itemCountry;
    this.ivMore = ivMore;
    this.ivProduct = ivProduct;
    this.llCategory = llCategory;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvProductName = tvProductName;
    this.tvProductName2 = tvProductName2;
    this.viewPage2 = viewPage2;
  }

  /**
   * Returns the same root that bind received, not a child, so adding it to a hierarchy adds the
   * whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static ProductServicesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductServicesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the view passed
    // to bind is the inflated root rather than parent. Parent still supplies layout params when it
    // is non-null. When attachToParent is true, parent must not be null, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.product_services_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductServicesCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if btn_details is found
    // but cl_title is not, id ends as R.id.cl_title and the remaining ten views are never
    // searched.
    missingId: {
      id = R.id.btn_details;
      AppCompatButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.item_country;
      SettingItemView itemCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemCountry == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_name2;
      TextView tvProductName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName2 == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's root element
      // is a ConstraintLayout.
      return new ProductServicesCategoryBinding((ConstraintLayout) rootView, btnDetails, clTitle,
          clTop, itemCountry, ivMore, ivProduct, llCategory, tabLayout, titleBar, tvProductName,
          tvProductName2, viewPage2);
    }
    // getResourceName turns the int into its full package:id/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/cl_title" rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
