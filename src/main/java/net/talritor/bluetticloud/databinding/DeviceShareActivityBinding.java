/*
 * Wraps the device_share_activity layout in an object exposing nine typed child views and its
 * ConstraintLayout root. inflate builds the tree detached, optionally adds it to a parent, and
 * then delegates to bind. bind finds each required id in order and constructs the instance only
 * when none is missing; otherwise it throws with the missing id's resource name. No state is kept
 * besides the view references.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceShareActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateQrcode;

  @NonNull
  public final SettingItemView itemShareMember;

  @NonNull
  public final ShapeableImageView ivQrcode;

  /**
   * Declared as plain View, so any view type carrying the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvRiskTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * Private so that instances only arise from a successful bind.
   */
  private DeviceShareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateQrcode, @NonNull SettingItemView itemShareMember,
      @NonNull ShapeableImageView ivQrcode, @NonNull View line,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull HeadTopView titleBar,
      @NonNull TextView tvRiskTips, @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.btnCreateQrcode = btnCreateQrcode;
    this.itemShareMember = itemShareMember;
    this.ivQrcode = ivQrcode;
    this.line = line;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.tvRiskTips = tvRiskTips;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root itself, not the parent;
    // the parent still supplies layout params when present.
    View root = inflater.inflate(R.layout.device_share_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the return casts it after all nine lookups succeed.
   */
  @NonNull
  public static DeviceShareActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order here fixes which id is reported: if both iv_qrcode and tv_tips2 are absent, the
      // message names iv_qrcode.
      id = R.id.btn_create_qrcode;
      AppCompatButton btnCreateQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateQrcode == null) {
        break missingId;
      }

      id = R.id.item_share_member;
      SettingItemView itemShareMember = ViewBindings.findChildViewById(rootView, id);
      if (itemShareMember == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ShapeableImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_risk_tips;
      TextView tvRiskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTips == null) {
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

      // Reached only when every one of the nine lookups found its view.
      return new DeviceShareActivityBinding((ConstraintLayout) rootView, btnCreateQrcode,
          itemShareMember, ivQrcode, line, swipeRefreshLayout, titleBar, tvRiskTips, tvTips1,
          tvTips2);
    }
    // Because each break directly follows the assignment of id, id holds the failing lookup's id;
    // for example, a missing tv_risk_tips gives a message ending in its package:id/tv_risk_tips
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
