/*
 * Binds the dialog_loading layout to two AppCompatImageView fields and two TextView fields under a
 * FrameLayout root. Inflation goes through bind. bind finds the four children in a fixed order,
 * constructs the holder once all are found, and otherwise throws a NullPointerException that names
 * the first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * The private constructor limits creation to bind, so every field is non-null in a returned
 * binding.
 */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivLoadingBar;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvProgress;

    private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivLoadingBar,
            @NonNull AppCompatImageView ivLogo, @NonNull TextView tvMessage, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.ivLoadingBar = ivLoadingBar;
        this.ivLogo = ivLogo;
        this.tvMessage = tvMessage;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes a null parent and false, which leaves the root detached
        // and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent gives the root matching layout params. The root is added to parent only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The lookup order decides what gets reported. If both iv_logo and tv_progress are absent,
        // the block breaks at iv_logo, the second lookup, and names only that id.
        missingId: {
            id = R.id.iv_loading_bar;
            AppCompatImageView ivLoadingBar = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingBar == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout, and other root types throw
            // ClassCastException.
            return new DialogLoadingBinding((FrameLayout) rootView, ivLoadingBar, ivLogo, tvMessage, tvProgress);
        }
        // Converts the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
