/*
 * Binds the views of the device_energy_view_rv_system layout into typed final fields. inflate
 * creates the layout, then bind fetches each required child by id in a fixed order and passes
 * them, together with the root, to the private constructor. The rootView_ field behind getRoot and
 * the public rootView field hold the same ConstraintLayout object. When a child is missing, no
 * instance is created and bind throws, naming the first id that failed.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * A view binding class for the layout file {@code device_energy_view_rv_system.xml}.
 * This class provides access to the views within the layout, allowing for
 * direct manipulation and interaction with them in the application code.
 */
public final class DeviceEnergyViewRvSystemBinding implements ViewBinding {
  /**
   * The root view of the device_energy_view_rv_system layout.
   * This is typically a ConstraintLayout that contains all the other views.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Typed as AppCompatImageView; the view under R.id.ic_input must be of that type or bind throws
   * a ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatImageView icInput;

  /**
   * Unlike the other icons this one is typed as a plain ImageView, so any ImageView subclass under
   * R.id.ic_output is accepted.
   */
  @NonNull
  public final ImageView icOutput;

  @NonNull
  public final AppCompatImageView icSoc;

  @NonNull
  public final AppCompatImageView icSystem;

  /**
   * Found under R.id.iv_rv, typed as AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView ivRv;

  /**
   * The root itself cast to ConstraintLayout, identical to what getRoot returns, not a lookup
   * result.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleInput;

  @NonNull
  public final TextView titleOutput;

  @NonNull
  public final TextView tvOutputPower;

  @NonNull
  public final TextView tvPvPower;

  @NonNull
  public final TextView tvSoc;

  /**
   * Private: callers obtain instances only through bind or inflate, so each field is set exactly
   * once from a successful lookup.
   */
  private DeviceEnergyViewRvSystemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView icInput, @NonNull ImageView icOutput,
      @NonNull AppCompatImageView icSoc, @NonNull AppCompatImageView icSystem,
      @NonNull AppCompatImageView ivRv, @NonNull ConstraintLayout rootView,
      @NonNull TextView titleInput, @NonNull TextView titleOutput, @NonNull TextView tvOutputPower,
      @NonNull TextView tvPvPower, @NonNull TextView tvSoc) {
    this.rootView_ = rootView_;
    this.icInput = icInput;
    this.icOutput = icOutput;
    this.icSoc = icSoc;
    this.icSystem = icSystem;
    this.ivRv = ivRv;
    this.rootView = rootView;
    this.titleInput = titleInput;
    this.titleOutput = titleOutput;
    this.tvOutputPower = tvOutputPower;
    this.tvPvPower = tvPvPower;
    this.tvSoc = tvSoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object also exposed as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static DeviceEnergyViewRvSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so layout_ attributes on the root are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceEnergyViewRvSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the returned view is the layout root and bind
    // searches the right tree; a non-null parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.device_energy_view_rv_system, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEnergyViewRvSystemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A null lookup breaks out of this block with id set to that view's id, so the return is
    // skipped and the exception below is thrown.
    missingId: {
      id = R.id.ic_input;
      AppCompatImageView icInput = ViewBindings.findChildViewById(rootView, id);
      if (icInput == null) {
        break missingId;
      }

      id = R.id.ic_output;
      ImageView icOutput = ViewBindings.findChildViewById(rootView, id);
      if (icOutput == null) {
        break missingId;
      }

      id = R.id.ic_soc;
      AppCompatImageView icSoc = ViewBindings.findChildViewById(rootView, id);
      if (icSoc == null) {
        break missingId;
      }

      id = R.id.ic_system;
      AppCompatImageView icSystem = ViewBindings.findChildViewById(rootView, id);
      if (icSystem == null) {
        break missingId;
      }

      id = R.id.iv_rv;
      AppCompatImageView ivRv = ViewBindings.findChildViewById(rootView, id);
      if (ivRv == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws a ClassCastException after
      // the five image views were found.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.title_input;
      TextView titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.title_output;
      TextView titleOutput = ViewBindings.findChildViewById(rootView, id);
      if (titleOutput == null) {
        break missingId;
      }

      id = R.id.tv_output_power;
      TextView tvOutputPower = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPower == null) {
        break missingId;
      }

      id = R.id.tv_pv_power;
      TextView tvPvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPvPower == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      TextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      return new DeviceEnergyViewRvSystemBinding((ConstraintLayout) rootView, icInput, icOutput,
          icSoc, icSystem, ivRv, rootView1, titleInput, titleOutput, tvOutputPower, tvPvPower,
          tvSoc);
    }
    // Resolves the int id into its full name for the message, e.g. a missing tv_soc appears in the
    // form package:id/tv_soc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
