/*
 * Gives typed access to the views of the address_manager_activity layout: its ConstraintLayout
 * root and six named children. Both inflate overloads inflate that layout and hand the new root to
 * bind. bind looks up each child by ID in a fixed order and either builds the immutable binding or
 * throws, naming the first view it could not find. getRoot returns the same view object that bind
 * received.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.PlaceHolderView;

public final class AddressManagerActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root it is given, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAddress;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final LinearLayoutCompat llBottomBtn;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final PlaceHolderView viewEmpty;

  private AddressManagerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddAddress, @NonNull HeadTopView headTopView,
      @NonNull LinearLayoutCompat llBottomBtn, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvAddress, @NonNull PlaceHolderView viewEmpty) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.headTopView = headTopView;
    this.llBottomBtn = llBottomBtn;
    this.refreshLayout = refreshLayout;
    this.rvAddress = rvAddress;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; attaching is done explicitly below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.address_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressManagerActivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a failed lookup it still identifies the
    // view that was missing.
    int id;
    // Each null lookup breaks out of this labelled block and skips the constructor; since the
    // checks run in the written order, only the first absent view is reported.
    missingId: {
      id = R.id.btn_add_address;
      AppCompatButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayoutCompat llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.view_empty;
      PlaceHolderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new AddressManagerActivityBinding((ConstraintLayout) rootView, btnAddAddress,
          headTopView, llBottomBtn, refreshLayout, rvAddress, viewEmpty);
    }
    // Reached only through a break; for example, if btn_add_address is found but headTopView is
    // not, id still equals R.id.headTopView and the message ends with its full resource name in
    // package:id/headTopView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
