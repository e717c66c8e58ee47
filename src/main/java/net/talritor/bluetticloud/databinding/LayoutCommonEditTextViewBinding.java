/*
 * Gives typed access to a reusable edit-text row: an editable field, left and right icons, and a
 * text view. Both inflate overloads end in bind, which resolves the four children by id in order
 * and returns a holder only when every one is found. The first absent id becomes a
 * NullPointerException naming that resource, so callers can rely on every field being non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class LayoutCommonEditTextViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * edtContent and tvContent are both present on every bound instance; nothing here chooses
     * which one is shown.
     */
    public final AppCompatEditText edtContent;

    public final ImageView ivLeftIcon;

    public final ImageView ivRightIcon;

    public final AppCompatTextView tvContent;

    private LayoutCommonEditTextViewBinding(ConstraintLayout rootView,
            AppCompatEditText edtContent, ImageView ivLeftIcon, ImageView ivRightIcon,
            AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.edtContent = edtContent;
        this.ivLeftIcon = ivLeftIcon;
        this.ivRightIcon = ivRightIcon;
        this.tvContent = tvContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutCommonEditTextViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCommonEditTextViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.layout_common_edit_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCommonEditTextViewBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Checked first, so a layout missing all four children reports only edt_content.
            id = R.id.edt_content;
            AppCompatEditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.iv_left_icon;
            ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftIcon == null) {
                break missingId;
            }

            id = R.id.iv_right_icon;
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Assumes a ConstraintLayout root; any other root type throws ClassCastException here.
            return new LayoutCommonEditTextViewBinding((ConstraintLayout) rootView, edtContent,
                    ivLeftIcon, ivRightIcon, tvContent);
        }
        // For example, if ivLeftIcon is found but iv_right_icon is not, id is R.id.iv_right_icon
        // and its name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
