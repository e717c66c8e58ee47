/*
 * Binds R.layout.shop_refund_reason_dialog and exposes its four required children: an ImageView, a
 * RecyclerView and two TextViews. inflate builds the tree, bind finds each child by id in
 * declaration order, and the private constructor stores them with the ConstraintLayout root. The
 * first absent id ends binding with a NullPointerException that names it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopRefundReasonDialogBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivClose;

@NonNull
public final TextView reason;

@NonNull
public final RecyclerView rvReason;

@NonNull
public final TextView tvSure;

/**
 * reason and tvSure are both TextViews, so swapping them in the call from bind would compile and
 * bind each to the other's view.
 */
private ShopRefundReasonDialogBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView ivClose, @NonNull TextView reason, @NonNull RecyclerView rvReason,
    @NonNull TextView tvSure) {
  this.rootView = rootView;
  this.ivClose = ivClose;
  this.reason = reason;
  this.rvReason = rvReason;
  this.tvSure = tvSure;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ShopRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ShopRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach stays false so the returned view is the layout root. With attachToParent true, the next
  // line adds it and needs a non-null parent.
  View root = inflater.inflate(R.layout.shop_refund_reason_dialog, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ShopRefundReasonDialogBinding bind(@NonNull View rootView) {
  // Views are looked up in order; the id of the first missing one is reported.
  int id;
  missingId: {
    id = R.id.iv_close;
    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose == null) {
      break missingId;
    }

    id = R.id.reason;
    TextView reason = ViewBindings.findChildViewById(rootView, id);
    if (reason == null) {
      break missingId;
    }

    id = R.id.rv_reason;
    RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
    if (rvReason == null) {
      break missingId;
    }

    id = R.id.tv_sure;
    TextView tvSure = ViewBindings.findChildViewById(rootView, id);
    if (tvSure == null) {
      break missingId;
    }

    return new ShopRefundReasonDialogBinding((ConstraintLayout) rootView, ivClose, reason, rvReason,
        tvSure);
  }
  // Worked case: if rv_reason is absent, iv_close and reason are found and the third check breaks,
  // so the message ends with id/rv_reason.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
