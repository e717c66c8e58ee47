package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * A view binding class for the layout file {@code device_energy_view_panel.xml}.
 * This class provides access to the views within the layout, allowing for
 * direct manipulation and interaction with them in the application code.
 */
public final class DeviceEnergyViewPanelBinding implements ViewBinding {
  /**
   * The root view of the device energy panel layout.
   * This is typically a ConstraintLayout that contains all other UI elements
   * related to the device energy panel.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * The group of alternating current (AC) views.
   */
  @NonNull
  public final Group groupAc;

  /**
   * The group of direct current (DC) views.
   */
  @NonNull
  public final Group groupDc;

  /**
   * The AC icon.
   */
  @NonNull
  public final ImageView iconAc;

  /**
   * The DC icon.
   */
  @NonNull
  public final ImageView iconDc;

  /**
   * The ImageView for displaying the panel in the device energy view.
   */
  @NonNull
  public final ImageView ivPanel;

  /**
   * The root view of the device energy panel layout.
   * This serves as the main container for all UI elements in this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The title text view for displaying alternating current (AC) information.
   */
  @NonNull
  public final TextView titleAc;

  /**
   * The TextView that represents the title for the direct current (DC)
   * power section in the energy panel layout.
   */
  @NonNull
  public final TextView titleDc;

  /**
   * The TextView that displays the AC power value.
   */
  @NonNull
  public final TextView tvAcPower;

  /**
   * The TextView that displays the DC power value.
   */
  @NonNull
  public final TextView tvDcPower;

  /**
   * TextView that displays additional information or tips
   * related to the device energy panel.
   */
  @NonNull
  public final TextView tvTips;

  /**
   * bind passes the same root for both rootView_ and rootView, so getRoot() and rootView are
   * always the same view.
   */
  private DeviceEnergyViewPanelBinding(@NonNull ConstraintLayout rootView_, @NonNull Group groupAc,
      @NonNull Group groupDc, @NonNull ImageView iconAc, @NonNull ImageView iconDc,
      @NonNull ImageView ivPanel, @NonNull ConstraintLayout rootView, @NonNull TextView titleAc,
      @NonNull TextView titleDc, @NonNull TextView tvAcPower, @NonNull TextView tvDcPower,
      @NonNull TextView tvTips) {
    this.rootView_ = rootView_;
    this.groupAc = groupAc;
    this.groupDc = groupDc;
    this.iconAc = iconAc;
    this.iconDc = iconDc;
    this.ivPanel = ivPanel;
    this.rootView = rootView;
    this.titleAc = titleAc;
    this.titleDc = titleDc;
    this.tvAcPower = tvAcPower;
    this.tvDcPower = tvDcPower;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DeviceEnergyViewPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's LayoutParams and is never attached during inflation.
   * attachToParent true needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static DeviceEnergyViewPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_energy_view_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that is not found. Throws
   * ClassCastException if the root is not a ConstraintLayout or a view has a type other than
   * declared.
   */
  @NonNull
  public static DeviceEnergyViewPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id keeps the last id tried, so after a break it names the missing view.
    missingId: {
      id = R.id.group_ac;
      // A Group draws nothing itself; setting its visibility applies to the views it references
      // inside this ConstraintLayout.
      Group groupAc = ViewBindings.findChildViewById(rootView, id);
      if (groupAc == null) {
        break missingId;
      }

      id = R.id.group_dc;
      Group groupDc = ViewBindings.findChildViewById(rootView, id);
      if (groupDc == null) {
        break missingId;
      }

      id = R.id.icon_ac;
      ImageView iconAc = ViewBindings.findChildViewById(rootView, id);
      if (iconAc == null) {
        break missingId;
      }

      id = R.id.icon_dc;
      ImageView iconDc = ViewBindings.findChildViewById(rootView, id);
      if (iconDc == null) {
        break missingId;
      }

      id = R.id.iv_panel;
      ImageView ivPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivPanel == null) {
        break missingId;
      }

      // The root is cast only after the two groups, two icons and ivPanel are found, so missing
      // ids among those are reported before a wrong root type.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.title_ac;
      TextView titleAc = ViewBindings.findChildViewById(rootView, id);
      if (titleAc == null) {
        break missingId;
      }

      id = R.id.title_dc;
      TextView titleDc = ViewBindings.findChildViewById(rootView, id);
      if (titleDc == null) {
        break missingId;
      }

      id = R.id.tv_ac_power;
      TextView tvAcPower = ViewBindings.findChildViewById(rootView, id);
      if (tvAcPower == null) {
        break missingId;
      }

      id = R.id.tv_dc_power;
      TextView tvDcPower = ViewBindings.findChildViewById(rootView, id);
      if (tvDcPower == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DeviceEnergyViewPanelBinding((ConstraintLayout) rootView, groupAc, groupDc, iconAc,
          iconDc, ivPanel, rootView1, titleAc, titleDc, tvAcPower, tvDcPower, tvTips);
    }
    // getResourceName turns the failed id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
