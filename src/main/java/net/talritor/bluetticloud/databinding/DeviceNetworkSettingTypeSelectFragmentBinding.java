/*
 * Holds typed references to the views of the device_network_setting_type_select_fragment layout: a
 * skip button, a bottom button bar, and three item blocks, each with its own image, label and tips
 * text. inflate builds the layout, optionally adds it to a parent, and hands the root to bind.
 * bind resolves all fourteen children by id in field order and throws naming the first one that is
 * absent. Only when every lookup succeeds does it construct the binding, so none of the fields is
 * ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceNetworkSettingTypeSelectFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSkip;

  /**
   * The three item fields are ConstraintLayout containers, each separate from the image and text
   * views declared after them.
   */
  @NonNull
  public final ConstraintLayout item4g;

  @NonNull
  public final ConstraintLayout itemEthernet;

  @NonNull
  public final ConstraintLayout itemWifi;

  @NonNull
  public final AppCompatImageView iv4g;

  @NonNull
  public final AppCompatImageView ivEthernet;

  @NonNull
  public final AppCompatImageView ivWifi;

  @NonNull
  public final LinearLayoutCompat llBtmBtn;

  @NonNull
  public final TextView tv4g;

  @NonNull
  public final TextView tv4gTips;

  @NonNull
  public final TextView tvEthernet;

  @NonNull
  public final TextView tvEthernetTips;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiTips;

  /**
   * Called only from bind after all fourteen lookups have succeeded.
   */
  private DeviceNetworkSettingTypeSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSkip, @NonNull ConstraintLayout item4g,
      @NonNull ConstraintLayout itemEthernet, @NonNull ConstraintLayout itemWifi,
      @NonNull AppCompatImageView iv4g, @NonNull AppCompatImageView ivEthernet,
      @NonNull AppCompatImageView ivWifi, @NonNull LinearLayoutCompat llBtmBtn, @NonNull TextView tv4g,
      @NonNull TextView tv4gTips, @NonNull TextView tvEthernet, @NonNull TextView tvEthernetTips,
      @NonNull TextView tvWifi, @NonNull TextView tvWifiTips) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.item4g = item4g;
    this.itemEthernet = itemEthernet;
    this.itemWifi = itemWifi;
    this.iv4g = iv4g;
    this.ivEthernet = ivEthernet;
    this.ivWifi = ivWifi;
    this.llBtmBtn = llBtmBtn;
    this.tv4g = tv4g;
    this.tv4gTips = tv4gTips;
    this.tvEthernet = tvEthernet;
    this.tvEthernetTips = tvEthernetTips;
    this.tvWifi = tvWifi;
    this.tvWifiTips = tvWifiTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNetworkSettingTypeSelectFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container-specific layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNetworkSettingTypeSelectFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params; the attachToRoot argument is always false, and
    // adding the root is handled explicitly below.
    View root = inflater.inflate(R.layout.device_network_setting_type_select_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNetworkSettingTypeSelectFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it identifies the child that was
      // not found. For example, if item_ethernet is absent, the lookups stop there and later views
      // such as iv_wifi are never checked.
      id = R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.item_4g;
      ConstraintLayout item4g = ViewBindings.findChildViewById(rootView, id);
      if (item4g == null) {
        break missingId;
      }

      id = R.id.item_ethernet;
      ConstraintLayout itemEthernet = ViewBindings.findChildViewById(rootView, id);
      if (itemEthernet == null) {
        break missingId;
      }

      id = R.id.item_wifi;
      ConstraintLayout itemWifi = ViewBindings.findChildViewById(rootView, id);
      if (itemWifi == null) {
        break missingId;
      }

      id = R.id.iv_4g;
      AppCompatImageView iv4g = ViewBindings.findChildViewById(rootView, id);
      if (iv4g == null) {
        break missingId;
      }

      id = R.id.iv_ethernet;
      AppCompatImageView ivEthernet = ViewBindings.findChildViewById(rootView, id);
      if (ivEthernet == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      AppCompatImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.ll_btm_btn;
      // The same ll_btm_btn id is used by the input screen's binding; each binding searches only
      // under its own root.
      LinearLayoutCompat llBtmBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtmBtn == null) {
        break missingId;
      }

      id = R.id.tv_4g;
      TextView tv4g = ViewBindings.findChildViewById(rootView, id);
      if (tv4g == null) {
        break missingId;
      }

      id = R.id.tv_4g_tips;
      TextView tv4gTips = ViewBindings.findChildViewById(rootView, id);
      if (tv4gTips == null) {
        break missingId;
      }

      id = R.id.tv_ethernet;
      TextView tvEthernet = ViewBindings.findChildViewById(rootView, id);
      if (tvEthernet == null) {
        break missingId;
      }

      id = R.id.tv_ethernet_tips;
      TextView tvEthernetTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEthernetTips == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // Final lookup; passing this check means every required view is present.
      id = R.id.tv_wifi_tips;
      TextView tvWifiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new DeviceNetworkSettingTypeSelectFragmentBinding((ConstraintLayout) rootView, btnSkip,
          item4g, itemEthernet, itemWifi, iv4g, ivEthernet, ivWifi, llBtmBtn, tv4g, tv4gTips,
          tvEthernet, tvEthernetTips, tvWifi, tvWifiTips);
    }
    // Converts the failing id into its full resource name, so the exception message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
