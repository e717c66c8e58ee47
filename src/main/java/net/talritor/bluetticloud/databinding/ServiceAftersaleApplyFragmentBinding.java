/*
 * Binds the service_aftersale_apply_fragment layout, whose root is a SwipeRefreshLayout holding an
 * AppCompatButton, a placeholder status view and a RecyclerView. bind checks btn_add,
 * page_status_view and rv_content by id in that order. The status view is wrapped in its own
 * LayoutPlaceHolderViewBinding, and the refresh layout is the root itself rather than a looked-up
 * child.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ServiceAftersaleApplyFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final LayoutPlaceHolderViewBinding pageStatusView;

  /**
   * Same object as the root returned by getRoot(), exposed under its own name.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  private ServiceAftersaleApplyFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull LayoutPlaceHolderViewBinding pageStatusView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.pageStatusView = pageStatusView;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceAftersaleApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceAftersaleApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_aftersale_apply_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceAftersaleApplyFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.page_status_view;
      View pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, so the included layout's children
      // are reached through pageStatusView rather than through separate fields here.
      LayoutPlaceHolderViewBinding binding_pageStatusView = LayoutPlaceHolderViewBinding.bind(pageStatusView);

      // No lookup is done for the refresh layout; the root is cast directly. A root that is not a
      // SwipeRefreshLayout throws ClassCastException before rv_content is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new ServiceAftersaleApplyFragmentBinding((SwipeRefreshLayout) rootView, btnAdd,
          binding_pageStatusView, refreshLayout, rvContent);
    }
    // If rv_content is the missing view, 'id' still holds its id here, because each lookup
    // reassigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
