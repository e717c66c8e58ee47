/*
 * Binds the device_list_activity_v2 screen layout: a title bar, an advertise bar, a
 * swipe-to-refresh container, a recycler list and an empty-state placeholder under a
 * ConstraintLayout root. The inflate overloads build the tree and forward its root to bind, and
 * bind may also be given an existing root. bind resolves each child by id in a fixed order and
 * throws a NullPointerException naming the first absent id. A successful call returns a binding
 * whose five child fields are all non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceTopAdvertiseBar;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.PlaceHolderView;

public final class DeviceListActivityV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlaceHolderView emptyView;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Typed as DeviceTopAdvertiseBar, so the layout's view_advertise_bar must be that class or a
   * subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final DeviceTopAdvertiseBar viewAdvertiseBar;

  private DeviceListActivityV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull PlaceHolderView emptyView, @NonNull RecyclerView rvDeviceList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull HeadTopView titleBar,
      @NonNull DeviceTopAdvertiseBar viewAdvertiseBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvDeviceList = rvDeviceList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.viewAdvertiseBar = viewAdvertiseBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment, so the root is inflated without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root only because attach is false; attaching is the separate
    // addView step, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.device_list_activity_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListActivityV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the id of the first missing view.
    // The search order is empty view, list, refresh layout, title bar, advertise bar.
    missingId: {
      id = R.id.empty_view;
      PlaceHolderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_advertise_bar;
      DeviceTopAdvertiseBar viewAdvertiseBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAdvertiseBar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after every lookup succeeds; a different
      // root type throws ClassCastException here.
      return new DeviceListActivityV2Binding((ConstraintLayout) rootView, emptyView, rvDeviceList,
          swipeRefreshLayout, titleBar, viewAdvertiseBar);
    }
    // Reached only by a break. The failing id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
