/*
 * Holds direct references to every view with an id in the bucks coupon details layout, so callers
 * can reach them without looking them up again. Callers get an instance from one of the two
 * inflate methods, which build the view tree from R.layout.bucks_coupon_details_activity, or from
 * bind when the tree already exists; both paths end in bind. bind resolves all 24 child ids in a
 * fixed order and passes them to the private constructor, so every field of a constructed instance
 * is set. The root must be a ConstraintLayout, and getRoot returns it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.CouponItemView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class BucksCouponDetailsActivityBinding implements ViewBinding {
  /**
   * The layout's top view is kept private; callers reach it only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and assigned once in the constructor from the views bind found, so
   * they stay tied to the tree that was bound; binding another tree needs a new instance.
   */
  @NonNull
  public final CouponItemView civ;

  @NonNull
  public final ConstraintLayout clBucks;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivCouponResource;

  @NonNull
  public final KeyValueVerticalView kvAmount;

  @NonNull
  public final KeyValueVerticalView kvExpireTime;

  @NonNull
  public final KeyValueVerticalView kvName;

  @NonNull
  public final KeyValueVerticalView kvRedemptionTime;

  @NonNull
  public final KeyValueVerticalView kvRestrictions;

  @NonNull
  public final KeyValueVerticalView kvStartTime;

  @NonNull
  public final KeyValueVerticalView kvType;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayoutCompat llApplicableProducts;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llRule;

  /**
   * Both RecyclerView fields are returned exactly as found; nothing here sets an adapter or layout
   * manager, so the caller must install them before either list can lay out items.
   */
  @NonNull
  public final RecyclerView rvApplicableProducts;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvBucks;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameters follow the order of the lookups in bind.
   */
  private BucksCouponDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponItemView civ, @NonNull ConstraintLayout clBucks,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivCouponResource,
      @NonNull KeyValueVerticalView kvAmount, @NonNull KeyValueVerticalView kvExpireTime,
      @NonNull KeyValueVerticalView kvName, @NonNull KeyValueVerticalView kvRedemptionTime,
      @NonNull KeyValueVerticalView kvRestrictions, @NonNull KeyValueVerticalView kvStartTime,
      @NonNull KeyValueVerticalView kvType, @NonNull View line1,
      @NonNull LinearLayoutCompat llApplicableProducts, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llRule, @NonNull RecyclerView rvApplicableProducts,
      @NonNull RecyclerView rvRules, @NonNull NestedScrollView scrollView,
      @NonNull HeadTopView titleBar, @NonNull TextView tvBucks, @NonNull TextView tvExchange,
      @NonNull TextView tvName, @NonNull TextView tvSource, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.civ = civ;
    this.clBucks = clBucks;
    this.clTop = clTop;
    this.ivCouponResource = ivCouponResource;
    this.kvAmount = kvAmount;
    this.kvExpireTime = kvExpireTime;
    this.kvName = kvName;
    this.kvRedemptionTime = kvRedemptionTime;
    this.kvRestrictions = kvRestrictions;
    this.kvStartTime = kvStartTime;
    this.kvType = kvType;
    this.line1 = line1;
    this.llApplicableProducts = llApplicableProducts;
    this.llDetails = llDetails;
    this.llRule = llRule;
    this.rvApplicableProducts = rvApplicableProducts;
    this.rvRules = rvRules;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvBucks = tvBucks;
    this.tvExchange = tvExchange;
    this.tvName = tvName;
    this.tvSource = tvSource;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller attaches it.
   */
  @NonNull
  public static BucksCouponDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets matching layout params, and the
   * tree is always inflated detached; attaching happens afterwards through addView. parent may be
   * null only when attachToParent is false, because addView is called on it without a check.
   */
  @NonNull
  public static BucksCouponDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bucks_coupon_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  /**
   * Accepts a view from any source, such as one inflated elsewhere, and fails at once instead of
   * returning a partly filled binding.
   */
  @NonNull
  public static BucksCouponDetailsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block has a single early exit: any null lookup breaks out with id still holding
    // the failed id and skips the return, while success always returns from inside the block.
    missingId: {
      // Lookups run in field order, so if several ids are missing only the first one reached is
      // reported, for example civ when civ and tv_state are both absent.
      id = R.id.civ;
      CouponItemView civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }

      id = R.id.cl_bucks;
      ConstraintLayout clBucks = ViewBindings.findChildViewById(rootView, id);
      if (clBucks == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_coupon_resource;
      ImageView ivCouponResource = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponResource == null) {
        break missingId;
      }

      id = R.id.kv_amount;
      KeyValueVerticalView kvAmount = ViewBindings.findChildViewById(rootView, id);
      if (kvAmount == null) {
        break missingId;
      }

      id = R.id.kv_expire_time;
      KeyValueVerticalView kvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (kvExpireTime == null) {
        break missingId;
      }

      id = R.id.kv_name;
      KeyValueVerticalView kvName = ViewBindings.findChildViewById(rootView, id);
      if (kvName == null) {
        break missingId;
      }

      id = R.id.kv_redemption_time;
      KeyValueVerticalView kvRedemptionTime = ViewBindings.findChildViewById(rootView, id);
      if (kvRedemptionTime == null) {
        break missingId;
      }

      id = R.id.kv_restrictions;
      KeyValueVerticalView kvRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (kvRestrictions == null) {
        break missingId;
      }

      id = R.id.kv_start_time;
      KeyValueVerticalView kvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (kvStartTime == null) {
        break missingId;
      }

      id = R.id.kv_type;
      KeyValueVerticalView kvType = ViewBindings.findChildViewById(rootView, id);
      if (kvType == null) {
        break missingId;
      }

      // line1 is typed as plain View, so a widget of any class with that id satisfies the lookup.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_applicable_products;
      LinearLayoutCompat llApplicableProducts = ViewBindings.findChildViewById(rootView, id);
      if (llApplicableProducts == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.rv_applicable_products;
      RecyclerView rvApplicableProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvApplicableProducts == null) {
        break missingId;
      }

      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bucks;
      TextView tvBucks = ViewBindings.findChildViewById(rootView, id);
      if (tvBucks == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout,
      // and that check comes only after all 24 children were found.
      return new BucksCouponDetailsActivityBinding((ConstraintLayout) rootView, civ, clBucks, clTop,
          ivCouponResource, kvAmount, kvExpireTime, kvName, kvRedemptionTime, kvRestrictions,
          kvStartTime, kvType, line1, llApplicableProducts, llDetails, llRule, rvApplicableProducts,
          rvRules, scrollView, titleBar, tvBucks, tvExchange, tvName, tvSource, tvState);
    }
    // getResourceName turns the int id into its full resource name, so a missing tv_state is
    // reported with a name ending in id/tv_state rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks a required view, so the layout
    // file and this class must keep the same set of ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
