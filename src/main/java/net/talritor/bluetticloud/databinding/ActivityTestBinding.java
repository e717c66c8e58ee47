/*
 * Provides view binding for the activity_test layout, holding a start-animation button and a
 * DeviceRooftopPVEnergyView inside a ConstraintLayout root. inflate creates the view tree,
 * optionally adds it to a parent, and passes it to bind. bind looks up both children by id and
 * throws a NullPointerException naming the first one missing.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceRooftopPVEnergyView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartAnim;

  @NonNull
  public final DeviceRooftopPVEnergyView energyViewRooftopPv;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartAnim,
      @NonNull DeviceRooftopPVEnergyView energyViewRooftopPv) {
    this.rootView = rootView;
    this.btnStartAnim = btnStartAnim;
    this.energyViewRooftopPv = energyViewRooftopPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; attaching is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // btn_start_anim is checked before energy_view_rooftop_pv, so when both are absent, the
    // message names btn_start_anim.
    missingId: {
      id = R.id.btn_start_anim;
      AppCompatButton btnStartAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAnim == null) {
        break missingId;
      }

      id = R.id.energy_view_rooftop_pv;
      DeviceRooftopPVEnergyView energyViewRooftopPv = ViewBindings.findChildViewById(rootView, id);
      if (energyViewRooftopPv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTestBinding((ConstraintLayout) rootView, btnStartAnim,
          energyViewRooftopPv);
    }
    // id is the one whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
