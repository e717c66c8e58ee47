package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * A {@link ViewBinding} implementation for the layout file
 * {@code device_dialog_sys_upgrade_check.xml}.
 */
public final class DeviceDialogSysUpgradeCheckBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An AppCompatImageView to display the icon for this upgrade check screen.
     */
    public final AppCompatImageView ivIcon;

    /**
     * A RecyclerView to display the list of devices.
     */
    public final RecyclerView rvDevices;

    /**
     * A TextView to display the message of the upgrade check.
     */
    public final TextView tvMsg;

    /**
     * Private constructor for initializing this binding class with required views.
     *
     * @param rootView The root view of the layout.
     * @param ivIcon   The AppCompatImageView to display the icon.
     * @param rvDevices The RecyclerView to display the list of devices.
     * @param tvMsg     The TextView to display the message of the upgrade check.
     */
    private DeviceDialogSysUpgradeCheckBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppCompatImageView ivIcon,
                                               @NonNull RecyclerView rvDevices,
                                               @NonNull TextView tvMsg) {
        // The fields carry no @NonNull, but they are final and set only here from bind(), which
        // never passes null, so they are never null.
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rvDevices = rvDevices;
        this.tvMsg = tvMsg;
    }

    /**
     * Returns the root view of this layout.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind() received, narrowed to ConstraintLayout.
        return rootView;
    }

    /**
     * Inflates a new instance of this binding class.
     *
     * @param inflater The LayoutInflater to inflate the layout.
     * @return A new instance of this binding class.
     */
    @NonNull
    public static DeviceDialogSysUpgradeCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout_* values are not applied until a parent later
        // provides LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this binding class and optionally adds it to the provided parent view.
     *
     * @param inflater The LayoutInflater to inflate the layout.
     * @param parent   The parent ViewGroup to which the inflated layout will be added (optional).
     * @param attachToParent If true, the newly inflated layout will be added to the parent view.
     * @return A new instance of this binding class.
     */
    @NonNull
    public static DeviceDialogSysUpgradeCheckBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the inflated ConstraintLayout is returned instead of
        // parent; parent only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.device_dialog_sys_upgrade_check, parent, false);
        if (attachToParent) {
            // Fails if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds this layout to the provided view.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of this binding class.
     */
    @NonNull
    public static DeviceDialogSysUpgradeCheckBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id holds the first of ivIcon, rvDevices or tvMsg that was not found; the
        // constructor runs only if all three exist.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rv_devices;
            RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
            if (rvDevices == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // ClassCastException if the root view passed in is not a ConstraintLayout.
            return new DeviceDialogSysUpgradeCheckBinding((ConstraintLayout) rootView, ivIcon, rvDevices, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view's resource name is included in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
