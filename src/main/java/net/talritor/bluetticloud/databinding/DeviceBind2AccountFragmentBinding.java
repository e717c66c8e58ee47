/*
 * Resolves five required views of the device_bind_2_account_fragment layout into public fields.
 * inflate builds the view tree from that layout and hands its root to bind; bind resolves each
 * view under that root by id, in the order btn_confirm, edt_device_sn, iv_device_cover,
 * ll_model_info, tv_device_model, and only then calls the private constructor. The first id that
 * cannot be resolved ends the lookup with an exception, so a returned binding never has a missing
 * view.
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

public final class DeviceBind2AccountFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final EditTextWithTitle edtDeviceSn;

    @NonNull
    public final ShapeableImageView ivDeviceCover;

    @NonNull
    public final LinearLayoutCompat llModelInfo;

    @NonNull
    public final TextView tvDeviceModel;

    private DeviceBind2AccountFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnConfirm, @NonNull EditTextWithTitle edtDeviceSn,
            @NonNull ShapeableImageView ivDeviceCover, @NonNull LinearLayoutCompat llModelInfo,
            @NonNull TextView tvDeviceModel) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.edtDeviceSn = edtDeviceSn;
        this.ivDeviceCover = ivDeviceCover;
        this.llModelInfo = llModelInfo;
        this.tvDeviceModel = tvDeviceModel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceBind2AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching; the caller is then
        // responsible for placing getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceBind2AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view itself, so bind always receives
        // the layout's root; when parent is given it only shapes the root's layout params.
        View root = inflater.inflate(R.layout.device_bind_2_account_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceBind2AccountFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            // findChildViewById searches the descendants of rootView, so a view with this id
            // elsewhere on screen does not satisfy the lookup.
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.edt_device_sn;
            EditTextWithTitle edtDeviceSn = ViewBindings.findChildViewById(rootView, id);
            if (edtDeviceSn == null) {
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

            return new DeviceBind2AccountFragmentBinding((ConstraintLayout) rootView, btnConfirm,
                    edtDeviceSn, ivDeviceCover, llModelInfo, tvDeviceModel);
        }
        // If edt_device_sn is the missing view, btn_confirm has already been found but id now
        // holds edt_device_sn, so the message names that id through its package:id/entry resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
