/*
 * Holds typed references to the three required children of the shop_consensus_history_activity
 * layout, whose root is a ConstraintLayout. The child under the empty id is wrapped in its own
 * LayoutPlaceHolderViewBinding. Both inflate overloads end in bind, which stops at the first id it
 * cannot find and throws with that id's resource name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ShopConsensusHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested holder for the included placeholder; callers reach its children through it.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding empty;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final HeadTopView titleBar;

  private ShopConsensusHistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPlaceHolderViewBinding empty, @NonNull RecyclerView rvHistory,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.empty = empty;
    this.rvHistory = rvHistory;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopConsensusHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopConsensusHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching happens below when asked.
    View root = inflater.inflate(R.layout.shop_consensus_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopConsensusHistoryActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      View empty;
      id = R.id.empty;
      empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Any exception from binding the included view propagates directly. The block's break path
      // only covers the ids looked up here.
      LayoutPlaceHolderViewBinding binding_empty = LayoutPlaceHolderViewBinding.bind(empty);

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ShopConsensusHistoryActivityBinding((ConstraintLayout) rootView, binding_empty,
          rvHistory, titleBar);
    }
    // id is the last value set, so a missing rv_history reports rv_history and title_bar is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
