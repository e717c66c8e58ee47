/*
 * Binds the billing-address popup layout, rooted at a ConstraintLayout, to a back icon, a
 * RadioGroup and two RadioButtons. The inflate overloads produce the tree and delegate to bind.
 * bind finds all four children by ID before calling the private constructor, or throws a
 * NullPointerException naming the first one absent. Nothing in this class links the RadioButtons
 * to the RadioGroup; that relation comes from the layout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopPopupSelectBillingAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbNew;

    @NonNull
    public final RadioButton rbSameAsShippingAddress;

    private ShopPopupSelectBillingAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton rbNew, @NonNull RadioButton rbSameAsShippingAddress) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.radioGroup = radioGroup;
        this.rbNew = rbNew;
        this.rbSameAsShippingAddress = rbSameAsShippingAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopPopupSelectBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopPopupSelectBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so the root returned is always the layout's root. The
        // addView below attaches it when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.shop_popup_select_billing_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopPopupSelectBillingAddressBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup skips the constructor and lands on the throw; the labeled block
        // lets one error path serve all four lookups.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb_new;
            RadioButton rbNew = ViewBindings.findChildViewById(rootView, id);
            if (rbNew == null) {
                break missingId;
            }

            // Last of the four lookups, so this ID is only reported when iv_back, radio_group and
            // rb_new were all found.
            id = R.id.rb_same_as_shipping_address;
            RadioButton rbSameAsShippingAddress = ViewBindings.findChildViewById(rootView, id);
            if (rbSameAsShippingAddress == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException even though every child was found.
            return new ShopPopupSelectBillingAddressBinding((ConstraintLayout) rootView, ivBack,
                    radioGroup, rbNew, rbSameAsShippingAddress);
        }
        // Example: if rb_new is absent, id equals R.id.rb_new at this point, and the thrown
        // message ends with that ID's package:id/rb_new resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
