/*
 * Collects the views of the device_connection_activity_v2 layout into typed final fields so a
 * device screen can reach them without its own lookups. Control goes from either inflate overload,
 * which builds the tree from that layout and optionally attaches it to a parent, to bind. bind
 * finds each child by id in a fixed order and passes them to the private constructor. If any
 * lookup returns null, bind throws with that id's resource name, so a returned object never holds
 * a null field. The root must be a ConstraintLayout because bind casts to it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceEnergyLineView;
import net.talritor.bluetticloud.ui.device.view.EquipmentCircleView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceConnectionActivityV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with id btn_menu must be that class or a subclass; a
   * plain ImageView found there would fail the implicit cast of findViewById's result in bind.
   */
  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final ImageView btnPowerOff;

  @NonNull
  public final EquipmentCircleView circleView;

  @NonNull
  public final DeviceEnergyLineView energyLineView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView ivEmission;

  @NonNull
  public final ImageView ivSocOutside;

  @NonNull
  public final ConstraintLayout layoutAccumulative;

  @NonNull
  public final LinearLayout layoutPowerOff;

  @NonNull
  public final ConstraintLayout layoutSwitch;

  /**
   * Declared as plain View, so whatever widget the layout places under line1, and likewise line2,
   * satisfies bind; only its presence is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAc;

  @NonNull
  public final LinearLayout llDc;

  @NonNull
  public final ImageView switchAc;

  @NonNull
  public final ImageView switchDc;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvPowerOff;

  @NonNull
  public final TextView tvReduceCarbon;

  /**
   * Private: instances come only from bind, after every child argument has been checked for null.
   */
  private DeviceConnectionActivityV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMenu, @NonNull ImageView btnPowerOff,
      @NonNull EquipmentCircleView circleView, @NonNull DeviceEnergyLineView energyLineView,
      @NonNull HeadTopView headTopView, @NonNull ImageView ivEmission,
      @NonNull ImageView ivSocOutside, @NonNull ConstraintLayout layoutAccumulative,
      @NonNull LinearLayout layoutPowerOff, @NonNull ConstraintLayout layoutSwitch,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llAc,
      @NonNull LinearLayout llDc, @NonNull ImageView switchAc, @NonNull ImageView switchDc,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvPowerOff, @NonNull TextView tvReduceCarbon) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnPowerOff = btnPowerOff;
    this.circleView = circleView;
    this.energyLineView = energyLineView;
    this.headTopView = headTopView;
    this.ivEmission = ivEmission;
    this.ivSocOutside = ivSocOutside;
    this.layoutAccumulative = layoutAccumulative;
    this.layoutPowerOff = layoutPowerOff;
    this.layoutSwitch = layoutSwitch;
    this.line1 = line1;
    this.line2 = line2;
    this.llAc = llAc;
    this.llDc = llDc;
    this.switchAc = switchAc;
    this.switchDc = switchDc;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDeviceModel = tvDeviceModel;
    this.tvPowerOff = tvPowerOff;
    this.tvReduceCarbon = tvReduceCarbon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root comes back detached and the caller must attach it.
   */
  @NonNull
  public static DeviceConnectionActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectionActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root rather than
    // parent while parent still supplies layout params. addView then attaches it, which makes a
    // non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.device_connection_activity_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so a break always leaves id pointing at the view that
   * was not found. findViewById searches the whole tree under rootView, so these views may sit at
   * any depth.
   */
  @NonNull
  public static DeviceConnectionActivityV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_menu;
      AppCompatImageView btnMenu = rootView.findViewById(id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_power_off;
      ImageView btnPowerOff = rootView.findViewById(id);
      if (btnPowerOff == null) {
        break missingId;
      }

      id = R.id.circleView;
      EquipmentCircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.energyLineView;
      DeviceEnergyLineView energyLineView = rootView.findViewById(id);
      if (energyLineView == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.iv_emission;
      ImageView ivEmission = rootView.findViewById(id);
      if (ivEmission == null) {
        break missingId;
      }

      id = R.id.iv_soc_outside;
      ImageView ivSocOutside = rootView.findViewById(id);
      if (ivSocOutside == null) {
        break missingId;
      }

      id = R.id.layout_accumulative;
      ConstraintLayout layoutAccumulative = rootView.findViewById(id);
      if (layoutAccumulative == null) {
        break missingId;
      }

      id = R.id.layout_power_off;
      LinearLayout layoutPowerOff = rootView.findViewById(id);
      if (layoutPowerOff == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      ConstraintLayout layoutSwitch = rootView.findViewById(id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_ac;
      LinearLayout llAc = rootView.findViewById(id);
      if (llAc == null) {
        break missingId;
      }

      id = R.id.ll_dc;
      LinearLayout llDc = rootView.findViewById(id);
      if (llDc == null) {
        break missingId;
      }

      id = R.id.switch_ac;
      ImageView switchAc = rootView.findViewById(id);
      if (switchAc == null) {
        break missingId;
      }

      id = R.id.switch_dc;
      ImageView switchDc = rootView.findViewById(id);
      if (switchDc == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = rootView.findViewById(id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = rootView.findViewById(id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_power_off;
      TextView tvPowerOff = rootView.findViewById(id);
      if (tvPowerOff == null) {
        break missingId;
      }

      id = R.id.tvReduceCarbon;
      TextView tvReduceCarbon = rootView.findViewById(id);
      if (tvReduceCarbon == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root of another type throws a
      // ClassCastException rather than the missing-view message.
      return new DeviceConnectionActivityV2Binding((ConstraintLayout) rootView, btnMenu, btnPowerOff,
          circleView, energyLineView, headTopView, ivEmission, ivSocOutside, layoutAccumulative,
          layoutPowerOff, layoutSwitch, line1, line2, llAc, llDc, switchAc, switchDc,
          tvConnectStatus, tvDeviceModel, tvPowerOff, tvReduceCarbon);
    }
    // Only reachable by a break. For example, with ll_dc absent, id equals R.id.ll_dc, the views
    // found before it are discarded, and the message names ll_dc in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked type, so nothing forces callers to handle a
    // layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
