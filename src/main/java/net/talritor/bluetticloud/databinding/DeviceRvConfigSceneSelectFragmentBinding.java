/*
 * Binds the seven views of device_rv_config_scene_select_fragment, among them a button, a titled
 * edit text, a setting item, a ShapeableImageView and two text views, to typed final fields.
 * inflate creates the layout and passes it to bind, which can also wrap a root inflated elsewhere.
 * bind checks the IDs one after another and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceRvConfigSceneSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditTextWithTitle edtDeviceName;

  @NonNull
  public final SettingItemView itemSceneSelect;

  @NonNull
  public final ShapeableImageView ivDeviceCover;

  @NonNull
  public final LinearLayoutCompat llModelInfo;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvSceneSelect;

  /**
   * Private, so only bind builds instances, after confirming that all seven views are present.
   */
  private DeviceRvConfigSceneSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditTextWithTitle edtDeviceName,
      @NonNull SettingItemView itemSceneSelect, @NonNull ShapeableImageView ivDeviceCover,
      @NonNull LinearLayoutCompat llModelInfo, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvSceneSelect) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtDeviceName = edtDeviceName;
    this.itemSceneSelect = itemSceneSelect;
    this.ivDeviceCover = ivDeviceCover;
    this.llModelInfo = llModelInfo;
    this.tvDeviceModel = tvDeviceModel;
    this.tvSceneSelect = tvSceneSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRvConfigSceneSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which returns a root with default layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvConfigSceneSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent provides layout params; attaching, if requested, happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_rv_config_scene_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRvConfigSceneSelectFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block on any null skips the return and lands on the throw, with
    // id holding the failing lookup's ID.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_device_name;
      EditTextWithTitle edtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceName == null) {
        break missingId;
      }

      id = R.id.item_scene_select;
      SettingItemView itemSceneSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSceneSelect == null) {
        break missingId;
      }

      id = R.id.iv_device_cover;
      // If a view with this ID exists but is not a ShapeableImageView, the generic lookup's
      // implicit cast throws ClassCastException here.
      ShapeableImageView ivDeviceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCover == null) {
        break missingId;
      }

      id = R.id.ll_model_info;
      LinearLayoutCompat llModelInfo = ViewBindings.findChildViewById(rootView, id);
      if (llModelInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_scene_select;
      TextView tvSceneSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneSelect == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new DeviceRvConfigSceneSelectFragmentBinding((ConstraintLayout) rootView, btnNext,
          edtDeviceName, itemSceneSelect, ivDeviceCover, llModelInfo, tvDeviceModel, tvSceneSelect);
    }
    // Yields a name like "net.talritor.bluetticloud:id/btn_next" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is all-or-nothing: no instance exists unless every field would be non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
