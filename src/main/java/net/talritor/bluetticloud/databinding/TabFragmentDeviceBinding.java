/*
 * Binds the device tab layout: inflate creates the tree and passes its root to bind, which
 * resolves four children by id. If one is absent, bind throws a NullPointerException naming the
 * first one missing. The layout_data_empty child is not kept as a plain view. It is wrapped in its
 * own LayoutPlaceHolderViewBinding, so its inner views are reached through layoutDataEmpty.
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

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class TabFragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  /**
   * A binding for an included layout rather than a view; its root is the view found under
   * layout_data_empty.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutDataEmpty;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private TabFragmentDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull LayoutPlaceHolderViewBinding layoutDataEmpty,
      @NonNull RecyclerView rvDeviceList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.layoutDataEmpty = layoutDataEmpty;
    this.rvDeviceList = rvDeviceList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: the parent supplies layout params, addView does the
    // attaching, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.layout_data_empty;
      View layoutDataEmpty = rootView.findViewById(id);
      if (layoutDataEmpty == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never gets null; it does its own
      // lookups inside that subtree, before rv_device_list is searched.
      LayoutPlaceHolderViewBinding binding_layoutDataEmpty = LayoutPlaceHolderViewBinding.bind(layoutDataEmpty);

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = rootView.findViewById(id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all four children resolve; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new TabFragmentDeviceBinding((ConstraintLayout) rootView, headTopView,
          binding_layoutDataEmpty, rvDeviceList, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
