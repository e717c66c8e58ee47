package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

/**
 * A {@link ViewBinding} implementation for the layout file
 * {@code device_dialog_timezone_confirm.xml}. This class binds
 * views from a layout file to their corresponding Java objects.
 */
public final class DeviceDialogTimezoneConfirmBinding implements ViewBinding {
    /**
     * Exposed only through getRoot(), typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    // Binding fields for views in the layout.
    public final AppCompatButton btnConfirm; // Button to confirm the timezone
    public final KeyValueVerticalView kvvTimeZone; // KeyValueVerticalView for displaying the timezone
    public final TextView tvTitle; // TextView to display the title of the dialog

    private DeviceDialogTimezoneConfirmBinding(@NonNull FrameLayout rootView,
                                               @NonNull AppCompatButton btnConfirm,
                                               @NonNull KeyValueVerticalView kvvTimeZone,
                                               @NonNull TextView tvTitle) {
        // Fields have no @NonNull, but the constructor is called only from bind() with non-null
        // views and the fields are final.
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.kvvTimeZone = kvvTimeZone;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() { // Returns the root view of this binding
        return rootView;
    }

    @NonNull
    public static DeviceDialogTimezoneConfirmBinding inflate(@NonNull LayoutInflater inflater) { // Inflates the layout and binds views
        // With no parent, the FrameLayout root's XML layout_* values are not made into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDialogTimezoneConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated FrameLayout is returned, not parent.
        View root = inflater.inflate(R.layout.device_dialog_timezone_confirm, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root); // Binds views to this binding instance
    }

    @NonNull
    public static DeviceDialogTimezoneConfirmBinding bind(@NonNull View rootView) { // Binds views from the layout file to their corresponding fields
        int id;
        // Each lookup assigns id first; a break carries the missing view's ID to the exception
        // below.
        missingId: {
            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.kvv_time_zone;
            KeyValueVerticalView kvvTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (kvvTimeZone == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new DeviceDialogTimezoneConfirmBinding((FrameLayout) rootView, btnConfirm,
                    kvvTimeZone, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
