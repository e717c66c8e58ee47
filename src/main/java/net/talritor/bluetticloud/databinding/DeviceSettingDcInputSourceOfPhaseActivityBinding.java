/*
 * Binds the device_setting_dc_input_source_of_phase_activity layout, a ConstraintLayout root
 * holding seven typed child views. These are a button, a KeyValueVerticalView, a
 * LinearLayoutCompat, a RecyclerView, a HeadTopView and two text views. The inflate overloads
 * create the view tree and hand it to bind. Bind finds each child by id in a fixed order and
 * builds the binding only when all seven are present; otherwise it throws, naming the first absent
 * id. The binding holds no state beyond these final references.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class DeviceSettingDcInputSourceOfPhaseActivityBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor and returns the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven public fields are final and non-null once a binding exists, and each points at a
   * live view inside rootView.
   */
  @NonNull
  public final AppCompatButton btnBatchSetting;

  @NonNull
  public final KeyValueVerticalView kvvDevice;

  @NonNull
  public final LinearLayoutCompat llBottomBtn;

  @NonNull
  public final RecyclerView rvPvPhase;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final TextView tvSettings;

  /**
   * Private, so instances come only from bind after every child lookup has returned non-null.
   */
  private DeviceSettingDcInputSourceOfPhaseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBatchSetting, @NonNull KeyValueVerticalView kvvDevice,
      @NonNull LinearLayoutCompat llBottomBtn, @NonNull RecyclerView rvPvPhase,
      @NonNull HeadTopView titleBar, @NonNull AppCompatTextView tvNotes,
      @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.btnBatchSetting = btnBatchSetting;
    this.kvvDevice = kvvDevice;
    this.llBottomBtn = llBottomBtn;
    this.rvPvPhase = rvPvPhase;
    this.titleBar = titleBar;
    this.tvNotes = tvNotes;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params, by delegating with a null parent and
   * attach set to false.
   */
  @NonNull
  public static DeviceSettingDcInputSourceOfPhaseActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingDcInputSourceOfPhaseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the explicit addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.device_setting_dc_input_source_of_phase_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingDcInputSourceOfPhaseActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // btn_batch_setting is searched first and tv_settings last; a miss stops the search there, so
    // if btn_batch_setting is absent, the remaining six are never looked up.
    missingId: {
      id = R.id.btn_batch_setting;
      AppCompatButton btnBatchSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchSetting == null) {
        break missingId;
      }

      id = R.id.kvv_device;
      KeyValueVerticalView kvvDevice = ViewBindings.findChildViewById(rootView, id);
      if (kvvDevice == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayoutCompat llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      // Bind only captures the RecyclerView instance and sets no adapter or layout manager on it;
      // those stay the caller's job.
      id = R.id.rv_pv_phase;
      RecyclerView rvPvPhase = ViewBindings.findChildViewById(rootView, id);
      if (rvPvPhase == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the root is some other view
      // type.
      return new DeviceSettingDcInputSourceOfPhaseActivityBinding((ConstraintLayout) rootView,
          btnBatchSetting, kvvDevice, llBottomBtn, rvPvPhase, titleBar, tvNotes, tvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
