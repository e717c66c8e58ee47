/*
 * Binds the dialog_cm_draft layout, whose root is a RoundConstraintLayout, to two RoundTextView
 * controls and one TextView. Both inflate overloads end in bind. bind checks the three ids in
 * order and builds the holder only if every one is found. If one is missing, bind throws a
 * NullPointerException naming it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;
import net.talritor.lib_common_ui.textview.RoundTextView;

/**
 * Fields are final and set only by the private constructor, which only bind calls after all of its
 * checks succeed.
 */
public final class DialogCmDraftBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RoundTextView btnCancel;

    @NonNull
    public final RoundTextView btnsure;

    @NonNull
    public final TextView tvTest;

    private DialogCmDraftBinding(@NonNull RoundConstraintLayout rootView, @NonNull RoundTextView btnCancel,
            @NonNull RoundTextView btnsure, @NonNull TextView tvTest) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnsure = btnsure;
        this.tvTest = tvTest;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCmDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCmDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false creates layout params from parent without
        // attaching. addView then attaches when attachToParent is true, and that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_cm_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCmDraftBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out with id holding its id. For example, if btnsure is absent,
        // btnCancel resolves first, id becomes R.id.btnsure, and the break leads to the throw.
        missingId: {
            id = R.id.btnCancel;
            RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnsure;
            RoundTextView btnsure = ViewBindings.findChildViewById(rootView, id);
            if (btnsure == null) {
                break missingId;
            }

            id = R.id.tvTest;
            TextView tvTest = ViewBindings.findChildViewById(rootView, id);
            if (tvTest == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RoundConstraintLayout, and another root
            // class throws ClassCastException.
            return new DialogCmDraftBinding((RoundConstraintLayout) rootView, btnCancel, btnsure, tvTest);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
