/*
 * Wraps the inflated community_v3_post_more_dialog layout and exposes its LinearLayout root plus
 * four TextView children as final fields. Either inflate method builds the view tree and passes it
 * to bind. bind looks up each child by id and constructs the binding only if all four are found;
 * otherwise it throws NullPointerException naming the first absent id. The root is held as both
 * rootView and llParent, so those two fields refer to the same object.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityV3PostMoreDialogBinding implements ViewBinding {
    /**
     * Same object as llParent; this is what getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvReport;

    private CommunityV3PostMoreDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
            @NonNull TextView tvCopy, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
            @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.llParent = llParent;
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityV3PostMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityV3PostMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching lets the inflater give the root layout params suited to
        // that parent. When attachToParent is true, parent must be non-null, or the addView below
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.community_v3_post_more_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityV3PostMoreDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing child view can be reported by name.
        int id;
        missingId: {
            // The root is cast rather than looked up, because findChildViewById searches only
            // beneath the root. A root that is not a LinearLayout throws ClassCastException before
            // any child lookup.
            LinearLayout llParent = (LinearLayout) rootView;
            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            return new CommunityV3PostMoreDialogBinding((LinearLayout) rootView, llParent, tvCopy, tvDelete, tvEdit,
                    tvReport);
        }
        // id still holds the lookup that failed. For example, if tv_delete is absent, the message
        // ends with a resource name of the form package:id/tv_delete, and tv_edit and tv_report
        // are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
