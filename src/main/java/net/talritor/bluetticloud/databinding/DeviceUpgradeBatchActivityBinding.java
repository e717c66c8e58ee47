/*
 * Holds typed references to the batch upgrade screen layout: a title bar, a top block with tips, a
 * nested scroll view, two RecyclerViews, an icon, two further tip texts, an upgrade button and a
 * Lottie animation view. inflate builds the tree from R.layout.device_upgrade_batch_activity and
 * passes its root to bind. bind resolves twelve children by id in a fixed order and builds the
 * binding only if each one is present. The first absent child raises a NullPointerException
 * carrying that id's resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceUpgradeBatchActivityBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to ConstraintLayout. It is what getRoot returns and what
   * inflate attaches to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView icUpgrade;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * rvUpgradeInv and rvUpgradePack are separate lookups. bind checks rv_upgrade_inv first, so a
   * layout lacking both reports that id.
   */
  @NonNull
  public final RecyclerView rvUpgradeInv;

  @NonNull
  public final RecyclerView rvUpgradePack;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final AppCompatTextView tvTopTips;

  /**
   * The field type decides the cast in bind, so the element under view_anim_upgrade must be a
   * LottieAnimationView or a subclass, or the assignment there fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView viewAnimUpgrade;

  private DeviceUpgradeBatchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpgrade, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatImageView icUpgrade, @NonNull LinearLayoutCompat llTop,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvUpgradeInv,
      @NonNull RecyclerView rvUpgradePack, @NonNull HeadTopView titleBar,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull AppCompatTextView tvTopTips,
      @NonNull LottieAnimationView viewAnimUpgrade) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.clContainer = clContainer;
    this.icUpgrade = icUpgrade;
    this.llTop = llTop;
    this.nestedScrollView = nestedScrollView;
    this.rvUpgradeInv = rvUpgradeInv;
    this.rvUpgradePack = rvUpgradePack;
    this.titleBar = titleBar;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTopTips = tvTopTips;
    this.viewAnimUpgrade = viewAnimUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceUpgradeBatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceUpgradeBatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at inflation. The explicit addView runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.device_upgrade_batch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceUpgradeBatchActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Twelve lookups run in alphabetical id order, from btn_upgrade to view_anim_upgrade. The
      // order only matters for which id is reported when several are missing.
      id = R.id.btn_upgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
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

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_upgrade_inv;
      RecyclerView rvUpgradeInv = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgradeInv == null) {
        break missingId;
      }

      id = R.id.rv_upgrade_pack;
      RecyclerView rvUpgradePack = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgradePack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.tv_top_tips;
      AppCompatTextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.view_anim_upgrade;
      LottieAnimationView viewAnimUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimUpgrade == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a wrong root type gives
      // ClassCastException instead of the missing-id message.
      return new DeviceUpgradeBatchActivityBinding((ConstraintLayout) rootView, btnUpgrade,
          clContainer, icUpgrade, llTop, nestedScrollView, rvUpgradeInv, rvUpgradePack, titleBar,
          tvTips1, tvTips2, tvTopTips, viewAnimUpgrade);
    }
    // Example: a layout with every view but tv_tips2 gets through the first nine lookups and stops
    // at tv_tips2, whose name goes into the message. tv_top_tips and view_anim_upgrade are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
