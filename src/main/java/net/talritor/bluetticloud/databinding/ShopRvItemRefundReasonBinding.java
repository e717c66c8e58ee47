/*
 * Wraps the check mark image and reason text of shop_rv_item_refund_reason under a
 * ConstraintLayout root. Inflating always leads to bind, which finds iv_check and then tv_reason.
 * The binding is constructed only when both exist; otherwise a NullPointerException is thrown. The
 * root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * Views of one shop_rv_item_refund_reason row: the check mark and the reason text.
 */
public final class ShopRvItemRefundReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvReason;

  private ShopRvItemRefundReasonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCheck, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRvItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRvItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the binding always gets the item root. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.shop_rv_item_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRvItemRefundReasonBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the lookups, and its id goes into the message.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names iv_check.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ShopRvItemRefundReasonBinding((ConstraintLayout) rootView, ivCheck, tvReason);
    }
    // The message carries the full resource name; for example, it ends in id/tv_reason when only
    // the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
