/*
 * Exposes seven required views of the device_bind_activity layout, the same ids the
 * DeviceBind2AccountFragmentBinding uses plus cl_bind_step and title_bar. Creation always goes
 * through bind: the inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and delegate; bind checks each id under the root in field order and constructs the
 * instance only when every lookup returns a view. A failed lookup raises an exception naming that
 * id instead of leaving a null field.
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
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class DeviceBindActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    /**
     * A nested ConstraintLayout found by id under the root; it is a separate view from rootView
     * even though both have the same type.
     */
    @NonNull
    public final ConstraintLayout clBindStep;

    @NonNull
    public final EditTextWithTitle edtDeviceSn;

    @NonNull
    public final ShapeableImageView ivDeviceCover;

    @NonNull
    public final LinearLayoutCompat llModelInfo;

    @NonNull
    public final HeadTopView titleBar;

    @NonNull
    public final TextView tvDeviceModel;

    /**
     * Reached only from bind, once all seven views are non-null.
     */
    private DeviceBindActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clBindStep,
            @NonNull EditTextWithTitle edtDeviceSn, @NonNull ShapeableImageView ivDeviceCover,
            @NonNull LinearLayoutCompat llModelInfo, @NonNull HeadTopView titleBar,
            @NonNull TextView tvDeviceModel) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clBindStep = clBindStep;
        this.edtDeviceSn = edtDeviceSn;
        this.ivDeviceCover = ivDeviceCover;
        this.llModelInfo = llModelInfo;
        this.titleBar = titleBar;
        this.tvDeviceModel = tvDeviceModel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceBindActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes false for attachToParent, which keeps the null parent from being used for
        // addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceBindActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here; attaching happens only through the explicit
        // addView below, after which bind still runs on the same root.
        View root = inflater.inflate(R.layout.device_bind_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceBindActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            // R.id values such as btn_confirm and edt_device_sn are shared with the other layouts
            // that declare them; the lookup stays correct because it only searches below this
            // rootView.
            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cl_bind_step;
            ConstraintLayout clBindStep = ViewBindings.findChildViewById(rootView, id);
            if (clBindStep == null) {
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

            id = R.id.title_bar;
            HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_device_model;
            TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceModel == null) {
                break missingId;
            }

            return new DeviceBindActivityBinding((ConstraintLayout) rootView, btnConfirm, clBindStep,
                    edtDeviceSn, ivDeviceCover, llModelInfo, titleBar, tvDeviceModel);
        }
        // For example, if title_bar is absent the five earlier lookups succeed, tv_device_model is
        // never checked, and the message ends in id/title_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
