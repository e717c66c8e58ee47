/*
 * Binds the shop_buck_record_activity layout, exposing two text views, a container, an image view,
 * a TabLayout, a HeadTopView and a ViewPager2 as public final fields. inflate delegates to bind,
 * bind resolves the seven views in declaration order, and only if all are present does it build
 * the object through the private constructor. The first id not found stops the process and is
 * named in the thrown exception.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ShopBuckRecordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bucks;

  @NonNull
  public final ConstraintLayout clBucks;

  @NonNull
  public final AppCompatImageView ivSignRule;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvBucks;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private, so only bind creates instances, and only with non-null views. Arguments are assigned
   * one-to-one to the fields of the same name.
   */
  private ShopBuckRecordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bucks, @NonNull ConstraintLayout clBucks,
      @NonNull AppCompatImageView ivSignRule, @NonNull TabLayout tabLayout,
      @NonNull HeadTopView titleBar, @NonNull TextView tvBucks, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.bucks = bucks;
    this.clBucks = clBucks;
    this.ivSignRule = ivSignRule;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvBucks = tvBucks;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBuckRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBuckRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent provide layout params without adding the
    // view. The explicit addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_buck_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBuckRecordActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that after a break it identifies the absent view. If
    // both bucks and viewPage are absent, only bucks is reported, since it is checked first.
    missingId: {
      id = R.id.bucks;
      TextView bucks = ViewBindings.findChildViewById(rootView, id);
      if (bucks == null) {
        break missingId;
      }

      id = R.id.cl_bucks;
      ConstraintLayout clBucks = ViewBindings.findChildViewById(rootView, id);
      if (clBucks == null) {
        break missingId;
      }

      id = R.id.iv_sign_rule;
      AppCompatImageView ivSignRule = ViewBindings.findChildViewById(rootView, id);
      if (ivSignRule == null) {
        break missingId;
      }

      // This layout's id is tabLayout in camel case, while ShopBucksActivityBinding looks up
      // tab_layout. These are different ids, so each binding only succeeds on its own layout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.viewPage;
      // The result is assigned to a ViewPager2. A view of another pager class under this id raises
      // ClassCastException here instead of the missing-view exception.
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast fixes getRoot's return type and fails with ClassCastException if the root is not
      // a ConstraintLayout.
      return new ShopBuckRecordActivityBinding((ConstraintLayout) rootView, bucks, clBucks,
          ivSignRule, tabLayout, titleBar, tvBucks, viewPage);
    }
    // Reached only by a break. The numeric id left in id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
