/*
 * Inflates the trade_in_recycle_logistics_activity layout and exposes fourteen of its descendants
 * as typed public fields. These include two RecyclerViews, a NestedScrollView and two inner
 * ConstraintLayouts. Control runs from either inflate overload to bind, then to the private
 * constructor. bind checks each id in a fixed order and throws at the first one it cannot find, so
 * a partly filled instance is never built. The fields are final and keep pointing at the views
 * found at bind time.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class TradeInRecycleLogisticsActivityBinding implements ViewBinding {
  /**
   * The layout root is separate from clDevice and llOrder, which are also ConstraintLayouts but
   * are located by id beneath the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final ConstraintLayout llOrder;

  /**
   * logistics and tvLogistics are two different TextViews, with ids logistics and tv_logistics;
   * each is looked up on its own.
   */
  @NonNull
  public final TextView logistics;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final RecyclerView rvParcel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvLogisticsCount;

  @NonNull
  public final TextView tvLogisticsId;

  @NonNull
  public final TextView tvParcel;

  private TradeInRecycleLogisticsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDevice, @NonNull AppCompatImageView ivCopy,
      @NonNull ShapeableImageView ivDevice, @NonNull ConstraintLayout llOrder,
      @NonNull TextView logistics, @NonNull RecyclerView rvLogistics, @NonNull RecyclerView rvParcel,
      @NonNull NestedScrollView scrollView, @NonNull HeadTopView titleBar,
      @NonNull TextView tvDeviceSn, @NonNull TextView tvLogistics, @NonNull TextView tvLogisticsCount,
      @NonNull TextView tvLogisticsId, @NonNull TextView tvParcel) {
    this.rootView = rootView;
    this.clDevice = clDevice;
    this.ivCopy = ivCopy;
    this.ivDevice = ivDevice;
    this.llOrder = llOrder;
    this.logistics = logistics;
    this.rvLogistics = rvLogistics;
    this.rvParcel = rvParcel;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvDeviceSn = tvDeviceSn;
    this.tvLogistics = tvLogistics;
    this.tvLogisticsCount = tvLogisticsCount;
    this.tvLogisticsId = tvLogisticsId;
    this.tvParcel = tvParcel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInRecycleLogisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not fitted
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInRecycleLogisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the value handed to bind is always the
    // layout's own root. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.trade_in_recycle_logistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInRecycleLogisticsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // ViewBindings.findChildViewById searches below the root, so views nested inside scrollView or
    // clDevice are found like direct children. If rv_parcel is missing, the first six lookups
    // succeed, id is left as R.id.rv_parcel, and the later views are skipped.
    missingId: {
      id = R.id.cl_device;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ll_order;
      ConstraintLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.logistics;
      TextView logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      id = R.id.rv_logistics;
      RecyclerView rvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvLogistics == null) {
        break missingId;
      }

      id = R.id.rv_parcel;
      RecyclerView rvParcel = ViewBindings.findChildViewById(rootView, id);
      if (rvParcel == null) {
        break missingId;
      }

      // The id here is scrollView in camel case, unlike the snake_case ids around it, so it must
      // match the layout's id spelling exactly.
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

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_logistics_count;
      TextView tvLogisticsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCount == null) {
        break missingId;
      }

      id = R.id.tv_logistics_id;
      TextView tvLogisticsId = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsId == null) {
        break missingId;
      }

      id = R.id.tv_parcel;
      TextView tvParcel = ViewBindings.findChildViewById(rootView, id);
      if (tvParcel == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the root and happens only after all fourteen lookups
      // have passed.
      return new TradeInRecycleLogisticsActivityBinding((ConstraintLayout) rootView, clDevice,
          ivCopy, ivDevice, llOrder, logistics, rvLogistics, rvParcel, scrollView, titleBar,
          tvDeviceSn, tvLogistics, tvLogisticsCount, tvLogisticsId, tvParcel);
    }
    // Only a break from the block above reaches this point, with id holding the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
