/*
 * Binds the dialog_edit_common layout to typed fields for a title, a ClearEditText input, a button
 * row and two RoundTextView buttons. The inflate overloads create the view tree and hand it to
 * bind. bind resolves the five children in order and builds the holder only when all of them are
 * found. If one is missing, bind throws a NullPointerException naming it. The root must be a
 * FrameLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.ClearEditText;
import net.talritor.lib_common_ui.textview.RoundTextView;

/**
 * Instances come only from bind, so each field refers to a view that bind has already found.
 */
public final class DialogEditCommonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundTextView btnNegative;

    @NonNull
    public final RoundTextView btnPositive;

    /**
     * The input field's type is ClearEditText, so the layout's edtValue view must be that class or
     * a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ClearEditText edtValue;

    @NonNull
    public final ConstraintLayout lyButton;

    @NonNull
    public final TextView tvTitle;

    private DialogEditCommonBinding(@NonNull FrameLayout rootView, @NonNull RoundTextView btnNegative,
            @NonNull RoundTextView btnPositive, @NonNull ClearEditText edtValue, @NonNull ConstraintLayout lyButton,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.edtValue = edtValue;
        this.lyButton = lyButton;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the caller adds getRoot() wherever
        // it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to derive layout params. Attaching is done separately, and a
        // true attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.dialog_edit_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditCommonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each null lookup breaks out of the labelled block with id set to the view that was not
        // found. Lookups stop at the first miss, so later ids are not checked.
        missingId: {
            id = R.id.btn_negative;
            RoundTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            RoundTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            // The ids mix camelCase (edtValue, tvTitle) and snake_case (btn_negative, ly_button).
            // Each must match the layout exactly, or the lookup returns null.
            id = R.id.edtValue;
            ClearEditText edtValue = ViewBindings.findChildViewById(rootView, id);
            if (edtValue == null) {
                break missingId;
            }

            id = R.id.ly_button;
            ConstraintLayout lyButton = ViewBindings.findChildViewById(rootView, id);
            if (lyButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast requires a FrameLayout root.
            return new DialogEditCommonBinding((FrameLayout) rootView, btnNegative, btnPositive, edtValue, lyButton,
                    tvTitle);
        }
        // getResourceName turns the remembered id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
