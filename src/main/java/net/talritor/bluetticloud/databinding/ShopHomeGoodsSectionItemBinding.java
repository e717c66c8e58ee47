/*
 * Binds R.layout.shop_home_goods_section_item, a ConstraintLayout holding a BlockHeadView header
 * and a ListViewWithScrollBar. inflate builds the tree and passes the root to bind, which finds
 * the two views by ID. bind either returns a binding with every field set or throws a
 * NullPointerException naming the missing ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.BlockHeadView;
import net.talritor.bluetticloud.widget.ListViewWithScrollBar;

public final class ShopHomeGoodsSectionItemBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must start with one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockHeadView bhvTitle;

  /**
   * The lookup is generic, so the view under list_view_goods must really be a
   * ListViewWithScrollBar.
   */
  @NonNull
  public final ListViewWithScrollBar listViewGoods;

  private ShopHomeGoodsSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockHeadView bhvTitle, @NonNull ListViewWithScrollBar listViewGoods) {
    this.rootView = rootView;
    this.bhvTitle = bhvTitle;
    this.listViewGoods = listViewGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopHomeGoodsSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHomeGoodsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached, since attachToParent is not passed on; attaching happens in
    // the branch below.
    View root = inflater.inflate(R.layout.shop_home_goods_section_item, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopHomeGoodsSectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in order: if bhv_title is missing, the break leaves id at bhv_title and
      // list_view_goods is never searched.
      id = R.id.bhv_title;
      BlockHeadView bhvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bhvTitle == null) {
        break missingId;
      }

      id = R.id.list_view_goods;
      ListViewWithScrollBar listViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoods == null) {
        break missingId;
      }

      return new ShopHomeGoodsSectionItemBinding((ConstraintLayout) rootView, bhvTitle,
          listViewGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
