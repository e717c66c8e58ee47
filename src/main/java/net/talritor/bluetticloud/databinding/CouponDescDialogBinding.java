/*
 * Binds the coupon_desc_dialog layout: a CouponItemView, a referral-info block with its code,
 * discount, duration and activity-time texts, a divider, a close icon and a title, all under a
 * ConstraintLayout root. inflate creates the view tree and bind resolves each child by id, nine in
 * all, in declaration order. The first absent child aborts with a NullPointerException naming it;
 * otherwise the private constructor stores every reference. All fields of a returned instance are
 * therefore non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.CouponItemView;

public final class CouponDescDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view class from ui.settings.view. The lookup casts to it, so civ in the layout must
   * be a CouponItemView or a subclass.
   */
  @NonNull
  public final CouponItemView civ;

  @NonNull
  public final ConstraintLayout clReferralInfo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Plain View, so any view class with the line_referral id is accepted.
   */
  @NonNull
  public final View lineReferral;

  /**
   * Typed as AppCompatTextView while tvReferralCode and tvTitle are plain TextView. Each lookup
   * casts to the declared type, so changing a view's class in the layout can break bind.
   */
  @NonNull
  public final AppCompatTextView tvReferralActivityTime;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final AppCompatTextView tvReferralDiscount;

  @NonNull
  public final AppCompatTextView tvReferralDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only references it has already checked.
   */
  private CouponDescDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CouponItemView civ,
      @NonNull ConstraintLayout clReferralInfo, @NonNull ImageView ivClose,
      @NonNull View lineReferral, @NonNull AppCompatTextView tvReferralActivityTime,
      @NonNull TextView tvReferralCode, @NonNull AppCompatTextView tvReferralDiscount,
      @NonNull AppCompatTextView tvReferralDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civ = civ;
    this.clReferralInfo = clReferralInfo;
    this.ivClose = ivClose;
    this.lineReferral = lineReferral;
    this.tvReferralActivityTime = tvReferralActivityTime;
    this.tvReferralCode = tvReferralCode;
    this.tvReferralDiscount = tvReferralDiscount;
    this.tvReferralDuration = tvReferralDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; root layout attributes stay unapplied until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog root itself. Attaching, when asked,
    // happens separately just below.
    View root = inflater.inflate(R.layout.coupon_desc_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDescDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block. A complete pass returns from inside it,
    // so the throw is reached only on failure.
    missingId: {
      id = R.id.civ;
      // The first lookup; if civ is missing, the reported name ends in id/civ and none of the
      // later ids are checked.
      CouponItemView civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }

      id = R.id.cl_referral_info;
      ConstraintLayout clReferralInfo = ViewBindings.findChildViewById(rootView, id);
      if (clReferralInfo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_referral;
      View lineReferral = ViewBindings.findChildViewById(rootView, id);
      if (lineReferral == null) {
        break missingId;
      }

      id = R.id.tv_referral_activity_time;
      AppCompatTextView tvReferralActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_referral_discount;
      AppCompatTextView tvReferralDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralDiscount == null) {
        break missingId;
      }

      id = R.id.tv_referral_duration;
      AppCompatTextView tvReferralDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Executed only when all nine children exist; the root cast requires a ConstraintLayout.
      return new CouponDescDialogBinding((ConstraintLayout) rootView, civ, clReferralInfo, ivClose,
          lineReferral, tvReferralActivityTime, tvReferralCode, tvReferralDiscount,
          tvReferralDuration, tvTitle);
    }
    // id holds the failed lookup's value, resolved to its package:id/name form, for example ending
    // in id/tv_referral_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
