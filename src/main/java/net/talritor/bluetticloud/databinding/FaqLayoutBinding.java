/*
 * Binds the FAQ screen layout, whose ConstraintLayout root carries category and question lists, a
 * tab bar, a ViewPager2 pager, several labels and two included placeholder layouts for the empty
 * and network-error states. bind walks twelve ids in a fixed order and stops at the first absent
 * one. Each included layout is found as a plain View and then handed to
 * LayoutPlaceHolderViewBinding.bind, so its own children become a nested binding. The root is
 * exposed twice, as the private rootView returned by getRoot and as the public faqContent field,
 * and both refer to the same view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;

public final class FaqLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout faqContent;

  @NonNull
  public final ImageView ivMore;

  /**
   * Nested binding over the included placeholder layout, built from the view found under
   * layout_empty rather than holding that view itself.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final LayoutPlaceHolderViewBinding layoutNetworkError;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Takes fourteen parameters in a fixed order; bind passes the root twice, once as rootView and
   * once as faqContent.
   */
  private FaqLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout faqContent, @NonNull ImageView ivMore,
      @NonNull LayoutPlaceHolderViewBinding layoutEmpty,
      @NonNull LayoutPlaceHolderViewBinding layoutNetworkError, @NonNull LinearLayout llCategory,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rvQuestion, @NonNull RecyclerView rvType,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvAll, @NonNull TextView tvSpread,
      @NonNull AppCompatTextView tvType, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.faqContent = faqContent;
    this.ivMore = ivMore;
    this.layoutEmpty = layoutEmpty;
    this.layoutNetworkError = layoutNetworkError;
    this.llCategory = llCategory;
    this.rl = rl;
    this.rvQuestion = rvQuestion;
    this.rvType = rvType;
    this.tabLayout = tabLayout;
    this.tvAll = tvAll;
    this.tvSpread = tvSpread;
    this.tvType = tvType;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachment is done by hand below, so the parent passed here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.faq_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // faqContent is the root itself, cast before any lookup. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException before any missing id is
      // reported.
      ConstraintLayout faqContent = (ConstraintLayout) rootView;

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested bind runs on layout_empty
      // before layout_network_error has been looked up.
      LayoutPlaceHolderViewBinding binding_layoutEmpty = LayoutPlaceHolderViewBinding.bind(layoutEmpty);

      id = R.id.layout_network_error;
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      // Same two-step pattern as above: locate the included root, then build its own binding
      // around it.
      LayoutPlaceHolderViewBinding binding_layoutNetworkError = LayoutPlaceHolderViewBinding.bind(layoutNetworkError);

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_spread;
      TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached once all twelve lookups have succeeded; the two nested bindings go in here in
      // place of their raw views.
      return new FaqLayoutBinding((ConstraintLayout) rootView, faqContent, ivMore,
          binding_layoutEmpty, binding_layoutNetworkError, llCategory, rl, rvQuestion, rvType,
          tabLayout, tvAll, tvSpread, tvType, viewpager);
    }
    // id still holds the value assigned just before the failed lookup. For example, it is
    // R.id.tv_spread if tv_all was found but tv_spread was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
