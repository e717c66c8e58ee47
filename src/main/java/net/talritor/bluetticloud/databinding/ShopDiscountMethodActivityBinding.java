/*
 * Binds an inflated shop_discount_method_activity layout to ten typed fields: a confirm button and
 * its container, a referral-code input with its texts and group, a coupon list, and a title bar.
 * inflate creates the view tree and always finishes in bind. bind resolves each view by ID in a
 * fixed order and only then calls the private constructor, so every field of a returned instance
 * is non-null. Fields are final and set once, so the binding cannot be pointed at a different
 * tree.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * A view binding for {@link ConstraintLayout} representing the inflated
 * {@code shop_discount_method_activity}.
 *
 * Instances of this class are acquired by calling {@link #inflate LayoutInflater} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or by calling {@link #bind(View)} on the
 * root {@link View View} (i.e. {@link #getRoot()}) of a previously inflated view layout.
 */
public final class ShopDiscountMethodActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so binding a view of another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * A ConstraintLayout nested inside the root. It is found by ID like any other child, because the
   * lookup searches below the root and not only among its direct children.
   */
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final AppCompatEditText edtReferralCode;

  /**
   * A ConstraintLayout helper rather than a visible widget. It still needs its own ID in the
   * layout, since bind fails if the lookup returns null.
   */
  @NonNull
  public final Group groupRefer;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView titleCoupon;

  @NonNull
  public final AppCompatTextView titleReferralCode;

  @NonNull
  public final AppCompatTextView tvReferDiscount;

  @NonNull
  public final AppCompatTextView tvReferralCodeMsg;

  private ShopDiscountMethodActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ConstraintLayout clBtn,
      @NonNull AppCompatEditText edtReferralCode, @NonNull Group groupRefer,
      @NonNull RecyclerView rvCoupon, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView titleCoupon, @NonNull AppCompatTextView titleReferralCode,
      @NonNull AppCompatTextView tvReferDiscount, @NonNull AppCompatTextView tvReferralCodeMsg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clBtn = clBtn;
    this.edtReferralCode = edtReferralCode;
    this.groupRefer = groupRefer;
    this.rvCoupon = rvCoupon;
    this.titleBar = titleBar;
    this.titleCoupon = titleCoupon;
    this.titleReferralCode = titleReferralCode;
    this.tvReferDiscount = tvReferDiscount;
    this.tvReferralCodeMsg = tvReferralCodeMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDiscountMethodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDiscountMethodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the result is the layout root itself; the parent, when
    // present, only supplies layout params. Adding to the parent happens below, and a null parent
    // with attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.shop_discount_method_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDiscountMethodActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every lookup stores its ID in id before searching, and each null result breaks out of this
    // labelled block. Control reaches the code after it only on a miss, with id naming the first
    // missing view. For example, if group_refer is absent, the first three views are found, id is
    // left at R.id.group_refer, and the remaining six lookups are skipped.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.edt_referral_code;
      AppCompatEditText edtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (edtReferralCode == null) {
        break missingId;
      }

      id = R.id.group_refer;
      Group groupRefer = ViewBindings.findChildViewById(rootView, id);
      if (groupRefer == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_coupon;
      AppCompatTextView titleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (titleCoupon == null) {
        break missingId;
      }

      id = R.id.title_referral_code;
      AppCompatTextView titleReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (titleReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_refer_discount;
      AppCompatTextView tvReferDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvReferDiscount == null) {
        break missingId;
      }

      id = R.id.tv_referral_code_msg;
      AppCompatTextView tvReferralCodeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCodeMsg == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The argument order here must match the
      // constructor's parameter order, because several parameters share the type AppCompatTextView
      // and a swap would still compile.
      return new ShopDiscountMethodActivityBinding((ConstraintLayout) rootView, btnConfirm, clBtn,
          edtReferralCode, groupRefer, rvCoupon, titleBar, titleCoupon, titleReferralCode,
          tvReferDiscount, tvReferralCodeMsg);
    }
    // getResourceName converts the stored ID to its full resource name, which makes the thrown
    // message say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
