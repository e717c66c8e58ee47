/*
 * Binds the device_guide_battery_pack_entry_view layout: a ConstraintLayout holding btnOk, a top
 * arrow image, a LinearLayoutCompat container and a tips text. Both inflate overloads reach bind,
 * which resolves the four children in declaration order. The binding is constructed only when none
 * of them is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceGuideBatteryPackEntryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView here, unlike the MaterialButton bound to btn_ok in the heat-enable entry, so
   * only TextView and View methods are available without a cast.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final AppCompatImageView ivTopArrow;

  /**
   * Exposed as LinearLayoutCompat, so children can be added or removed at runtime through the
   * usual ViewGroup calls.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvTips;

  private DeviceGuideBatteryPackEntryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull AppCompatImageView ivTopArrow,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivTopArrow = ivTopArrow;
    this.llContent = llContent;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceGuideBatteryPackEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceGuideBatteryPackEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root that bind expects; attaching
    // afterward with addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.device_guide_battery_pack_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceGuideBatteryPackEntryViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // If iv_top_arrow is absent, btn_ok has already resolved, id is R.id.iv_top_arrow at the
      // break, and the error message names id/iv_top_arrow.
      id = R.id.iv_top_arrow;
      AppCompatImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DeviceGuideBatteryPackEntryViewBinding((ConstraintLayout) rootView, btnOk,
          ivTopArrow, llContent, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
