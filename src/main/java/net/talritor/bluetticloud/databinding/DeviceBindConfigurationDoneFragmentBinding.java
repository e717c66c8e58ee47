/*
 * Collects eight required views of the device_bind_configuration_done_fragment layout, among them
 * a ConstraintLayout Group and a SettingItemView. The inflate overloads inflate that layout and
 * pass the root to bind, which looks up each view under the root by id in field order, from
 * btn_action to tv_scene_select, and passes all eight to the private constructor. If any lookup
 * returns null, bind stops there and throws with the resource name of that id, so no instance is
 * ever built with a missing view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceBindConfigurationDoneFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnAction;

    @NonNull
    public final EditTextWithTitle edtDeviceName;

    /**
     * A ConstraintLayout Group is a helper view that applies its visibility and elevation to the
     * views it references; here it is looked up and required like any other view.
     */
    @NonNull
    public final Group groupSceneSelect;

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
     * Private, so callers get instances only from bind once all eight views are resolved.
     */
    private DeviceBindConfigurationDoneFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnAction, @NonNull EditTextWithTitle edtDeviceName,
            @NonNull Group groupSceneSelect, @NonNull SettingItemView itemSceneSelect,
            @NonNull ShapeableImageView ivDeviceCover, @NonNull LinearLayoutCompat llModelInfo,
            @NonNull TextView tvDeviceModel, @NonNull TextView tvSceneSelect) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.edtDeviceName = edtDeviceName;
        this.groupSceneSelect = groupSceneSelect;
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
    public static DeviceBindConfigurationDoneFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root is neither given parent
        // layout params nor added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceBindConfigurationDoneFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is the layout's own top view; a non-null
        // parent only supplies its layout params.
        View root = inflater.inflate(R.layout.device_bind_configuration_done_fragment, parent, false);
        if (attachToParent) {
            // Manual attach after inflation; needs a non-null parent whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceBindConfigurationDoneFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.btn_action;
            AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.edt_device_name;
            EditTextWithTitle edtDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (edtDeviceName == null) {
                break missingId;
            }

            id = R.id.group_scene_select;
            // A Group is a real view in the hierarchy, so findChildViewById can locate it by id
            // like the others.
            Group groupSceneSelect = ViewBindings.findChildViewById(rootView, id);
            if (groupSceneSelect == null) {
                break missingId;
            }

            id = R.id.item_scene_select;
            SettingItemView itemSceneSelect = ViewBindings.findChildViewById(rootView, id);
            if (itemSceneSelect == null) {
                break missingId;
            }

            id = R.id.iv_device_cover;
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

            // Casting the root assumes the layout's top element is a ConstraintLayout; a different
            // root type throws ClassCastException here even when all eight views exist.
            return new DeviceBindConfigurationDoneFragmentBinding((ConstraintLayout) rootView,
                    btnAction, edtDeviceName, groupSceneSelect, itemSceneSelect, ivDeviceCover,
                    llModelInfo, tvDeviceModel, tvSceneSelect);
        }
        // Example: with btn_action and edt_device_name present but group_scene_select absent, the
        // message reports group_scene_select and the remaining five ids are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
