/*
 * Binds the parallel-management layout: a confirm button, a PlaceHolderView, two RecyclerViews and
 * a HeadTopView. Each inflate overload creates the tree from R.layout.device_parallel_mgt_activity
 * and ends in bind. bind resolves the five views in a fixed order, so one binding covers a freshly
 * inflated tree and an existing root alike. When a view is absent, bind throws instead of
 * returning a partly filled binding, which is why every public field can be marked non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.PlaceHolderView;

public final class DeviceParallelMgtActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final PlaceHolderView emptyView;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvDeviceModel;

  @NonNull
  public final HeadTopView viewTitle;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private DeviceParallelMgtActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull PlaceHolderView emptyView,
      @NonNull RecyclerView rvDevice, @NonNull RecyclerView rvDeviceModel,
      @NonNull HeadTopView viewTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.emptyView = emptyView;
    this.rvDevice = rvDevice;
    this.rvDeviceModel = rvDeviceModel;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceParallelMgtActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceParallelMgtActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while giving false for attach lets the parent size the root. Then addView
    // attaches it only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.device_parallel_mgt_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceParallelMgtActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // Lookups run in this fixed order. If several views are absent, the earliest in this
      // sequence is the one reported, so reordering the steps changes the error message.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.empty_view;
      PlaceHolderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      // rvDevice and rvDeviceModel have the same type but different ids. Both must be present, and
      // neither can stand in for the other.
      id = R.id.rv_device_model;
      RecyclerView rvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceModel == null) {
        break missingId;
      }

      id = R.id.view_title;
      HeadTopView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here, after all the lookups have passed.
      return new DeviceParallelMgtActivityBinding((ConstraintLayout) rootView, btnConfirm,
          emptyView, rvDevice, rvDeviceModel, viewTitle);
    }
    // getResourceName turns the int id into its full resource name, so the NullPointerException
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
