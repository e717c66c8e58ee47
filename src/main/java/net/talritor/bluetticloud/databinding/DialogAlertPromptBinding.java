/*
 * Binds the dialog_alert_prompt layout, which has a title, a message inside a scroll view, an
 * icon, a content container, one negative control and two positive buttons, to typed fields.
 * Inflation always ends in bind. bind looks up the eight children in a fixed order and constructs
 * the holder only if all of them resolve. If a lookup fails, bind throws a NullPointerException
 * that names the first missing id. The root must be a FrameLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * Every field is final and set once in the private constructor, so a returned binding never
 * changes which views it points at.
 */
public final class DialogAlertPromptBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Unlike the two positive controls, this one is typed as AppCompatTextView. The layout's
     * btn_negative must be that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView btnNegative;

    @NonNull
    public final AppCompatButton btnPositive;

    /**
     * A second positive button with its own id, btn_positive_2. Callers pick which positive button
     * to use, because bind requires both to exist.
     */
    @NonNull
    public final AppCompatButton btnPositive2;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final LinearLayout llContent;

    /**
     * This is the scroll container around the message. tvMessage is looked up separately, so
     * callers can reach the text without walking the scroll view's children.
     */
    @NonNull
    public final NestedScrollView scrollViewMessage;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private DialogAlertPromptBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnNegative,
            @NonNull AppCompatButton btnPositive, @NonNull AppCompatButton btnPositive2,
            @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llContent,
            @NonNull NestedScrollView scrollViewMessage, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.btnPositive2 = btnPositive2;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.scrollViewMessage = scrollViewMessage;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with a null parent and attach false, so the caller
        // must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can create matching layout params. Attaching
        // happens afterwards through addView, which fails if attachToParent is true while parent
        // is null.
        View root = inflater.inflate(R.layout.dialog_alert_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertPromptBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The lookup order decides which id gets reported. If both iv_icon and tv_title are
        // missing, the loop stops at iv_icon, the fourth lookup, and tv_title is never checked.
        missingId: {
            id = R.id.btn_negative;
            AppCompatTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.btn_positive_2;
            AppCompatButton btnPositive2 = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive2 == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.scroll_view_message;
            NestedScrollView scrollViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewMessage == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The FrameLayout cast fails
            // for any other root type.
            return new DialogAlertPromptBinding((FrameLayout) rootView, btnNegative, btnPositive, btnPositive2, ivIcon,
                    llContent, scrollViewMessage, tvMessage, tvTitle);
        }
        // id still holds the value of the lookup that broke out, and getResourceName turns it into
        // a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
