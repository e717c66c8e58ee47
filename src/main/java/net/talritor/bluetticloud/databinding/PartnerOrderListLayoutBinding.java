/*
 * Binds a pull-to-refresh list layout whose root is a SwipeRefreshLayout containing a
 * NestedScrollView, a RecyclerView, a button and an included placeholder layout. bind resolves the
 * child ids in order, wraps the placeholder in its own LayoutPlaceHolderViewBinding, and reuses
 * the root as refreshLayout. Any missing child stops construction, and bind throws naming the
 * first id it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PartnerOrderListLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnNew;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A nested binding for the included placeholder, so its inner views are reached through
   * pageStatusView rather than looked up in this class.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding pageStatusView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  private PartnerOrderListLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnNew, @NonNull NestedScrollView nestedScrollView,
      @NonNull LayoutPlaceHolderViewBinding pageStatusView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.nestedScrollView = nestedScrollView;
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
  public static PartnerOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_order_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerOrderListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_new;
      AppCompatButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The include is first found as a plain View. Only once it is known to exist is it handed to
      // the nested bind, whose result replaces the raw View in the constructor call.
      id = R.id.page_status_view;
      View pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }
      LayoutPlaceHolderViewBinding binding_pageStatusView = LayoutPlaceHolderViewBinding.bind(pageStatusView);

      // refreshLayout is the root itself, not a child, so it is cast rather than looked up and
      // cannot be missing. A child lookup would not match the root anyway.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new PartnerOrderListLayoutBinding((SwipeRefreshLayout) rootView, btnNew,
          nestedScrollView, binding_pageStatusView, refreshLayout, rvContent);
    }
    // For example, a layout lacking rv_content ends here with id equal to R.id.rv_content, even
    // though btn_new, nested_scrollView and page_status_view were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
