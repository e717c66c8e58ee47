/*
 * Wraps the device_dialog_data_set_input layout, a ConstraintLayout with ten required child views,
 * and exposes each one as a final public field so dialog code can reach it without its own
 * lookups. Either inflate overload inflates the layout, optionally attaches it to a parent, and
 * hands the root to bind. bind can also be called alone on a view that was inflated elsewhere.
 * bind checks the ids in a fixed order and stops at the first absent one, so a binding object
 * exists only when every view was found. The private constructor sets all fields once and they
 * never change.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceDialogDataSetInputBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSet;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatEditText edtValue;

  @NonNull
  public final AppCompatImageView ivTipsIcon;

  @NonNull
  public final View lineEdt;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValueRange;

  private DeviceDialogDataSetInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReset, @NonNull TextView btnSet, @NonNull ImageView close,
      @NonNull AppCompatEditText edtValue, @NonNull AppCompatImageView ivTipsIcon,
      @NonNull View lineEdt, @NonNull LinearLayoutCompat llTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvUnit, @NonNull AppCompatTextView tvValueRange) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSet = btnSet;
    this.close = close;
    this.edtValue = edtValue;
    this.ivTipsIcon = ivTipsIcon;
    this.lineEdt = lineEdt;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValueRange = tvValueRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogDataSetInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogDataSetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below by hand so that inflate returns the root itself rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.device_dialog_data_set_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogDataSetInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the next id before its lookup, so a break leaves id naming the view that
    // failed. For example, if btn_reset is found but btn_set is not, the exception names btn_set
    // and no later ids are checked.
    missingId: {
      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_set;
      TextView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edt_value;
      AppCompatEditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.iv_tips_icon;
      AppCompatImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.line_edt;
      View lineEdt = ViewBindings.findChildViewById(rootView, id);
      if (lineEdt == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value_range;
      AppCompatTextView tvValueRange = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRange == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DeviceDialogDataSetInputBinding((ConstraintLayout) rootView, btnReset, btnSet,
          close, edtValue, ivTipsIcon, lineEdt, llTitle, tvTitle, tvUnit, tvValueRange);
    }
    // Turns the numeric id into its full resource name so the exception message shows a readable
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
