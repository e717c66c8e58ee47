/*
 * Gives typed access to the views of the trade_in_evaluation_select_device layout. The layout
 * holds two separate RecyclerViews, a title text view, a button and its container. inflate builds
 * the tree and calls bind, which resolves five ids in order and passes them to the private
 * constructor. If any id is absent, bind throws a NullPointerException naming the first one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class TradeInEvaluationSelectDeviceBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayoutCompat llBtn;

  /**
   * This RecyclerView and the next are independent, each needing its own layout manager and
   * adapter from the caller.
   */
  @NonNull
  public final RecyclerView rvNonRecyclableDevice;

  @NonNull
  public final RecyclerView rvRecyclableDevice;

  @NonNull
  public final TextView tvTitleNonRecyclable;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private TradeInEvaluationSelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayoutCompat llBtn,
      @NonNull RecyclerView rvNonRecyclableDevice, @NonNull RecyclerView rvRecyclableDevice,
      @NonNull TextView tvTitleNonRecyclable) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llBtn = llBtn;
    this.rvNonRecyclableDevice = rvNonRecyclableDevice;
    this.rvRecyclableDevice = rvRecyclableDevice;
    this.tvTitleNonRecyclable = tvTitleNonRecyclable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInEvaluationSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInEvaluationSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent still supplies layout params, and
    // the attach happens below when requested.
    View root = inflater.inflate(R.layout.trade_in_evaluation_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a layout lacking an id fails after any
    // attach has already happened.
    return bind(root);
  }

  @NonNull
  public static TradeInEvaluationSelectDeviceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The block ends at the first null lookup, leaving id set to it. For example, if
    // rv_recyclable_device and tv_title_non_recyclable are both absent, rv_recyclable_device is
    // reported, since it is looked up first.
    missingId: {
      // R.id.btn_next is the same constant that TradeInEvaluationQuestionBinding uses. It resolves
      // correctly here because the lookup searches only below this root.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayoutCompat llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rv_non_recyclable_device;
      RecyclerView rvNonRecyclableDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvNonRecyclableDevice == null) {
        break missingId;
      }

      id = R.id.rv_recyclable_device;
      RecyclerView rvRecyclableDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclableDevice == null) {
        break missingId;
      }

      id = R.id.tv_title_non_recyclable;
      TextView tvTitleNonRecyclable = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNonRecyclable == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // lookups pass.
      return new TradeInEvaluationSelectDeviceBinding((ConstraintLayout) rootView, btnNext, llBtn,
          rvNonRecyclableDevice, rvRecyclableDevice, tvTitleNonRecyclable);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the absent entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
