/*
 * Turns the device_settings_auto_test_activity layout into one object whose final fields hold
 * typed references to its views, so callers never look views up by id themselves. Callers get an
 * instance from one of the two inflate overloads, which inflate the layout and hand its root to
 * bind, or they call bind directly on a view tree inflated elsewhere. bind looks up every child by
 * id in a fixed order and passes them all to the private constructor. If any view is absent, bind
 * stops at the first one and throws a NullPointerException naming that id, so no instance ever
 * holds a null field.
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
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

// Classe que contém todas as views referenciadas no layout device_settings_auto_test_activity
public final class DeviceSettingsAutoTestActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its ConstraintLayout type comes from the cast
   * in bind, so a layout whose root is any other view class fails there with a ClassCastException,
   * not with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartTest;

  /**
   * The sixteen KeyValueVerticalView fields come in Time and Value (or Val) pairs, and each name
   * mirrors its id in the layout, e.g. gridOfTime for grid_of_time and gridOv1Val for
   * grid_ov1_val. Renaming an id in the layout renames the field, so any caller using the old name
   * stops compiling.
   */
  @NonNull
  public final KeyValueVerticalView gridOf2Time;

  @NonNull
  public final KeyValueVerticalView gridOf2Value;

  @NonNull
  public final KeyValueVerticalView gridOfTime;

  @NonNull
  public final KeyValueVerticalView gridOfValue;

  @NonNull
  public final KeyValueVerticalView gridOv1Time;

  @NonNull
  public final KeyValueVerticalView gridOv1Val;

  @NonNull
  public final KeyValueVerticalView gridOv2Time;

  @NonNull
  public final KeyValueVerticalView gridOv2Val;

  @NonNull
  public final KeyValueVerticalView gridUf2Time;

  @NonNull
  public final KeyValueVerticalView gridUf2Value;

  @NonNull
  public final KeyValueVerticalView gridUfTime;

  @NonNull
  public final KeyValueVerticalView gridUfValue;

  @NonNull
  public final KeyValueVerticalView gridUv1Time;

  @NonNull
  public final KeyValueVerticalView gridUv1Val;

  @NonNull
  public final KeyValueVerticalView gridUv2Time;

  @NonNull
  public final KeyValueVerticalView gridUv2Val;

  /**
   * Eight AppCompatImageView fields, one for each suffix Of1, Of2, Ov1, Ov2, Uf1, Uf2, Uv1 and
   * Uv2, the same eight suffixes used by the llGrid and title fields below.
   */
  @NonNull
  public final AppCompatImageView ivLoadingOf1;

  @NonNull
  public final AppCompatImageView ivLoadingOf2;

  @NonNull
  public final AppCompatImageView ivLoadingOv1;

  @NonNull
  public final AppCompatImageView ivLoadingOv2;

  @NonNull
  public final AppCompatImageView ivLoadingUf1;

  @NonNull
  public final AppCompatImageView ivLoadingUf2;

  @NonNull
  public final AppCompatImageView ivLoadingUv1;

  @NonNull
  public final AppCompatImageView ivLoadingUv2;

  /**
   * llBottom is the only LinearLayoutCompat here without a grid suffix; the other eight follow the
   * per-suffix pattern.
   */
  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llGridOf1;

  @NonNull
  public final LinearLayoutCompat llGridOf2;

  @NonNull
  public final LinearLayoutCompat llGridOv1;

  @NonNull
  public final LinearLayoutCompat llGridOv2;

  @NonNull
  public final LinearLayoutCompat llGridUf1;

  @NonNull
  public final LinearLayoutCompat llGridUf2;

  @NonNull
  public final LinearLayoutCompat llGridUv1;

  @NonNull
  public final LinearLayoutCompat llGridUv2;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView titleGridOf1;

  @NonNull
  public final TextView titleGridOf2;

  @NonNull
  public final TextView titleGridOv1;

  @NonNull
  public final TextView titleGridOv2;

  @NonNull
  public final TextView titleGridUf1;

  @NonNull
  public final TextView titleGridUf2;

  /**
   * Unlike the other title fields, the two Uv titles have no "Grid" in either the field name or
   * the id (title_uv_1, title_uv_2), so a search for title_grid_uv finds neither.
   */
  @NonNull
  public final TextView titleUv1;

  @NonNull
  public final TextView titleUv2;

  private DeviceSettingsAutoTestActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartTest, @NonNull KeyValueVerticalView gridOf2Time,
      @NonNull KeyValueVerticalView gridOf2Value, @NonNull KeyValueVerticalView gridOfTime,
      @NonNull KeyValueVerticalView gridOfValue, @NonNull KeyValueVerticalView gridOv1Time,
      @NonNull KeyValueVerticalView gridOv1Val, @NonNull KeyValueVerticalView gridOv2Time,
      @NonNull KeyValueVerticalView gridOv2Val, @NonNull KeyValueVerticalView gridUf2Time,
      @NonNull KeyValueVerticalView gridUf2Value, @NonNull KeyValueVerticalView gridUfTime,
      @NonNull KeyValueVerticalView gridUfValue, @NonNull KeyValueVerticalView gridUv1Time,
      @NonNull KeyValueVerticalView gridUv1Val, @NonNull KeyValueVerticalView gridUv2Time,
      @NonNull KeyValueVerticalView gridUv2Val, @NonNull AppCompatImageView ivLoadingOf1,
      @NonNull AppCompatImageView ivLoadingOf2, @NonNull AppCompatImageView ivLoadingOv1,
      @NonNull AppCompatImageView ivLoadingOv2, @NonNull AppCompatImageView ivLoadingUf1,
      @NonNull AppCompatImageView ivLoadingUf2, @NonNull AppCompatImageView ivLoadingUv1,
      @NonNull AppCompatImageView ivLoadingUv2, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llGridOf1, @NonNull LinearLayoutCompat llGridOf2,
      @NonNull LinearLayoutCompat llGridOv1, @NonNull LinearLayoutCompat llGridOv2,
      @NonNull LinearLayoutCompat llGridUf1, @NonNull LinearLayoutCompat llGridUf2,
      @NonNull LinearLayoutCompat llGridUv1, @NonNull LinearLayoutCompat llGridUv2,
      @NonNull HeadTopView titleBar, @NonNull TextView titleGridOf1,
      @NonNull TextView titleGridOf2, @NonNull TextView titleGridOv1,
      @NonNull TextView titleGridOv2, @NonNull TextView titleGridUf1,
      @NonNull TextView titleGridUf2, @NonNull TextView titleUv1, @NonNull TextView titleUv2) {
    // Each field stores the same view reference found in the inflated tree, not a copy, so changes
    // made through a field show on screen, and the binding keeps the whole view tree reachable for
    // as long as it is held.
    this.rootView = rootView;
    this.btnStartTest = btnStartTest;
    this.gridOf2Time = gridOf2Time;
    this.gridOf2Value = gridOf2Value;
    this.gridOfTime = gridOfTime;
    this.gridOfValue = gridOfValue;
    this.gridOv1Time = gridOv1Time;
    this.gridOv1Val = gridOv1Val;
    this.gridOv2Time = gridOv2Time;
    this.gridOv2Val = gridOv2Val;
    this.gridUf2Time = gridUf2Time;
    this.gridUf2Value = gridUf2Value;
    this.gridUfTime = gridUfTime;
    this.gridUfValue = gridUfValue;
    this.gridUv1Time = gridUv1Time;
    this.gridUv1Val = gridUv1Val;
    this.gridUv2Time = gridUv2Time;
    this.gridUv2Val = gridUv2Val;
    this.ivLoadingOf1 = ivLoadingOf1;
    this.ivLoadingOf2 = ivLoadingOf2;
    this.ivLoadingOv1 = ivLoadingOv1;
    this.ivLoadingOv2 = ivLoadingOv2;
    this.ivLoadingUf1 = ivLoadingUf1;
    this.ivLoadingUf2 = ivLoadingUf2;
    this.ivLoadingUv1 = ivLoadingUv1;
    this.ivLoadingUv2 = ivLoadingUv2;
    this.llBottom = llBottom;
    this.llGridOf1 = llGridOf1;
    this.llGridOf2 = llGridOf2;
    this.llGridOv1 = llGridOv1;
    this.llGridOv2 = llGridOv2;
    this.llGridUf1 = llGridUf1;
    this.llGridUf2 = llGridUf2;
    this.llGridUv1 = llGridUv1;
    this.llGridUv2 = llGridUv2;
    this.titleBar = titleBar;
    this.titleGridOf1 = titleGridOf1;
    this.titleGridOf2 = titleGridOf2;
    this.titleGridOv1 = titleGridOv1;
    this.titleGridOv2 = titleGridOv2;
    this.titleGridUf1 = titleGridUf1;
    this.titleGridUf2 = titleGridUf2;
    this.titleUv1 = titleUv1;
    this.titleUv2 = titleUv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers can use
    // constraint-specific APIs without a cast.
    return rootView;
  }

  @NonNull
  public static DeviceSettingsAutoTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are ignored; the caller must set layout params if it adds the root
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsAutoTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout's own root rather than the
    // parent; with true it would return the parent, and bind would then search the wrong tree. A
    // non-null parent is still used here to generate suitable layout params for the root.
    View root = inflater.inflate(R.layout.device_settings_auto_test_activity, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws a
    // NullPointerException, so callers that pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding sees the same views whether or not they
    // are already attached.
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsAutoTestActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A labeled block lets every failed lookup jump with one break to the code after it. The only
    // normal exit from the block is the return below, so reaching the throw always means some
    // lookup failed, with id still holding the resource it was looking for.
    missingId: {
      id = R.id.btn_start_test;
      // findChildViewById returns null when no view has the id, and its result is cast to the
      // declared variable type, so a view whose class differs in the layout fails here with a
      // ClassCastException, not a null.
      AppCompatButton btnStartTest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTest == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so when several views are absent only the
      // first in this order is reported; for example, if both iv_loading_of1 and title_uv_2 are
      // missing, the exception names iv_loading_of1.
      id = R.id.grid_of2_time;
      KeyValueVerticalView gridOf2Time = ViewBindings.findChildViewById(rootView, id);
      if (gridOf2Time == null) {
        break missingId;
      }

      id = R.id.grid_of2_value;
      KeyValueVerticalView gridOf2Value = ViewBindings.findChildViewById(rootView, id);
      if (gridOf2Value == null) {
        break missingId;
      }

      id = R.id.grid_of_time;
      KeyValueVerticalView gridOfTime = ViewBindings.findChildViewById(rootView, id);
      if (gridOfTime == null) {
        break missingId;
      }

      id = R.id.grid_of_value;
      KeyValueVerticalView gridOfValue = ViewBindings.findChildViewById(rootView, id);
      if (gridOfValue == null) {
        break missingId;
      }

      id = R.id.grid_ov1_time;
      KeyValueVerticalView gridOv1Time = ViewBindings.findChildViewById(rootView, id);
      if (gridOv1Time == null) {
        break missingId;
      }

      id = R.id.grid_ov1_val;
      KeyValueVerticalView gridOv1Val = ViewBindings.findChildViewById(rootView, id);
      if (gridOv1Val == null) {
        break missingId;
      }

      id = R.id.grid_ov2_time;
      KeyValueVerticalView gridOv2Time = ViewBindings.findChildViewById(rootView, id);
      if (gridOv2Time == null) {
        break missingId;
      }

      id = R.id.grid_ov2_val;
      KeyValueVerticalView gridOv2Val = ViewBindings.findChildViewById(rootView, id);
      if (gridOv2Val == null) {
        break missingId;
      }

      id = R.id.grid_uf2_time;
      KeyValueVerticalView gridUf2Time = ViewBindings.findChildViewById(rootView, id);
      if (gridUf2Time == null) {
        break missingId;
      }

      id = R.id.grid_uf2_value;
      KeyValueVerticalView gridUf2Value = ViewBindings.findChildViewById(rootView, id);
      if (gridUf2Value == null) {
        break missingId;
      }

      id = R.id.grid_uf_time;
      KeyValueVerticalView gridUfTime = ViewBindings.findChildViewById(rootView, id);
      if (gridUfTime == null) {
        break missingId;
      }

      id = R.id.grid_uf_value;
      KeyValueVerticalView gridUfValue = ViewBindings.findChildViewById(rootView, id);
      if (gridUfValue == null) {
        break missingId;
      }

      id = R.id.grid_uv1_time;
      KeyValueVerticalView gridUv1Time = ViewBindings.findChildViewById(rootView, id);
      if (gridUv1Time == null) {
        break missingId;
      }

      id = R.id.grid_uv1_val;
      KeyValueVerticalView gridUv1Val = ViewBindings.findChildViewById(rootView, id);
      if (gridUv1Val == null) {
        break missingId;
      }

      id = R.id.grid_uv2_time;
      KeyValueVerticalView gridUv2Time = ViewBindings.findChildViewById(rootView, id);
      if (gridUv2Time == null) {
        break missingId;
      }

      id = R.id.grid_uv2_val;
      KeyValueVerticalView gridUv2Val = ViewBindings.findChildViewById(rootView, id);
      if (gridUv2Val == null) {
        break missingId;
      }

      id = R.id.iv_loading_of1;
      AppCompatImageView ivLoadingOf1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingOf1 == null) {
        break missingId;
      }

      id = R.id.iv_loading_of2;
      AppCompatImageView ivLoadingOf2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingOf2 == null) {
        break missingId;
      }

      id = R.id.iv_loading_ov1;
      AppCompatImageView ivLoadingOv1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingOv1 == null) {
        break missingId;
      }

      id = R.id.iv_loading_ov2;
      AppCompatImageView ivLoadingOv2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingOv2 == null) {
        break missingId;
      }

      id = R.id.iv_loading_uf1;
      AppCompatImageView ivLoadingUf1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingUf1 == null) {
        break missingId;
      }

      id = R.id.iv_loading_uf2;
      AppCompatImageView ivLoadingUf2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingUf2 == null) {
        break missingId;
      }

      id = R.id.iv_loading_uv1;
      AppCompatImageView ivLoadingUv1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingUv1 == null) {
        break missingId;
      }

      id = R.id.iv_loading_uv2;
      AppCompatImageView ivLoadingUv2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingUv2 == null) {
        break missingId;
      }

      // llBottom is looked up like every other field, so removing that container from the layout
      // makes bind throw even if nothing uses it.
      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_grid_of_1;
      LinearLayoutCompat llGridOf1 = ViewBindings.findChildViewById(rootView, id);
      if (llGridOf1 == null) {
        break missingId;
      }

      id = R.id.ll_grid_of_2;
      LinearLayoutCompat llGridOf2 = ViewBindings.findChildViewById(rootView, id);
      if (llGridOf2 == null) {
        break missingId;
      }

      id = R.id.ll_grid_ov_1;
      LinearLayoutCompat llGridOv1 = ViewBindings.findChildViewById(rootView, id);
      if (llGridOv1 == null) {
        break missingId;
      }

      id = R.id.ll_grid_ov_2;
      LinearLayoutCompat llGridOv2 = ViewBindings.findChildViewById(rootView, id);
      if (llGridOv2 == null) {
        break missingId;
      }

      id = R.id.ll_grid_uf_1;
      LinearLayoutCompat llGridUf1 = ViewBindings.findChildViewById(rootView, id);
      if (llGridUf1 == null) {
        break missingId;
      }

      id = R.id.ll_grid_uf_2;
      LinearLayoutCompat llGridUf2 = ViewBindings.findChildViewById(rootView, id);
      if (llGridUf2 == null) {
        break missingId;
      }

      id = R.id.ll_grid_uv_1;
      LinearLayoutCompat llGridUv1 = ViewBindings.findChildViewById(rootView, id);
      if (llGridUv1 == null) {
        break missingId;
      }

      id = R.id.ll_grid_uv_2;
      LinearLayoutCompat llGridUv2 = ViewBindings.findChildViewById(rootView, id);
      if (llGridUv2 == null) {
        break missingId;
      }

      // titleBar is found by id title_bar and typed as HeadTopView, so the layout element with
      // that id must be a HeadTopView or a subclass of it.
      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_grid_of_1;
      TextView titleGridOf1 = ViewBindings.findChildViewById(rootView, id);
      if (titleGridOf1 == null) {
        break missingId;
      }

      id = R.id.title_grid_of_2;
      TextView titleGridOf2 = ViewBindings.findChildViewById(rootView, id);
      if (titleGridOf2 == null) {
        break missingId;
      }

      id = R.id.title_grid_ov_1;
      TextView titleGridOv1 = ViewBindings.findChildViewById(rootView, id);
      if (titleGridOv1 == null) {
        break missingId;
      }

      id = R.id.title_grid_ov_2;
      TextView titleGridOv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleGridOv2 == null) {
        break missingId;
      }

      id = R.id.title_grid_uf_1;
      TextView titleGridUf1 = ViewBindings.findChildViewById(rootView, id);
      if (titleGridUf1 == null) {
        break missingId;
      }

      id = R.id.title_grid_uf_2;
      TextView titleGridUf2 = ViewBindings.findChildViewById(rootView, id);
      if (titleGridUf2 == null) {
        break missingId;
      }

      id = R.id.title_uv_1;
      TextView titleUv1 = ViewBindings.findChildViewById(rootView, id);
      if (titleUv1 == null) {
        break missingId;
      }

      id = R.id.title_uv_2;
      TextView titleUv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleUv2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast of rootView happens only after all forty-three child lookups
      // have succeeded. The argument order here must match the constructor's parameter order one
      // for one, since the compiler catches only mismatched types.
      return new DeviceSettingsAutoTestActivityBinding((ConstraintLayout) rootView, btnStartTest,
          gridOf2Time, gridOf2Value, gridOfTime, gridOfValue, gridOv1Time, gridOv1Val, gridOv2Time,
          gridOv2Val, gridUf2Time, gridUf2Value, gridUfTime, gridUfValue, gridUv1Time, gridUv1Val,
          gridUv2Time, gridUv2Val, ivLoadingOf1, ivLoadingOf2, ivLoadingOv1, ivLoadingOv2,
          ivLoadingUf1, ivLoadingUf2, ivLoadingUv1, ivLoadingUv2, llBottom, llGridOf1, llGridOf2,
          llGridOv1, llGridOv2, llGridUf1, llGridUf2, llGridUv1, llGridUv2, titleBar, titleGridOf1,
          titleGridOf2, titleGridOv1, titleGridOv2, titleGridUf1, titleGridUf2, titleUv1, titleUv2);
    }
    // getResourceName gives the "package:type/entry" form, so a missing start button produces
    // "Missing required view with ID: net.talritor.bluetticloud:id/btn_start_test".
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat is used to build the message; the resulting NullPointerException reaches
    // whoever called inflate or bind, since nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
