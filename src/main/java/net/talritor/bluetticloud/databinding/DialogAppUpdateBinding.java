/*
 * Binds the dialog_app_update layout, whose root is a ConstraintLayout. Its fields are a content
 * container, a close control, a scroll view and three text views. Inflation creates the tree and
 * delegates to bind. bind resolves the six children in order and throws on the first one that is
 * absent. Because bind is public and static, it can also wrap a tree inflated by other means, as
 * long as the root type and ids match.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * Instances come only from bind, so each public field is non-null for the binding's whole life.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * This field is typed as TextView, so the view with id iv_close in the layout must be a
     * TextView or a subclass. Otherwise the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivClose;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvUpdateContent;

    private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
            @NonNull TextView ivClose, @NonNull NestedScrollView scrollView, @NonNull TextView tvDownload,
            @NonNull TextView tvUpdate, @NonNull TextView tvUpdateContent) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivClose = ivClose;
        this.scrollView = scrollView;
        this.tvDownload = tvDownload;
        this.tvUpdate = tvUpdate;
        this.tvUpdateContent = tvUpdateContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Using no parent means the root is neither attached nor given parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false keeps the layout params that come from
        // parent. A true attachToParent then requires parent to be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The labelled block gives a single exit for every failed lookup. The break leaves id at
        // the failing value, so the exception below can name it. A full pass returns from inside
        // the block and never reaches the throw.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            TextView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // This id is written in camelCase, unlike the snake_case ids around it. It has to
            // match the layout's id exactly, or the lookup returns null and bind throws.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_update_content;
            TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateContent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new DialogAppUpdateBinding((ConstraintLayout) rootView, clContent, ivClose, scrollView, tvDownload,
                    tvUpdate, tvUpdateContent);
        }
        // getResourceName turns the failing numeric id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
