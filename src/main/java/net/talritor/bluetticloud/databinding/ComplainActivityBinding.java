/*
 * Binds the complain_activity layout: a ConstraintLayout root holding a submit button, a plain
 * edit text, three EditTextWithTitle fields, a RecyclerView, two text views and a HeadTopView.
 * Either inflate overload builds the tree and passes it to bind. bind resolves the nine children
 * one at a time, keeping the id of the current lookup so that the first absent child is named in
 * the NullPointerException thrown after the labeled block. The constructor runs only once all nine
 * are found, so every public field of a returned binding is non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class ComplainActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final AppCompatEditText edtDesc;

    /**
     * EditTextWithTitle and HeadTopView are this app's own widget classes; bind requires the views
     * with these ids to be of those types or their subclasses.
     */
    @NonNull
    public final EditTextWithTitle edtEmail;

    @NonNull
    public final EditTextWithTitle edtName;

    @NonNull
    public final EditTextWithTitle edtPhone;

    /**
     * Only the reference is kept; any adapter or layout manager is set by the code using the
     * binding.
     */
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView tips;

    @NonNull
    public final HeadTopView titleBar;

    /**
     * Typed as AppCompatTextView, narrower than the TextView used for tips, so the tv_desc_title
     * view must be an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView tvDescTitle;

    private ComplainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubmit,
            @NonNull AppCompatEditText edtDesc, @NonNull EditTextWithTitle edtEmail,
            @NonNull EditTextWithTitle edtName, @NonNull EditTextWithTitle edtPhone,
            @NonNull RecyclerView rvImages, @NonNull TextView tips, @NonNull HeadTopView titleBar,
            @NonNull AppCompatTextView tvDescTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtDesc = edtDesc;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.rvImages = rvImages;
        this.tips = tips;
        this.titleBar = titleBar;
        this.tvDescTitle = tvDescTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComplainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComplainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only guides layout params here; when attachToParent is true it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.complain_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComplainActivityBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing child view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_submit;
            // The generic return type is inferred from this declaration, so a view with this id of
            // another type throws ClassCastException here rather than yielding null.
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_desc;
            AppCompatEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
            if (edtDesc == null) {
                break missingId;
            }

            id = R.id.edt_email;
            EditTextWithTitle edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edt_name;
            EditTextWithTitle edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            EditTextWithTitle edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.title_bar;
            HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_desc_title;
            AppCompatTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDescTitle == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ComplainActivityBinding((ConstraintLayout) rootView, btnSubmit, edtDesc, edtEmail, edtName,
                    edtPhone, rvImages, tips, titleBar, tvDescTitle);
        }
        // If, for example, edt_phone is missing, btn_submit through edt_name have already been
        // found, id holds R.id.edt_phone, and the remaining four are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
