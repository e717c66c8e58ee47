/*
 * Binds the batch upgrade layout: an upgrade button, icon and Lottie animation, the clDcdc and
 * clMicroInv sections, three RecyclerViews, four text fields, a HeadTopView, a LinearLayoutCompat
 * and a NestedScrollView. inflate builds the tree and calls bind. bind checks all fifteen child
 * ids in field order and constructs the binding only when every one is present. The first absent
 * id ends the search and raises an exception naming it, and getRoot then exposes the outer
 * ConstraintLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class MicroInvUpgradeBatchActivityBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, kept typed as ConstraintLayout so getRoot returns it
   * without a cast by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final ConstraintLayout clDcdc;

  @NonNull
  public final ConstraintLayout clMicroInv;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final AppCompatImageView icUpgrade;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvFmVerDcdc;

  @NonNull
  public final RecyclerView rvFmVerMicroInv;

  @NonNull
  public final RecyclerView rvUpgradePack;

  @NonNull
  public final TextView tvDcdcSn;

  @NonNull
  public final TextView tvMicroInvSn;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final LottieAnimationView viewAnimUpgrade;

  private MicroInvUpgradeBatchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpgrade, @NonNull ConstraintLayout clDcdc,
      @NonNull ConstraintLayout clMicroInv, @NonNull HeadTopView headTopView,
      @NonNull AppCompatImageView icUpgrade, @NonNull LinearLayoutCompat llTop,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvFmVerDcdc,
      @NonNull RecyclerView rvFmVerMicroInv, @NonNull RecyclerView rvUpgradePack,
      @NonNull TextView tvDcdcSn, @NonNull TextView tvMicroInvSn, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2, @NonNull LottieAnimationView viewAnimUpgrade) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.clDcdc = clDcdc;
    this.clMicroInv = clMicroInv;
    this.headTopView = headTopView;
    this.icUpgrade = icUpgrade;
    this.llTop = llTop;
    this.nestedScrollView = nestedScrollView;
    this.rvFmVerDcdc = rvFmVerDcdc;
    this.rvFmVerMicroInv = rvFmVerMicroInv;
    this.rvUpgradePack = rvUpgradePack;
    this.tvDcdcSn = tvDcdcSn;
    this.tvMicroInvSn = tvMicroInvSn;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.viewAnimUpgrade = viewAnimUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroInvUpgradeBatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroInvUpgradeBatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and addView attaches afterward, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.micro_inv_upgrade_batch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroInvUpgradeBatchActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with one break,
    // and id is reassigned before every search so that, after a break, it identifies the failing
    // view. For example, if the first ten views through rv_upgrade_pack are found but tv_dcdc_sn,
    // the eleventh, is absent, the remaining four are never searched and the message names
    // tv_dcdc_sn.
    missingId: {
      id = R.id.btn_upgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.cl_dcdc;
      ConstraintLayout clDcdc = ViewBindings.findChildViewById(rootView, id);
      if (clDcdc == null) {
        break missingId;
      }

      id = R.id.cl_micro_inv;
      ConstraintLayout clMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (clMicroInv == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.ic_upgrade;
      AppCompatImageView icUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (icUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // findChildViewById searches below rootView at any depth, not only among its direct
      // children, so a view placed inside another container in the layout is still found.
      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_fm_ver_dcdc;
      RecyclerView rvFmVerDcdc = ViewBindings.findChildViewById(rootView, id);
      if (rvFmVerDcdc == null) {
        break missingId;
      }

      id = R.id.rv_fm_ver_micro_inv;
      RecyclerView rvFmVerMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (rvFmVerMicroInv == null) {
        break missingId;
      }

      id = R.id.rv_upgrade_pack;
      RecyclerView rvUpgradePack = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgradePack == null) {
        break missingId;
      }

      id = R.id.tv_dcdc_sn;
      TextView tvDcdcSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDcdcSn == null) {
        break missingId;
      }

      id = R.id.tv_micro_inv_sn;
      TextView tvMicroInvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroInvSn == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.view_anim_upgrade;
      LottieAnimationView viewAnimUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimUpgrade == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the cast assumes the layout's outer element is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new MicroInvUpgradeBatchActivityBinding((ConstraintLayout) rootView, btnUpgrade,
          clDcdc, clMicroInv, headTopView, icUpgrade, llTop, nestedScrollView, rvFmVerDcdc,
          rvFmVerMicroInv, rvUpgradePack, tvDcdcSn, tvMicroInvSn, tvTips1, tvTips2,
          viewAnimUpgrade);
    }
    // A missing view surfaces as a NullPointerException at bind time, so a caller never receives a
    // binding with an empty field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
