/*
 * Holds final references to the views of the partner_withdrawals_history_activity layout,
 * including a nested binding for an included placeholder layout. The inflate overloads inflate the
 * layout and hand its root to bind, which can also be used on an existing tree. bind finds each
 * child by id in a fixed order. The child under layout_empty is wrapped by
 * LayoutPlaceHolderViewBinding.bind instead of being stored as a plain view. If any lookup returns
 * null, bind throws with the name of that id, and no instance is created.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.textview.RoundTextView;

public final class PartnerWithdrawalsHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnWithdrawals;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivMore;

  /**
   * A binding rather than a view: callers reach the included layout's children through it, and its
   * root is the view found under layout_empty.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableNum;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final RoundTextView tvWith;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewLine;

  /**
   * Private so that only bind creates instances; the arguments are stored without further checks.
   */
  private PartnerWithdrawalsHistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnWithdrawals, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivMore, @NonNull LayoutPlaceHolderViewBinding layoutEmpty,
      @NonNull NestedScrollView nestedScrollView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull HeadTopView titleBar, @NonNull TextView tvAvailable,
      @NonNull TextView tvAvailableNum, @NonNull AppCompatTextView tvHistory,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalNum, @NonNull RoundTextView tvWith,
      @NonNull View viewLeft, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnWithdrawals = btnWithdrawals;
    this.clTop = clTop;
    this.ivMore = ivMore;
    this.layoutEmpty = layoutEmpty;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvAvailable = tvAvailable;
    this.tvAvailableNum = tvAvailableNum;
    this.tvHistory = tvHistory;
    this.tvTotal = tvTotal;
    this.tvTotalNum = tvTotalNum;
    this.tvWith = tvWith;
    this.viewLeft = viewLeft;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the return type to ConstraintLayout, matching the cast applied in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is neither given a parent's layout params nor attached, so the caller must add it to
   * the screen.
   */
  @NonNull
  public static PartnerWithdrawalsHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static PartnerWithdrawalsHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs; parent
    // only provides layout params here.
    View root = inflater.inflate(R.layout.partner_withdrawals_history_activity, parent, false);
    if (attachToParent) {
      // Done before bind, so if a view is missing the exception is thrown with the root already
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerWithdrawalsHistoryActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the block knows which id failed.
    int id;
    // A single labeled block gives all lookups one failure exit; the normal path returns from
    // inside and never falls through.
    missingId: {
      // Lookups follow field order, so btn_withdrawals is the one reported if it and later views
      // are both absent.
      id = R.id.btn_withdrawals;
      AppCompatButton btnWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawals == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Typed as a plain View because only its presence is checked here; this null check covers
      // only the included layout's root, not its children.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The found view is passed to LayoutPlaceHolderViewBinding.bind, and only the resulting
      // binding goes to the constructor. This runs before the remaining lookups, so it runs even
      // when a later view turns out to be missing.
      LayoutPlaceHolderViewBinding binding_layoutEmpty = LayoutPlaceHolderViewBinding.bind(layoutEmpty);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_num;
      TextView tvAvailableNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableNum == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_with;
      RoundTextView tvWith = ViewBindings.findChildViewById(rootView, id);
      if (tvWith == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast here, after every lookup has succeeded; a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new PartnerWithdrawalsHistoryActivityBinding((ConstraintLayout) rootView,
          btnWithdrawals, clTop, ivMore, binding_layoutEmpty, nestedScrollView, refreshLayout, rv,
          titleBar, tvAvailable, tvAvailableNum, tvHistory, tvTotal, tvTotalNum, tvWith, viewLeft,
          viewLine);
    }
    // getResourceName yields the full package:type/entry form of the failing id, for example
    // <package>:id/tv_total_num when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; the constructor is not reached, so no partly bound instance
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
