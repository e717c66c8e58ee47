/*
 * Holds typed references to the nine named child views of the partner logistics layout, whose root
 * is a ConstraintLayout, so callers can reach them without repeated id lookups. Both inflate
 * overloads end in bind. bind resolves each id in a fixed order and either returns a fully
 * populated instance or throws for the first view it cannot find. The private constructor only
 * stores what bind found, and getRoot returns the layout root so a caller can display it or add it
 * to a container.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class PartnerLogisticsActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final RecyclerView rvParcel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLogisticsCount;

  @NonNull
  public final TextView tvRemark;

  private PartnerLogisticsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull LinearLayout llRemark,
      @NonNull TextView logistics, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvLogistics, @NonNull RecyclerView rvParcel,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvLogisticsCount,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.llRemark = llRemark;
    this.logistics = logistics;
    this.rvGoods = rvGoods;
    this.rvLogistics = rvLogistics;
    this.rvParcel = rvParcel;
    this.scrollView = scrollView;
    this.tvLogisticsCount = tvLogisticsCount;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerLogisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerLogisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams, and
    // attaching is done separately below. Passing attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.partner_logistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerLogisticsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a null result breaks out with id still
    // naming the first missing view, and the lines after the block turn it into the error message.
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.logistics;
      TextView logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_logistics_count;
      TextView tvLogisticsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCount == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PartnerLogisticsActivityBinding((ConstraintLayout) rootView, headTopView,
          llRemark, logistics, rvGoods, rvLogistics, rvParcel, scrollView, tvLogisticsCount,
          tvRemark);
    }
    // getResourceName returns package:type/entry. For example, if rv_goods is missing the message
    // reads "Missing required view with ID: net.talritor.bluetticloud:id/rv_goods".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
