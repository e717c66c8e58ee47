/*
 * Binds the device_micro_inv_bind_to_dcdc_fragment layout, a FrameLayout root with six required
 * children, among them a PlaceHolderView and a RecyclerView. The inflate overloads inflate without
 * attaching, optionally add the root to the given parent, and then call bind. bind looks up each
 * child in a fixed order. It either builds an instance whose references are all non-null or throws
 * a NullPointerException naming the first missing ID. The root is cast to FrameLayout only at
 * construction, after every lookup has passed.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.PlaceHolderView;

public final class DeviceMicroInvBindToDcdcFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields it is not found by ID; it is the view passed to
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceHolderView emptyView;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final RecyclerView rvMicroInv;

  @NonNull
  public final AppCompatTextView tvOtherBrandMi;

  @NonNull
  public final AppCompatTextView tvPassPair;

  @NonNull
  public final TextView tvSelectDevice;

  private DeviceMicroInvBindToDcdcFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PlaceHolderView emptyView, @NonNull AppCompatImageView ivRefresh,
      @NonNull RecyclerView rvMicroInv, @NonNull AppCompatTextView tvOtherBrandMi,
      @NonNull AppCompatTextView tvPassPair, @NonNull TextView tvSelectDevice) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivRefresh = ivRefresh;
    this.rvMicroInv = rvMicroInv;
    this.tvOtherBrandMi = tvOtherBrandMi;
    this.tvPassPair = tvPassPair;
    this.tvSelectDevice = tvSelectDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMicroInvBindToDcdcFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent-derived layout params that is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMicroInvBindToDcdcFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the branch below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_micro_inv_bind_to_dcdc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMicroInvBindToDcdcFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the failing ID out of the block.
    // The order of the lookups decides which ID is reported when several are absent.
    missingId: {
      id = R.id.empty_view;
      PlaceHolderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.rv_micro_inv;
      RecyclerView rvMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (rvMicroInv == null) {
        break missingId;
      }

      id = R.id.tv_other_brand_mi;
      AppCompatTextView tvOtherBrandMi = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBrandMi == null) {
        break missingId;
      }

      id = R.id.tv_pass_pair;
      AppCompatTextView tvPassPair = ViewBindings.findChildViewById(rootView, id);
      if (tvPassPair == null) {
        break missingId;
      }

      id = R.id.tv_select_device;
      TextView tvSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDevice == null) {
        break missingId;
      }

      // The cast happens last, so a wrong root type surfaces only after all six children have been
      // found.
      return new DeviceMicroInvBindToDcdcFragmentBinding((FrameLayout) rootView, emptyView,
          ivRefresh, rvMicroInv, tvOtherBrandMi, tvPassPair, tvSelectDevice);
    }
    // For example, if both iv_refresh and tv_pass_pair are absent, the lookups stop at the null
    // for iv_refresh, so the message names iv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
