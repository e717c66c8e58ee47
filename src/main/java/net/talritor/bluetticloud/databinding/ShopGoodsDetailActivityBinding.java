/*
 * Holds typed references to the views of the shop_goods_detail_activity layout, so screen code can
 * reach them without repeating ID lookups. Callers get an instance in one of two ways: inflate
 * builds the view tree and hands it to bind, or a caller calls bind on a tree that already exists.
 * bind looks up thirty required children and fails on the first missing ID. It then builds the
 * instance through the private constructor and fills four optional public fields, which stay null
 * when the layout lacks those IDs. After that the binding just holds references, and each of them
 * points into the one tree returned by getRoot.
 */
package net.talritor.bluetticloud.databinding;

import net.talritor.bluetticloud.widget.HeadTopView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.CouponItemView;
import net.talritor.bluetticloud.ui.shop.view.ShopGoodsCombinationView;
import net.talritor.bluetticloud.ui.shop.view.ShopGoodsDetailsPromosSectionView;
import net.talritor.bluetticloud.ui.shop.view.ShopGoodsPriceView;

/**
 * Instances come only from bind, because the constructor is private; the required fields are final
 * and set once, so they always match the tree the binding was built from.
 */
public final class ShopGoodsDetailActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public HeadTopView titleBar;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public ImageView ivFavorite;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvPrice;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvName;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatButton btnAddCart;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final AppCompatTextView btnCombinationMore;

  @NonNull
  public final ConstraintLayout clGoodsInfo;

  @NonNull
  public final ConstraintLayout clScroll;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGoodsType;

  @NonNull
  public final AppCompatImageView ivShoppingCart;

  @NonNull
  public final AppCompatImageView ivSpecialNotes;

  @NonNull
  public final ConstraintLayout layoutBottomAction;

  /**
   * Declared as plain View, so a view of any type that carries the line_desc ID satisfies the
   * lookup.
   */
  @NonNull
  public final View lineDesc;

  @NonNull
  public final RecyclerView rvGoodsTag;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBannerIndicator;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final AppCompatTextView tvGoodsDescExpand;

  @NonNull
  public final AppCompatTextView tvGoodsDetails;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvSpecialNotes;

  /**
   * Custom view type: the lookup result is cast to this type where bind assigns it, so a view of
   * another class under view_coupon throws ClassCastException instead of breaking to the
   * missing-ID report.
   */
  @NonNull
  public final CouponItemView viewCoupon;

  @NonNull
  public final ShopGoodsCombinationView viewGoodsCombination;

  @NonNull
  public final ShopGoodsPriceView viewGoodsPrice;

  @NonNull
  public final ShopGoodsDetailsPromosSectionView viewInfoPromos;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Takes every required view already resolved and non-null and does no checks of its own, so it
   * relies on bind having tested each argument first.
   */
  private ShopGoodsDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull AppCompatButton btnAddCart, @NonNull Button btnBuy,
      @NonNull AppCompatTextView btnCombinationMore, @NonNull ConstraintLayout clGoodsInfo,
      @NonNull ConstraintLayout clScroll, @NonNull ConstraintLayout clTopBar,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivAddCart,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivGoodsType,
      @NonNull AppCompatImageView ivShoppingCart, @NonNull AppCompatImageView ivSpecialNotes,
      @NonNull ConstraintLayout layoutBottomAction, @NonNull View lineDesc,
      @NonNull RecyclerView rvGoodsTag, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBannerIndicator, @NonNull TextView tvGoodsDesc,
      @NonNull AppCompatTextView tvGoodsDescExpand, @NonNull AppCompatTextView tvGoodsDetails,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvOriginalPrice,
      @NonNull AppCompatTextView tvSpecialNotes, @NonNull CouponItemView viewCoupon,
      @NonNull ShopGoodsCombinationView viewGoodsCombination,
      @NonNull ShopGoodsPriceView viewGoodsPrice,
      @NonNull ShopGoodsDetailsPromosSectionView viewInfoPromos, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.btnAddCart = btnAddCart;
    this.btnBuy = btnBuy;
    this.btnCombinationMore = btnCombinationMore;
    this.clGoodsInfo = clGoodsInfo;
    this.clScroll = clScroll;
    this.clTopBar = clTopBar;
    this.coordinator = coordinator;
    this.ivAddCart = ivAddCart;
    this.ivBack = ivBack;
    this.ivGoodsType = ivGoodsType;
    this.ivShoppingCart = ivShoppingCart;
    this.ivSpecialNotes = ivSpecialNotes;
    this.layoutBottomAction = layoutBottomAction;
    this.lineDesc = lineDesc;
    this.rvGoodsTag = rvGoodsTag;
    this.tabLayout = tabLayout;
    this.tvBannerIndicator = tvBannerIndicator;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsDescExpand = tvGoodsDescExpand;
    this.tvGoodsDetails = tvGoodsDetails;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSpecialNotes = tvSpecialNotes;
    this.viewCoupon = viewCoupon;
    this.viewGoodsCombination = viewGoodsCombination;
    this.viewGoodsPrice = viewGoodsPrice;
    this.viewInfoPromos = viewInfoPromos;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, typed as ConstraintLayout; after inflate(inflater) it
    // is a detached tree that the caller must attach itself.
    return rootView;
  }

  @NonNull
  public static ShopGoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout attributes from XML are not turned into
    // layout params, and the tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller choose between a detached tree and one added to parent as its last child.
   */
  @NonNull
  public static ShopGoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the result is
    // the inflated layout itself and not parent; the parent is passed only so the inflater can
    // build matching layout params.
    View root = inflater.inflate(R.layout.shop_goods_detail_activity, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true; with parent null this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required ID is missing the tree is already inside
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts a tree built elsewhere, such as by inflate or by a caller that inflated
   * shop_goods_detail_activity itself, and either returns a binding or throws; it never returns
   * null.
   */
  @NonNull
  public static ShopGoodsDetailActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup break straight to the error report below, with id
    // still holding the ID that failed; only the success path returns from inside it.
    missingId: {
      // Lookups run in a fixed order, so when several IDs are missing the message names the
      // earliest one here; for example, a layout lacking both banner and tabLayout reports banner.
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when nothing beneath it has the ID.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_add_cart;
      AppCompatButton btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_combination_more;
      AppCompatTextView btnCombinationMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCombinationMore == null) {
        break missingId;
      }

      id = R.id.cl_goods_info;
      ConstraintLayout clGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsInfo == null) {
        break missingId;
      }

      id = R.id.cl_scroll;
      ConstraintLayout clScroll = ViewBindings.findChildViewById(rootView, id);
      if (clScroll == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_add_cart;
      ImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_goods_type;
      AppCompatImageView ivGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsType == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      AppCompatImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_special_notes;
      AppCompatImageView ivSpecialNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialNotes == null) {
        break missingId;
      }

      id = R.id.layout_bottom_action;
      ConstraintLayout layoutBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAction == null) {
        break missingId;
      }

      id = R.id.line_desc;
      View lineDesc = ViewBindings.findChildViewById(rootView, id);
      if (lineDesc == null) {
        break missingId;
      }

      id = R.id.rv_goods_tag;
      RecyclerView rvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsTag == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_banner_indicator;
      TextView tvBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc_expand;
      AppCompatTextView tvGoodsDescExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDescExpand == null) {
        break missingId;
      }

      id = R.id.tv_goods_details;
      AppCompatTextView tvGoodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetails == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_notes;
      AppCompatTextView tvSpecialNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialNotes == null) {
        break missingId;
      }

      id = R.id.view_coupon;
      CouponItemView viewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewCoupon == null) {
        break missingId;
      }

      id = R.id.view_goods_combination;
      ShopGoodsCombinationView viewGoodsCombination = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsCombination == null) {
        break missingId;
      }

      id = R.id.view_goods_price;
      ShopGoodsPriceView viewGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsPrice == null) {
        break missingId;
      }

      id = R.id.view_info_promos;
      ShopGoodsDetailsPromosSectionView viewInfoPromos = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoPromos == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all thirty required views were found.
      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root of the wrong type shows up as
      // ClassCastException only once every required ID has been found.
      ShopGoodsDetailActivityBinding binding = new ShopGoodsDetailActivityBinding((ConstraintLayout) rootView, appBarLayout, banner,
          btnAddCart, btnBuy, btnCombinationMore, clGoodsInfo, clScroll, clTopBar, coordinator,
          ivAddCart, ivBack, ivGoodsType, ivShoppingCart, ivSpecialNotes, layoutBottomAction,
          lineDesc, rvGoodsTag, tabLayout, tvBannerIndicator, tvGoodsDesc, tvGoodsDescExpand,
          tvGoodsDetails, tvGoodsTitle, tvOriginalPrice, tvSpecialNotes, viewCoupon,
          viewGoodsCombination, viewGoodsPrice, viewInfoPromos, viewPage2);
      // These lookups run after construction and their results are never checked, so the four
      // fields are null whenever the ID is absent and callers must test them before use; a view of
      // the wrong type under one of these IDs still throws ClassCastException here.
      binding.titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      binding.ivFavorite = ViewBindings.findChildViewById(rootView, R.id.iv_favorite);
      binding.tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      binding.tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      return binding;
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; for example, a layout
    // without banner gives a message ending in id/banner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
