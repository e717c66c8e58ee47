/*
 * Binds R.layout.shop_refund_flow_dialog, whose ConstraintLayout root holds an ImageView with id
 * iv_close and a RecyclerView with id rv_flow. The inflate overloads create the tree and call
 * bind, which looks up the two children in that order and stores them with the root in final
 * fields. If either is absent, it throws a NullPointerException naming the first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopRefundFlowDialogBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivClose;

@NonNull
public final RecyclerView rvFlow;

private ShopRefundFlowDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
    @NonNull RecyclerView rvFlow) {
  this.rootView = rootView;
  this.ivClose = ivClose;
  this.rvFlow = rvFlow;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ShopRefundFlowDialogBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ShopRefundFlowDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach false returns the layout root instead of the parent, and bind needs that
  // root. Attaching is done next and then requires a non-null parent.
  View root = inflater.inflate(R.layout.shop_refund_flow_dialog, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ShopRefundFlowDialogBinding bind(@NonNull View rootView) {
  // Views are looked up in order; the id of the first missing one is reported.
  int id;
  missingId: {
    id = R.id.iv_close;
    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose == null) {
      break missingId;
    }

    id = R.id.rv_flow;
    RecyclerView rvFlow = ViewBindings.findChildViewById(rootView, id);
    if (rvFlow == null) {
      break missingId;
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ShopRefundFlowDialogBinding((ConstraintLayout) rootView, ivClose, rvFlow);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
