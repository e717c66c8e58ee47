package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

/**
 * A view binding class for the layout file {@code device_dialog_pv_production_details.xml}.
 * This class provides access to UI components and handles their inflation and binding logic.
 */
public final class DeviceDialogPvProductionDetailsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot(), which returns it typed as ConstraintLayout.
   */
  @NonNull
  // The root view of the layout.
  private final ConstraintLayout rootView;
  @NonNull
  // UI component for displaying CO2 reduction value.
  public final KeyValueVerticalView kvvCo2Reduction;
  @NonNull
  // UI component for displaying PV production value.
  public final KeyValueVerticalView kvvPvProduction;
  @NonNull
  // UI component for displaying tips or descriptions.
  public final AppCompatTextView tvTips;

  /**
   * The constructor is private, so instances come only from bind() after every lookup has
   * succeeded. The view fields are therefore never null.
   */
  private DeviceDialogPvProductionDetailsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull KeyValueVerticalView kvvCo2Reduction,
      @NonNull KeyValueVerticalView kvvPvProduction,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.kvvCo2Reduction = kvvCo2Reduction;
    this.kvvPvProduction = kvvPvProduction;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  // Returns the root view of this binding.
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  // Inflates the layout and returns an instance of this binding class.
  public static DeviceDialogPvProductionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  // Inflates the layout and returns an instance of this binding class with optional root and attach parameters.
  public static DeviceDialogPvProductionDetailsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of parent.
    // Parent still supplies the root's LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.device_dialog_pv_production_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  // Binds the provided view to this binding class.
  public static DeviceDialogPvProductionDetailsBinding bind(@NonNull View rootView) {
    // Map views to their IDs in the layout and verify their presence.
    int id;
    // Each step sets id before looking it up. After a break, id holds the first view not found, so
    // lookups are reported in this order.
    missingId: {
      id = R.id.kvv_co2_reduction;
      KeyValueVerticalView kvvCo2Reduction = ViewBindings.findChildViewById(rootView, id);
      if (kvvCo2Reduction == null) {
        break missingId;
      }

      id = R.id.kvv_pv_production;
      KeyValueVerticalView kvvPvProduction = ViewBindings.findChildViewById(rootView, id);
      if (kvvPvProduction == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Return the binding instance associated with the root view and found views.
      return new DeviceDialogPvProductionDetailsBinding((ConstraintLayout) rootView, kvvCo2Reduction,
          kvvPvProduction, tvTips);
    }
    // Handle missing ID by providing a descriptive exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName above gives the ID in package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
