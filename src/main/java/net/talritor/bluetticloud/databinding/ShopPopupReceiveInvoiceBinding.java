/*
 * Binds the invoice popup layout, whose root view is itself the single EditTextWithTitle field.
 * Unlike the other bindings, bind performs no child lookup. It checks the root for null, casts it,
 * and uses that same object both as the root and as edtInvoiceName.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class ShopPopupReceiveInvoiceBinding implements ViewBinding {
    @NonNull
    private final EditTextWithTitle rootView;

    @NonNull
    public final EditTextWithTitle edtInvoiceName;

    private ShopPopupReceiveInvoiceBinding(@NonNull EditTextWithTitle rootView,
            @NonNull EditTextWithTitle edtInvoiceName) {
        this.rootView = rootView;
        this.edtInvoiceName = edtInvoiceName;
    }

    @Override
    @NonNull
    public EditTextWithTitle getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopPopupReceiveInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopPopupReceiveInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shop_popup_receive_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopPopupReceiveInvoiceBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation and is not enforced at run time, so this explicit check
        // makes a null root fail with a named NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the field, so edtInvoiceName and getRoot() return the same object. A root
        // that is not an EditTextWithTitle throws ClassCastException here.
        EditTextWithTitle edtInvoiceName = (EditTextWithTitle) rootView;

        return new ShopPopupReceiveInvoiceBinding((EditTextWithTitle) rootView, edtInvoiceName);
    }
}
