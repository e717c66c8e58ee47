/*
 * Gives typed, non-null handles on the two image views and three text views of the
 * device_conn_top_bar layout. Callers obtain it from inflate, which inflates
 * R.layout.device_conn_top_bar and passes the tree to bind, or from bind directly. bind looks each
 * child up in declaration order and stops at the first missing one with an exception, so partial
 * bindings cannot be created.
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

public final class DeviceConnTopBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAction;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final AppCompatTextView tvMsg;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private; the only caller is bind, after all five lookups have succeeded.
     */
    private DeviceConnTopBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivStatus,
            @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvMsg,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.ivStatus = ivStatus;
        this.tvAction = tvAction;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the layout's root gets no layout params from it and stays detached.
     */
    @NonNull
    public static DeviceConnTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so it can produce matching layout params, and
     * attachToRoot stays false. When attachToParent is true, addView attaches the view instead, so
     * parent must then be non-null.
     */
    @NonNull
    public static DeviceConnTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_conn_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a ConstraintLayout passes all five lookups if the ids exist, and then
     * fails with ClassCastException in the constructor call.
     */
    @NonNull
    public static DeviceConnTopBarBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by resource name.
        int id;
        // Leaving this block by break means a child was missing; the normal exit is the return at
        // its end.
        missingId: {
            id = R.id.iv_action;
            AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.iv_status;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_action;
            AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DeviceConnTopBarBinding((ConstraintLayout) rootView, ivAction, ivStatus,
                    tvAction, tvMsg, tvTitle);
        }
        // For example, with tv_msg absent, the lookups for iv_action, iv_status and tv_action
        // succeed, id is R.id.tv_msg here, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
