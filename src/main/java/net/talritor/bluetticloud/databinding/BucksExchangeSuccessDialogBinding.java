/*
 * Binds the exchange success dialog layout: inflate builds the tree from
 * R.layout.bucks_exchange_success_dialog and passes it to bind. bind finds six child views by id
 * and hands them, with the ConstraintLayout root, to the private constructor. A returned instance
 * therefore has every field non-null, and getRoot returns the root.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.CouponItemView;

public final class BucksExchangeSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CouponItemView civ;

  @NonNull
  public final TextView exchangeSuccessfully;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvRules;

  /**
   * Reached only from bind, after each of the six views has been checked for null.
   */
  private BucksExchangeSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull CouponItemView civ,
      @NonNull TextView exchangeSuccessfully, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.civ = civ;
    this.exchangeSuccessfully = exchangeSuccessfully;
    this.ivClose = ivClose;
    this.rlClose = rlClose;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucksExchangeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucksExchangeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true and uses parent only for layout params;
    // addView then attaches the view and throws if parent is null.
    View root = inflater.inflate(R.layout.bucks_exchange_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucksExchangeSuccessDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // btn_confirm is checked first, so with several ids absent the error names btn_confirm; a
    // later id is reported only when every id before it was found.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.civ;
      CouponItemView civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }

      id = R.id.exchange_successfully;
      TextView exchangeSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (exchangeSuccessfully == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // The root is cast last, so a layout whose top element is not a ConstraintLayout passes
      // every lookup and then fails here with ClassCastException.
      return new BucksExchangeSuccessDialogBinding((ConstraintLayout) rootView, btnConfirm, civ,
          exchangeSuccessfully, ivClose, rlClose, tvRules);
    }
    // id still holds the lookup that broke out, so the message names the exact missing view, for
    // example one ending in id/iv_close when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
