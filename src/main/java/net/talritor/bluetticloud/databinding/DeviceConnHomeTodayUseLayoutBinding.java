/*
 * Gives typed, non-null handles on the views of the device_conn_home_today_use_layout resource, so
 * callers can fill in the AC and DC today-use readings without repeated id lookups. Instances come
 * only from the static inflate overloads or from bind, because the constructor is private. Both
 * inflate overloads end in bind, which checks each required child and either returns a binding
 * with every field set or throws.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceConnHomeTodayUseLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same ConstraintLayout as the private rootView, since bind casts the root once and
     * passes it for both.
     */
    @NonNull
    public final ConstraintLayout clTodayUse;

    @NonNull
    public final LinearLayoutCompat llTodayUseAc;

    @NonNull
    public final LinearLayoutCompat llTodayUseDc;

    @NonNull
    public final TextView tvTodayAc;

    @NonNull
    public final TextView tvTodayDc;

    @NonNull
    public final TextView tvTodayUse;

    private DeviceConnHomeTodayUseLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTodayUse, @NonNull LinearLayoutCompat llTodayUseAc,
            @NonNull LinearLayoutCompat llTodayUseDc, @NonNull TextView tvTodayAc,
            @NonNull TextView tvTodayDc, @NonNull TextView tvTodayUse) {
        this.rootView = rootView;
        this.clTodayUse = clTodayUse;
        this.llTodayUseAc = llTodayUseAc;
        this.llTodayUseDc = llTodayUseDc;
        this.tvTodayAc = tvTodayAc;
        this.tvTodayDc = tvTodayDc;
        this.tvTodayUse = tvTodayUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the layout's root are not applied, and
     * the view comes back detached.
     */
    @NonNull
    public static DeviceConnHomeTodayUseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attachToRoot false lets the inflater build layout params
     * suited to parent while this method decides whether to attach. attachToParent true requires a
     * non-null parent, because addView is called on it.
     */
    @NonNull
    public static DeviceConnHomeTodayUseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_conn_home_today_use_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root before any child lookup, so a root that is not a ConstraintLayout fails with
     * ClassCastException instead of the missing-view message.
     */
    @NonNull
    public static DeviceConnHomeTodayUseLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by resource name.
        ConstraintLayout clTodayUse = (ConstraintLayout) rootView;

        
        // Set before each lookup, so after a break it still holds the id of the child that was not
        // found.
        int id;
        missingId: {
            id = R.id.ll_today_use_ac;
            LinearLayoutCompat llTodayUseAc = ViewBindings.findChildViewById(rootView, id);
            if (llTodayUseAc == null) {
                break missingId;
            }

            id = R.id.ll_today_use_dc;
            LinearLayoutCompat llTodayUseDc = ViewBindings.findChildViewById(rootView, id);
            if (llTodayUseDc == null) {
                break missingId;
            }

            id = R.id.tv_today_ac;
            TextView tvTodayAc = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayAc == null) {
                break missingId;
            }

            id = R.id.tv_today_dc;
            TextView tvTodayDc = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayDc == null) {
                break missingId;
            }

            id = R.id.tv_today_use;
            TextView tvTodayUse = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayUse == null) {
                break missingId;
            }

            return new DeviceConnHomeTodayUseLayoutBinding((ConstraintLayout) rootView, clTodayUse,
                    llTodayUseAc, llTodayUseDc, tvTodayAc, tvTodayDc, tvTodayUse);
        }
        // For example, if the first four children exist but tv_today_use does not, id is
        // R.id.tv_today_use here and getResourceName supplies its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
