/*
 * Binds the coupon_rule_dialog layout, whose ConstraintLayout root holds a close icon, a rule text
 * view and an rv_rules RecyclerView. inflate inflates the layout and delegates to bind. bind finds
 * the three children in the order iv_close, rule, rv_rules and builds the instance only when all
 * are present; otherwise it throws for the first missing one.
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

public final class CouponRuleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView rule;

  /**
   * Exposed as found. Nothing here sets an adapter or layout manager, so whoever uses the binding
   * must configure it.
   */
  @NonNull
  public final RecyclerView rvRules;

  private CouponRuleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView rule, @NonNull RecyclerView rvRules) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rule = rule;
    this.rvRules = rvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that neither supplies a parent nor attaches, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_rule_dialog, parent, false);
    // With attachToParent true the parent must be non-null, since it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRuleDialogBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.
    int id;
    missingId: {
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }
      TextView rule = ViewBindings.findChildViewById(rootView, R.id.rule);
      if (rule == null) {
        id = R.id.rule;
        break missingId;
      }
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, R.id.rv_rules);
      if (rvRules == null) {
        id = R.id.rv_rules;
        break missingId;
      }
      // The root view itself is cast to ConstraintLayout; a root of any other type fails here with
      // ClassCastException.
      return new CouponRuleDialogBinding((ConstraintLayout) rootView, ivClose, rule, rvRules);
    }
    // For example, when rule is absent, id holds R.id.rule and the message ends with id/rule;
    // rv_rules is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
