/*
 * Wraps the partner_tax_manage_activity screen: a title bar, an add button, a refreshable list and
 * an included empty-state layout. inflate creates the tree and bind collects the views, so the
 * activity can use getRoot() as its content and reach each view through the public fields. One
 * field, layoutEmpty, is itself a binding for the included layout rather than a plain view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class PartnerTaxManageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  /**
   * Typed as the included layout's binding, so that layout's own child views are reached through
   * this object.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTax;

  @NonNull
  public final HeadTopView titleBar;

  private PartnerTaxManageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull LayoutPlaceHolderViewBinding layoutEmpty,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvTax,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
    this.rvTax = rvTax;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerTaxManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerTaxManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the inflater build layout params for that parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.partner_tax_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerTaxManageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id holding that
    // view's ID for the error message below.
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The found container is wrapped at once, so if this nested bind fails, none of the later
      // views are looked up.
      LayoutPlaceHolderViewBinding binding_layoutEmpty = LayoutPlaceHolderViewBinding.bind(layoutEmpty);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_tax;
      RecyclerView rvTax = ViewBindings.findChildViewById(rootView, id);
      if (rvTax == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new PartnerTaxManageActivityBinding((ConstraintLayout) rootView, btnAdd,
          binding_layoutEmpty, refreshLayout, rvTax, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name; for example, if only the title bar is
    // absent, the name ends in id/title_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
