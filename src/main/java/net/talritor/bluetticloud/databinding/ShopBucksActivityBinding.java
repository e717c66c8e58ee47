/*
 * Binds the shop_bucks_activity layout, exposing a Banner, three ConstraintLayout containers, two
 * image views, a TabLayout, a HeadTopView, two AppCompatTextViews and a ViewPager2 as public final
 * fields. The inflate overloads produce a root view and pass it to bind. bind looks up the eleven
 * children in declaration order and hands them to the private constructor only when every one is
 * found. The first absent id is reported in a NullPointerException and no binding is returned.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ShopBucksActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBucks;

  @NonNull
  public final ConstraintLayout clFold;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ImageView coins;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so a binding only exists after bind has found every view. The argument order must
   * match the constructor call in bind because many parameters share the ConstraintLayout or
   * text-view types.
   */
  private ShopBucksActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clBucks, @NonNull ConstraintLayout clFold,
      @NonNull ConstraintLayout clLevel, @NonNull ImageView coins, @NonNull ImageView ivLevel,
      @NonNull TabLayout tabLayout, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvCoins, @NonNull AppCompatTextView tvLevel,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBucks = clBucks;
    this.clFold = clFold;
    this.clLevel = clLevel;
    this.coins = coins;
    this.ivLevel = ivLevel;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvCoins = tvCoins;
    this.tvLevel = tvLevel;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBucksActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned without parent layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBucksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. The view is added afterwards by
    // addView, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.shop_bucks_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBucksActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found. For example, if cl_fold is the only absent view, banner and cl_bucks are found and
    // the message names cl_fold.
    missingId: {
      id = R.id.banner;
      // Banner comes from the com.youth.banner library. The lookup only checks that a view with
      // this id exists and casts it to that class.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_bucks;
      ConstraintLayout clBucks = ViewBindings.findChildViewById(rootView, id);
      if (clBucks == null) {
        break missingId;
      }

      id = R.id.cl_fold;
      ConstraintLayout clFold = ViewBindings.findChildViewById(rootView, id);
      if (clFold == null) {
        break missingId;
      }

      id = R.id.cl_level;
      ConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.coins;
      ImageView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      // The id tab_layout here is distinct from the tabLayout id used by
      // ShopBuckRecordActivityBinding, so the two bindings cannot be swapped between their
      // layouts.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      AppCompatTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The viewpager id is cast to ViewPager2 here, while ShopBucksLevelActivityBinding casts a
      // view under the same id name to ViewPager. A layout using the other pager class fails at
      // this assignment with ClassCastException.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It runs only after all eleven lookups have
      // passed.
      return new ShopBucksActivityBinding((ConstraintLayout) rootView, banner, clBucks, clFold,
          clLevel, coins, ivLevel, tabLayout, titleBar, tvCoins, tvLevel, viewpager);
    }
    // Only reached by a break. The resource name of the failing id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
