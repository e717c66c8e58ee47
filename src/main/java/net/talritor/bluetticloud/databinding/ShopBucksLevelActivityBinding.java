/*
 * Binds the shop_bucks_level_activity layout, exposing a HeadTopView, image, linear layouts, a
 * NestedScrollView, five text views, a ViewPager and a WebView as public final fields. The empty
 * child is wrapped in a nested LayoutPlaceHolderViewBinding. Both inflate overloads end in bind,
 * which resolves the thirteen children in declaration order and stops at the first absent id with
 * a NullPointerException. The private constructor is reached only when every lookup succeeds.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ShopBucksLevelActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view under the empty id. Its root is reachable through the
   * ViewBinding getRoot method.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding empty;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBucks;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Platform WebView found under web_view. Like the other fields, it is only looked up and cast
   * here, never configured.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind. The parameter order must line up with the call at
   * the end of bind, where five TextView arguments sit side by side.
   */
  private ShopBucksLevelActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPlaceHolderViewBinding empty, @NonNull HeadTopView headTopView,
      @NonNull ImageView ivTop, @NonNull LinearLayout llBucks, @NonNull LinearLayout llImg,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAmountDesc,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelName, @NonNull TextView tvRatio,
      @NonNull TextView tvRules, @NonNull ViewPager viewpager, @NonNull WebView webView) {
    this.rootView = rootView;
    this.empty = empty;
    this.headTopView = headTopView;
    this.ivTop = ivTop;
    this.llBucks = llBucks;
    this.llImg = llImg;
    this.scrollView = scrollView;
    this.tvAmountDesc = tvAmountDesc;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
    this.tvRatio = tvRatio;
    this.tvRules = tvRules;
    this.viewpager = viewpager;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBucksLevelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBucksLevelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only supplies layout params. Attaching is done below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_bucks_level_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBucksLevelActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is stored before each lookup so that after a break it names the absent view. Because
    // checks follow declaration order, an absent empty view is reported before any other.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before headTopView is looked
      // up. Any failure inside LayoutPlaceHolderViewBinding.bind therefore surfaces before the
      // later lookups run.
      LayoutPlaceHolderViewBinding binding_empty = LayoutPlaceHolderViewBinding.bind(empty);

      // This layout uses the camel-case id headTopView for its HeadTopView, whereas the other
      // bindings here use title_bar. The id must match this layout's own id.
      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_bucks;
      LinearLayout llBucks = ViewBindings.findChildViewById(rootView, id);
      if (llBucks == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Cast to the older ViewPager class. A ViewPager2 under this id would raise
      // ClassCastException at this assignment.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all thirteen lookups and the
      // nested bind have succeeded.
      return new ShopBucksLevelActivityBinding((ConstraintLayout) rootView, binding_empty,
          headTopView, ivTop, llBucks, llImg, scrollView, tvAmountDesc, tvLevel, tvLevelName,
          tvRatio, tvRules, viewpager, webView);
    }
    // Reached only by a break. The failing numeric id is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
