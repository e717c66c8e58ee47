/*
 * Holds the views of the community_v3_report_dialog layout: a ConstraintLayout root with a button,
 * a RecyclerView and a title TextView. inflate creates the tree and hands it to bind. bind
 * resolves the three children by id in a fixed order and returns a binding only when every one
 * exists; otherwise it throws NullPointerException with the resource name of the first missing id.
 * The RecyclerView is only referenced here, and no adapter or layout manager is set on it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityV3ReportDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final RecyclerView rvReport;

    @NonNull
    public final TextView tvTitle;

    private CommunityV3ReportDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnConfirm,
            @NonNull RecyclerView rvReport, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.rvReport = rvReport;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityV3ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityV3ReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so attachment, when requested, is a separate addView call;
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.community_v3_report_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityV3ReportDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing child view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            // findChildViewById is generic, so a view found under this id but of another type
            // fails with ClassCastException at this assignment rather than returning null.
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.rv_report;
            RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
            if (rvReport == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed, so a wrong root type surfaces
            // only when every child is present.
            return new CommunityV3ReportDialogBinding((ConstraintLayout) rootView, btnConfirm, rvReport, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
