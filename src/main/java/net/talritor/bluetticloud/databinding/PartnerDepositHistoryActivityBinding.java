/*
 * Binds the views of the partner_deposit_history_activity layout to typed fields. One field,
 * layoutEmpty, holds a nested LayoutPlaceHolderViewBinding rather than a view. inflate builds the
 * tree and delegates to bind. bind checks sixteen ids beneath the root in a fixed order, wraps the
 * placeholder view in its own binding as soon as it is found, and constructs this object only when
 * nothing is missing. The fields are final and set once, and getRoot returns the root
 * ConstraintLayout.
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

/**
 * Instances exist only through bind, so every field is guaranteed non-null, including the nested
 * placeholder binding.
 */
public final class PartnerDepositHistoryActivityBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDeposit;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView idAvailable;

  @NonNull
  public final ImageView ivMore;

  /**
   * Unlike the other fields, this holds a binding object rather than a view, so the placeholder's
   * contents are reached through that object's members.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceNum;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final RoundTextView tvWith;

  /**
   * viewLeft and viewLine are typed as plain View, so bind accepts any view class with these ids.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewLine;

  /**
   * Receives the nested placeholder binding in place of the raw layout_empty view and stores it
   * without checks.
   */
  private PartnerDepositHistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDeposit, @NonNull ConstraintLayout clTop,
      @NonNull TextView idAvailable, @NonNull ImageView ivMore,
      @NonNull LayoutPlaceHolderViewBinding layoutEmpty, @NonNull NestedScrollView nestedScrollView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvData,
      @NonNull HeadTopView titleBar, @NonNull TextView tvBalance, @NonNull TextView tvBalanceNum,
      @NonNull AppCompatTextView tvHistory, @NonNull TextView tvSum, @NonNull RoundTextView tvWith,
      @NonNull View viewLeft, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.clTop = clTop;
    this.idAvailable = idAvailable;
    this.ivMore = ivMore;
    this.layoutEmpty = layoutEmpty;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvBalanceNum = tvBalanceNum;
    this.tvHistory = tvHistory;
    this.tvSum = tvSum;
    this.tvWith = tvWith;
    this.viewLeft = viewLeft;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent layout params and is left detached
   * for the caller to place.
   */
  @NonNull
  public static PartnerDepositHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned root is the layout's own root and not parent.
   * Attaching happens separately through addView. A true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static PartnerDepositHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_deposit_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast when the constructor is called. A root
   * of another type fails with ClassCastException only after every lookup has passed.
   */
  @NonNull
  public static PartnerDepositHistoryActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the exception reports the earliest missing id. For example,
      // with both rv_data and tv_sum absent, the message names rv_data.
      id = R.id.btn_deposit;
      AppCompatButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.id_available;
      TextView idAvailable = ViewBindings.findChildViewById(rootView, id);
      if (idAvailable == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Fetched as a plain View because only the id's presence is checked here; typed access comes
      // from the nested binding built on the next line.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Built right away, before the remaining lookups. If this nested bind throws, its exception
      // propagates directly and the views after layout_empty are never checked.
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

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_num;
      TextView tvBalanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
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

      // Reached only when all sixteen lookups succeeded and the placeholder binding was created.
      return new PartnerDepositHistoryActivityBinding((ConstraintLayout) rootView, btnDeposit,
          clTop, idAvailable, ivMore, binding_layoutEmpty, nestedScrollView, refreshLayout, rvData,
          titleBar, tvBalance, tvBalanceNum, tvHistory, tvSum, tvWith, viewLeft, viewLine);
    }
    // id still holds the failed lookup's id after a break; getResourceName expands it to
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message is the fixed prefix plus that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
