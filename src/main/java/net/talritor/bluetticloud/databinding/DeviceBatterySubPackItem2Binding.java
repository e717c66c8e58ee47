/*
 * Binds three required views of the device_battery_sub_pack_item_2 layout to public fields. The
 * inflate overloads inflate the layout without attaching it, optionally add it to a parent, and
 * then call bind, which finds each view under the root by id in field order and builds the
 * instance only when all three are present. Otherwise bind throws, naming the first id it could
 * not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceBatterySubPackItem2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivFault;

    @NonNull
    public final AppCompatImageView ivPackParallelStatus;

    @NonNull
    public final TextView tvPackIndex;

    /**
     * Only bind calls this, so an instance never holds a null view.
     */
    private DeviceBatterySubPackItem2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivFault, @NonNull AppCompatImageView ivPackParallelStatus,
            @NonNull TextView tvPackIndex) {
        this.rootView = rootView;
        this.ivFault = ivFault;
        this.ivPackParallelStatus = ivPackParallelStatus;
        this.tvPackIndex = tvPackIndex;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceBatterySubPackItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceBatterySubPackItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_battery_sub_pack_item_2, parent, false);
        // Requires a non-null parent when attachToParent is true; the earlier inflate call used
        // parent only for layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceBatterySubPackItem2Binding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.iv_fault;
            AppCompatImageView ivFault = ViewBindings.findChildViewById(rootView, id);
            if (ivFault == null) {
                break missingId;
            }

            id = R.id.iv_pack_parallel_status;
            AppCompatImageView ivPackParallelStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivPackParallelStatus == null) {
                break missingId;
            }

            id = R.id.tv_pack_index;
            TextView tvPackIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvPackIndex == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout; any other
            // root type fails here with ClassCastException rather than with the missing-view
            // message.
            return new DeviceBatterySubPackItem2Binding((ConstraintLayout) rootView, ivFault,
                    ivPackParallelStatus, tvPackIndex);
        }
        // With iv_fault present and iv_pack_parallel_status absent, id still holds
        // iv_pack_parallel_status here, so that is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
