/*
 * Holds typed references to a panel with an image and two title/value pairs of text views, plus
 * the root ConstraintLayout, which is exposed under two fields. bind looks up the five children by
 * id in order, casting the root after the first lookup. It constructs the binding only when all
 * children are present; otherwise a NullPointerException names the first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceViewCo2ReductionBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The trailing underscore keeps it apart from the public field
   * rootView, which bind sets to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivPvToCo2;

  /**
   * Public and identical to rootView_: bind passes the one cast root for both constructor
   * arguments, so either reference reaches the same layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleCo2Reduction;

  @NonNull
  public final AppCompatTextView titlePvProduction;

  @NonNull
  public final AppCompatTextView tvValueCo2Reduction;

  @NonNull
  public final AppCompatTextView tvValuePvProduction;

  private DeviceViewCo2ReductionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivPvToCo2, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleCo2Reduction, @NonNull AppCompatTextView titlePvProduction,
      @NonNull AppCompatTextView tvValueCo2Reduction,
      @NonNull AppCompatTextView tvValuePvProduction) {
    this.rootView_ = rootView_;
    this.ivPvToCo2 = ivPvToCo2;
    this.rootView = rootView;
    this.titleCo2Reduction = titleCo2Reduction;
    this.titlePvProduction = titlePvProduction;
    this.tvValueCo2Reduction = tvValueCo2Reduction;
    this.tvValuePvProduction = tvValuePvProduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DeviceViewCo2ReductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewCo2ReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to the parent after inflation, so a null parent with true
    // throws there.
    View root = inflater.inflate(R.layout.device_view_co2_reduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceViewCo2ReductionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pv_to_co2;
      AppCompatImageView ivPvToCo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPvToCo2 == null) {
        break missingId;
      }

      // The cast happens once only iv_pv_to_co2 is found. A non-ConstraintLayout root that lacks
      // that image reports the missing id, while one that has it fails here with
      // ClassCastException before the text views are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      id = R.id.title_co2_reduction;
      AppCompatTextView titleCo2Reduction = ViewBindings.findChildViewById(rootView, id);
      if (titleCo2Reduction == null) {
        break missingId;
      }

      id = R.id.title_pv_production;
      AppCompatTextView titlePvProduction = ViewBindings.findChildViewById(rootView, id);
      if (titlePvProduction == null) {
        break missingId;
      }

      id = R.id.tv_value_co2_reduction;
      AppCompatTextView tvValueCo2Reduction = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCo2Reduction == null) {
        break missingId;
      }

      id = R.id.tv_value_pv_production;
      AppCompatTextView tvValuePvProduction = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePvProduction == null) {
        break missingId;
      }

      return new DeviceViewCo2ReductionBinding(rootView_, ivPvToCo2, rootView_, titleCo2Reduction,
          titlePvProduction, tvValueCo2Reduction, tvValuePvProduction);
    }
    // Example: if title_pv_production is absent, id still holds it after title_co2_reduction
    // succeeded, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
