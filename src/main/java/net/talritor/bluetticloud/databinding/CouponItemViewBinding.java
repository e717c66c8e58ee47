/*
 * Binds the coupon_item_view layout: a coupon card with a top RoundConstraintLayout, amount,
 * currency, description, status, applicable-type and validity texts, a get button, a logo, a
 * select icon, a separator line and two circle views. inflate and bind work together: inflate
 * creates the tree, and bind resolves all fourteen children by id in field order. bind calls the
 * private constructor only after the last lookup succeeds, so a returned instance never holds
 * null. The first absent child ends binding with a NullPointerException naming its id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class CouponItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGet;

  @NonNull
  public final ConstraintLayout clValidity;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ImageView ivSelect;

  /**
   * A RoundConstraintLayout from lib_common_ui. The lookup casts to it, so layout_top must be that
   * class or a subclass.
   */
  @NonNull
  public final RoundConstraintLayout layoutTop;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApplicableType;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvValidityPeriod;

  /**
   * viewCircleLeft, viewCircleRight and viewLine are plain View fields, so any view class with
   * those ids passes the lookup.
   */
  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View viewLine;

  /**
   * Private; only bind constructs instances, and it passes only references it has checked.
   */
  private CouponItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGet, @NonNull ConstraintLayout clValidity,
      @NonNull AppCompatImageView ivLogo, @NonNull ImageView ivSelect,
      @NonNull RoundConstraintLayout layoutTop, @NonNull TextView tvAmount,
      @NonNull TextView tvApplicableType, @NonNull TextView tvCurrency, @NonNull TextView tvDesc,
      @NonNull TextView tvStatus, @NonNull TextView tvValidityPeriod,
      @NonNull View viewCircleLeft, @NonNull View viewCircleRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.clValidity = clValidity;
    this.ivLogo = ivLogo;
    this.ivSelect = ivSelect;
    this.layoutTop = layoutTop;
    this.tvAmount = tvAmount;
    this.tvApplicableType = tvApplicableType;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvValidityPeriod = tvValidityPeriod;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the card root, which bind needs, and lets a given
    // parent supply LayoutParams.
    View root = inflater.inflate(R.layout.coupon_item_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the fourteen checks breaks to the shared failure path. Reaching the return means
    // every child was found.
    missingId: {
      id = R.id.btn_get;
      // The generic lookup's result is cast to MaterialButton here; a btn_get of an unrelated
      // class throws ClassCastException rather than breaking out.
      MaterialButton btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.cl_validity;
      ConstraintLayout clValidity = ViewBindings.findChildViewById(rootView, id);
      if (clValidity == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Cast to the lib_common_ui class; a plain ConstraintLayout under layout_top would fail this
      // cast.
      RoundConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_applicable_type;
      TextView tvApplicableType = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableType == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_validity_period;
      TextView tvValidityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityPeriod == null) {
        break missingId;
      }

      id = R.id.view_circle_left;
      View viewCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleLeft == null) {
        break missingId;
      }

      id = R.id.view_circle_right;
      View viewCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleRight == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The last lookup, so only a layout that has every earlier id reaches it.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails otherwise, even though all children
      // were found.
      return new CouponItemViewBinding((ConstraintLayout) rootView, btnGet, clValidity, ivLogo,
          ivSelect, layoutTop, tvAmount, tvApplicableType, tvCurrency, tvDesc, tvStatus,
          tvValidityPeriod, viewCircleLeft, viewCircleRight, viewLine);
    }
    // id holds the first lookup that failed, so only one missing view is named. For example, with
    // view_circle_left and view_line both absent, the message ends in id/view_circle_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
