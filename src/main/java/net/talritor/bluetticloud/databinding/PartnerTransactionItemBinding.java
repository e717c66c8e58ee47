/*
 * Binds the partner_transaction_item row layout to typed fields for its wallet icon, four text
 * views, bottom divider and the row container. inflate builds the row and bind fills the fields,
 * throwing a NullPointerException that names the first missing ID. Unlike the other children,
 * clParent is not looked up: bind reuses the root for it, so getRoot() and clParent return the
 * same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PartnerTransactionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Same object as rootView, so changes made through either field affect the whole row. bind casts
   * the root instead of looking it up, because findChildViewById searches only the root's
   * descendants and would never match the root itself.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionTime;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * clParent.
   */
  private PartnerTransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout clParent, @NonNull ImageView ivWallet,
      @NonNull TextView tvState, @NonNull TextView tvTransactionAmount,
      @NonNull TextView tvTransactionId, @NonNull TextView tvTransactionTime) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clParent = clParent;
    this.ivWallet = ivWallet;
    this.tvState = tvState;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionTime = tvTransactionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The row is attached through addView only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.partner_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerTransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the missing view. If
    // bottom_line is absent, nothing else is checked and the message names bottom_line.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root layout itself is the cl_parent view.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_transaction_amount;
      TextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      // Both root arguments come from the same cast, which throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PartnerTransactionItemBinding((ConstraintLayout) rootView, bottomLine, clParent,
          ivWallet, tvState, tvTransactionAmount, tvTransactionId, tvTransactionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
