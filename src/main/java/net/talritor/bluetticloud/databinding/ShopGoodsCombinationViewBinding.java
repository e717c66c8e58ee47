/*
 * Gives typed access to the buy button, goods list and price, title and tax text views of the
 * shop_goods_combination_view layout. inflate produces the tree and passes its root to bind. bind
 * resolves every child by id before the private constructor stores them, so a returned binding
 * never holds a null field. A layout missing any of these ids fails at bind time with a
 * NullPointerException naming it, rather than later at first use.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.ListViewWithScrollBar;

public final class ShopGoodsCombinationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyCombination;

  /**
   * findChildViewById returns a generic type, so a view with this id that is not a
   * ListViewWithScrollBar fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ListViewWithScrollBar listViewGoods;

  @NonNull
  public final TextView tvCombinationPrice;

  @NonNull
  public final TextView tvCombinationTitle;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  @NonNull
  public final TextView tvTotalPrice;

  private ShopGoodsCombinationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuyCombination, @NonNull ListViewWithScrollBar listViewGoods,
      @NonNull TextView tvCombinationPrice, @NonNull TextView tvCombinationTitle,
      @NonNull AppCompatTextView tvTaxFlag, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnBuyCombination = btnBuyCombination;
    this.listViewGoods = listViewGoods;
    this.tvCombinationPrice = tvCombinationPrice;
    this.tvCombinationTitle = tvCombinationTitle;
    this.tvTaxFlag = tvTaxFlag;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsCombinationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and no attaching; the caller adds the root to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsCombinationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the addView below attaches instead, which
    // requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.shop_goods_combination_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsCombinationViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks follow the order listed, btn_buy_combination first and tv_total_price last; if both
    // the list and the title are absent, id is left at list_view_goods and only that one is
    // reported.
    missingId: {
      id = R.id.btn_buy_combination;
      AppCompatButton btnBuyCombination = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCombination == null) {
        break missingId;
      }

      id = R.id.list_view_goods;
      ListViewWithScrollBar listViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoods == null) {
        break missingId;
      }

      id = R.id.tv_combination_price;
      TextView tvCombinationPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationPrice == null) {
        break missingId;
      }

      id = R.id.tv_combination_title;
      TextView tvCombinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationTitle == null) {
        break missingId;
      }

      id = R.id.tv_tax_flag;
      AppCompatTextView tvTaxFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxFlag == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // tvCombinationPrice and tvCombinationTitle share a type, as do several other TextViews, so
      // swapping them in this argument list would still compile but attach fields to the wrong
      // views.
      return new ShopGoodsCombinationViewBinding((ConstraintLayout) rootView, btnBuyCombination,
          listViewGoods, tvCombinationPrice, tvCombinationTitle, tvTaxFlag, tvTotalPrice);
    }
    // The resource name is resolved only on failure, so a successful bind pays no lookup cost for
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
