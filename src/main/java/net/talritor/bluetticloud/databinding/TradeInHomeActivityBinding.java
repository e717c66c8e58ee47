/*
 * Binds the seventeen child views of the trade_in_home_activity layout, whose root is a
 * ConstraintLayout, to public final fields: a banner, a refresh layout, three recycler views, a
 * title bar, buttons, containers and text views. Callers get an instance either through inflate,
 * which inflates the layout and delegates to bind, or through bind on a root they already
 * inflated. bind resolves every id in a fixed order. It either builds the binding with all views
 * present or throws naming the first absent one, so a live instance never holds a null view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.youth.banner.Banner;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * Holds direct references so callers avoid repeated view lookups; rootView stays private and is
 * reached only through getRoot.
 */
public final class TradeInHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MaterialButton btnEvaluation;

  @NonNull
  public final AppCompatImageView btnMyRecycle;

  @NonNull
  public final ConstraintLayout clEvaluation;

  @NonNull
  public final ConstraintLayout clEvaluationSub;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEvaluationStep;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final RecyclerView rvHotRecycleDevice;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvFaqMore;

  @NonNull
  public final AppCompatTextView tvFaqTitle;

  @NonNull
  public final AppCompatTextView tvProductMore;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this constructor, and its argument order must match this parameter order. Six
   * parameters are AppCompatTextView, three are RecyclerView and other types repeat, so a swapped
   * argument would still compile and wire the wrong view to a field.
   */
  private TradeInHomeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull MaterialButton btnEvaluation, @NonNull AppCompatImageView btnMyRecycle,
      @NonNull ConstraintLayout clEvaluation, @NonNull ConstraintLayout clEvaluationSub,
      @NonNull AppCompatImageView icon, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvEvaluationStep, @NonNull RecyclerView rvFaq,
      @NonNull RecyclerView rvHotRecycleDevice, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvFaqMore,
      @NonNull AppCompatTextView tvFaqTitle, @NonNull AppCompatTextView tvProductMore,
      @NonNull AppCompatTextView tvProductTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnEvaluation = btnEvaluation;
    this.btnMyRecycle = btnMyRecycle;
    this.clEvaluation = clEvaluation;
    this.clEvaluationSub = clEvaluationSub;
    this.icon = icon;
    this.refreshLayout = refreshLayout;
    this.rvEvaluationStep = rvEvaluationStep;
    this.rvFaq = rvFaq;
    this.rvHotRecycleDevice = rvHotRecycleDevice;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvFaqMore = tvFaqMore;
    this.tvFaqTitle = tvFaqTitle;
    this.tvProductMore = tvProductMore;
    this.tvProductTitle = tvProductTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, whether it was inflated here or passed
    // in by the caller.
    return rootView;
  }

  @NonNull
  public static TradeInHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false and then calling addView
    // gives the root the parent's layout params and lets bind run the same way whether or not the
    // view is attached. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.trade_in_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInHomeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; a view missing here leaves the block at once, so the later ids
      // are not checked.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_evaluation;
      MaterialButton btnEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluation == null) {
        break missingId;
      }

      id = R.id.btn_my_recycle;
      AppCompatImageView btnMyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (btnMyRecycle == null) {
        break missingId;
      }

      id = R.id.cl_evaluation;
      ConstraintLayout clEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (clEvaluation == null) {
        break missingId;
      }

      id = R.id.cl_evaluation_sub;
      ConstraintLayout clEvaluationSub = ViewBindings.findChildViewById(rootView, id);
      if (clEvaluationSub == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The id is R.id.refreshLayout in camel case, not snake case; the layout's id must match it
      // exactly or bind throws at this step.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_evaluation_step;
      RecyclerView rvEvaluationStep = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluationStep == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.rv_hot_recycle_device;
      RecyclerView rvHotRecycleDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvHotRecycleDevice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // HeadTopView is a project widget, and the assignment casts the found view to that type. A
      // view of another class under title_bar therefore throws ClassCastException instead of the
      // missing-view error.
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_faq_more;
      AppCompatTextView tvFaqMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqMore == null) {
        break missingId;
      }

      id = R.id.tv_faq_title;
      AppCompatTextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_more;
      AppCompatTextView tvProductMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProductMore == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      AppCompatTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the inflated root
      // itself to be a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new TradeInHomeActivityBinding((ConstraintLayout) rootView, banner, btnEvaluation,
          btnMyRecycle, clEvaluation, clEvaluationSub, icon, refreshLayout, rvEvaluationStep, rvFaq,
          rvHotRecycleDevice, titleBar, tvDesc, tvFaqMore, tvFaqTitle, tvProductMore,
          tvProductTitle, tvTitle);
    }
    // Example: if every view through rv_faq is found but rv_hot_recycle_device is not, id is
    // R.id.rv_hot_recycle_device at the break. The message then ends with its full resource name,
    // package:id/rv_hot_recycle_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
