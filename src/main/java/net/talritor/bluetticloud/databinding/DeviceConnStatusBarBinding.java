/*
 * Gives typed, non-null handles on the two icons and two text views of the device_conn_status_bar
 * layout, whose root is a ConstraintLayout. The only way in is through inflate, which builds the
 * tree and delegates to bind, or through bind on an already inflated tree. bind resolves the four
 * children in a fixed order and throws on the first one absent, so a returned binding never has a
 * null field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceConnStatusBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDisconnection;

    @NonNull
    public final AppCompatImageView ivReconnect;

    @NonNull
    public final AppCompatTextView tvDisconnectionMsg;

    @NonNull
    public final AppCompatTextView tvLastConnTime;

    /**
     * Private, so every instance has passed the checks in bind.
     */
    private DeviceConnStatusBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivDisconnection, @NonNull AppCompatImageView ivReconnect,
            @NonNull AppCompatTextView tvDisconnectionMsg, @NonNull AppCompatTextView tvLastConnTime) {
        this.rootView = rootView;
        this.ivDisconnection = ivDisconnection;
        this.ivReconnect = ivReconnect;
        this.tvDisconnectionMsg = tvDisconnectionMsg;
        this.tvLastConnTime = tvLastConnTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_* attributes are dropped and nothing is attached.
     */
    @NonNull
    public static DeviceConnStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplying parent to the inflater while passing false lets it generate parent-specific layout
     * params without adding the view. Attaching is then done by addView, which needs parent to be
     * non-null whenever attachToParent is true.
     */
    @NonNull
    public static DeviceConnStatusBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_conn_status_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to ConstraintLayout only in the final constructor call, so a root of
     * another type that does contain all four children fails there with ClassCastException.
     */
    @NonNull
    public static DeviceConnStatusBarBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by resource name.
        int id;
        // Each failed check breaks out of this block to the throw, while id keeps the id of the
        // lookup that failed.
        missingId: {
            id = R.id.iv_disconnection;
            AppCompatImageView ivDisconnection = ViewBindings.findChildViewById(rootView, id);
            if (ivDisconnection == null) {
                break missingId;
            }

            id = R.id.iv_reconnect;
            AppCompatImageView ivReconnect = ViewBindings.findChildViewById(rootView, id);
            if (ivReconnect == null) {
                break missingId;
            }

            id = R.id.tv_disconnection_msg;
            AppCompatTextView tvDisconnectionMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvDisconnectionMsg == null) {
                break missingId;
            }

            id = R.id.tv_last_conn_time;
            AppCompatTextView tvLastConnTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLastConnTime == null) {
                break missingId;
            }

            return new DeviceConnStatusBarBinding((ConstraintLayout) rootView, ivDisconnection,
                    ivReconnect, tvDisconnectionMsg, tvLastConnTime);
        }
        // If, say, iv_reconnect is absent, id equals R.id.iv_reconnect and the message ends with
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
