/*
 * Binds the trade_in_my_recycle_activity layout, a ConstraintLayout root with a swipe refresh
 * layout, a recycler view and a title bar, to three public fields. inflate inflates the layout
 * without attaching it, adds it to the parent on request and passes the root to bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one absent.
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
import net.talritor.bluetticloud.widget.HeadTopView;

public final class TradeInMyRecycleActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecycleOrders;

  @NonNull
  public final HeadTopView titleBar;

  private TradeInMyRecycleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRecycleOrders,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRecycleOrders = rvRecycleOrders;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInMyRecycleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInMyRecycleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the explicit addView below; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.trade_in_my_recycle_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInMyRecycleActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The refreshLayout and title_bar ids are the same ones the home screen binding uses. Each
      // layout supplies its own views under them, and the lookup searches only under this
      // rootView.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_recycle_orders;
      RecyclerView rvRecycleOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleOrders == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException after all three lookups pass.
      return new TradeInMyRecycleActivityBinding((ConstraintLayout) rootView, refreshLayout,
          rvRecycleOrders, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
