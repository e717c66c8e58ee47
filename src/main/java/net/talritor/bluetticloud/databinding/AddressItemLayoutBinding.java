/*
 * Binds the view tree of layout address_item_layout to typed fields: an edit image, six text views
 * for name, address and contact lines, and a plain view at view_is_default. bind looks up the
 * eight required children in alphabetical order of their ids and either builds the object or
 * throws naming the first one missing. The inflate overloads only produce a tree and call bind.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class AddressItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnAddressEdit;

    @NonNull
    public final TextView tvAddressDetail;

    @NonNull
    public final TextView tvContactEmail;

    @NonNull
    public final TextView tvContactPhone;

    @NonNull
    public final TextView tvLandline;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProvince;

    /**
     * Typed as View, so any class at this id is accepted, and callers can use only View methods on
     * it without a cast.
     */
    @NonNull
    public final View viewIsDefault;

    /**
     * Only bind calls this, after each of the eight lookups has returned a non-null view.
     */
    private AddressItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAddressEdit,
            @NonNull TextView tvAddressDetail, @NonNull TextView tvContactEmail, @NonNull TextView tvContactPhone,
            @NonNull TextView tvLandline, @NonNull TextView tvName, @NonNull TextView tvProvince,
            @NonNull View viewIsDefault) {
        this.rootView = rootView;
        this.btnAddressEdit = btnAddressEdit;
        this.tvAddressDetail = tvAddressDetail;
        this.tvContactEmail = tvContactEmail;
        this.tvContactPhone = tvContactPhone;
        this.tvLandline = tvLandline;
        this.tvName = tvName;
        this.tvProvince = tvProvince;
        this.viewIsDefault = viewIsDefault;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params and the inflater never attaches, so the return
        // value stays the item root, which bind needs.
        View root = inflater.inflate(R.layout.address_item_layout, parent, false);
        // With attachToParent true the root is added to parent as its last child; parent must then
        // be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out to the throw below, with id left at the id that failed.
        missingId: {
            id = R.id.btn_address_edit;
            ImageView btnAddressEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnAddressEdit == null) {
                break missingId;
            }

            id = R.id.tv_address_detail;
            TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDetail == null) {
                break missingId;
            }

            id = R.id.tv_contact_email;
            TextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvContactEmail == null) {
                break missingId;
            }

            id = R.id.tv_contact_phone;
            TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvContactPhone == null) {
                break missingId;
            }

            id = R.id.tv_landline;
            TextView tvLandline = ViewBindings.findChildViewById(rootView, id);
            if (tvLandline == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_province;
            TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
            if (tvProvince == null) {
                break missingId;
            }

            // Last lookup. For example, with all seven earlier views present but view_is_default
            // missing, id is R.id.view_is_default at the break and the message names it.
            id = R.id.view_is_default;
            View viewIsDefault = ViewBindings.findChildViewById(rootView, id);
            if (viewIsDefault == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws ClassCastException if bind is
            // called on a view whose top is another class.
            return new AddressItemLayoutBinding((ConstraintLayout) rootView, btnAddressEdit, tvAddressDetail,
                    tvContactEmail, tvContactPhone, tvLandline, tvName, tvProvince, viewIsDefault);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
