/*
 * Holds the views of the fridge ice-making mode dialog: two RadioGroups, four RadioButtons, two
 * text labels and a divider-like view, all under a ConstraintLayout root. inflate loads the layout
 * and passes its root to bind. bind resolves nine required ids one after another and builds the
 * holder only if every one is found. If any is missing, it throws a NullPointerException naming
 * the first absent id. The binding keeps only references, so reading or changing which button is
 * checked goes through the RadioGroup and RadioButton fields directly.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class FridgeIceMakingModeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any widget under id line1 and bind applies no
   * narrower type.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RadioButton rbFullPower;

  @NonNull
  public final RadioButton rbIceCubeLg;

  @NonNull
  public final RadioButton rbIceCubeSm;

  @NonNull
  public final RadioButton rbNormal;

  /**
   * Which RadioButtons sit in which of the two groups is set by the layout, not by this class; the
   * binding just exposes both groups and all four buttons side by side.
   */
  @NonNull
  public final RadioGroup rgIceCubeSize;

  @NonNull
  public final RadioGroup rgIceMakingMode;

  @NonNull
  public final AppCompatTextView tvIceSize;

  @NonNull
  public final AppCompatTextView tvModeSelect;

  private FridgeIceMakingModeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line1, @NonNull RadioButton rbFullPower, @NonNull RadioButton rbIceCubeLg,
      @NonNull RadioButton rbIceCubeSm, @NonNull RadioButton rbNormal,
      @NonNull RadioGroup rgIceCubeSize, @NonNull RadioGroup rgIceMakingMode,
      @NonNull AppCompatTextView tvIceSize, @NonNull AppCompatTextView tvModeSelect) {
    this.rootView = rootView;
    this.line1 = line1;
    this.rbFullPower = rbFullPower;
    this.rbIceCubeLg = rbIceCubeLg;
    this.rbIceCubeSm = rbIceCubeSm;
    this.rbNormal = rbNormal;
    this.rgIceCubeSize = rgIceCubeSize;
    this.rgIceMakingMode = rgIceMakingMode;
    this.tvIceSize = tvIceSize;
    this.tvModeSelect = tvModeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FridgeIceMakingModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FridgeIceMakingModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. The
    // attachToParent flag then decides whether the view is added to parent.
    View root = inflater.inflate(R.layout.fridge_ice_making_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FridgeIceMakingModeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order here fixes which id is reported when several are missing. For example, if
    // both rb_normal and tv_ice_size are absent, the loop stops at rb_normal, because it is
    // checked fifth, before tv_ice_size.
    missingId: {
      id = R.id.line1;
      // Every lookup below follows the same pattern: record the id, search for the view and break
      // out on null, so none of the later lookups run after a failure.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rb_full_power;
      RadioButton rbFullPower = ViewBindings.findChildViewById(rootView, id);
      if (rbFullPower == null) {
        break missingId;
      }

      id = R.id.rb_ice_cube_lg;
      RadioButton rbIceCubeLg = ViewBindings.findChildViewById(rootView, id);
      if (rbIceCubeLg == null) {
        break missingId;
      }

      id = R.id.rb_ice_cube_sm;
      RadioButton rbIceCubeSm = ViewBindings.findChildViewById(rootView, id);
      if (rbIceCubeSm == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rg_ice_cube_size;
      RadioGroup rgIceCubeSize = ViewBindings.findChildViewById(rootView, id);
      if (rgIceCubeSize == null) {
        break missingId;
      }

      id = R.id.rg_ice_making_mode;
      RadioGroup rgIceMakingMode = ViewBindings.findChildViewById(rootView, id);
      if (rgIceMakingMode == null) {
        break missingId;
      }

      id = R.id.tv_ice_size;
      AppCompatTextView tvIceSize = ViewBindings.findChildViewById(rootView, id);
      if (tvIceSize == null) {
        break missingId;
      }

      id = R.id.tv_mode_select;
      AppCompatTextView tvModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvModeSelect == null) {
        break missingId;
      }

      // All nine views are known to be non-null here, matching the @NonNull fields. The root
      // itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FridgeIceMakingModeDialogBinding((ConstraintLayout) rootView, line1, rbFullPower,
          rbIceCubeLg, rbIceCubeSm, rbNormal, rgIceCubeSize, rgIceMakingMode, tvIceSize,
          tvModeSelect);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
