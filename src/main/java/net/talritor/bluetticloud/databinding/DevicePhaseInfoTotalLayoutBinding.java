/*
 * Connects the device_phase_info_total_layout resource to typed references: its ConstraintLayout
 * root and four TextViews. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up every child by id and builds the immutable holder, so the fields can be read once one
 * of these factories returns.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DevicePhaseInfoTotalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFreq;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvTitleFreq;

  @NonNull
  public final TextView tvTitlePower;

  private DevicePhaseInfoTotalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFreq, @NonNull TextView tvPower, @NonNull TextView tvTitleFreq,
      @NonNull TextView tvTitlePower) {
    this.rootView = rootView;
    this.tvFreq = tvFreq;
    this.tvPower = tvPower;
    this.tvTitleFreq = tvTitleFreq;
    this.tvTitlePower = tvTitlePower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePhaseInfoTotalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePhaseInfoTotalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the next step so that bind gets the inflated root, not the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.device_phase_info_total_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePhaseInfoTotalLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first absent id. For example, if tv_freq exists
    // but tv_power does not, id holds R.id.tv_power at the break, the message names that entry,
    // and the two title views are never searched.
    missingId: {
      id = R.id.tv_freq;
      TextView tvFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvFreq == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_title_freq;
      TextView tvTitleFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFreq == null) {
        break missingId;
      }

      id = R.id.tv_title_power;
      TextView tvTitlePower = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePower == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A missing child is therefore
      // reported before a root that is not a ConstraintLayout could throw ClassCastException.
      return new DevicePhaseInfoTotalLayoutBinding((ConstraintLayout) rootView, tvFreq, tvPower,
          tvTitleFreq, tvTitlePower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
