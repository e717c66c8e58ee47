/*
 * Holds typed references to six views of the fragment_sop_service_basic_info layout, mixing
 * platform, AppCompat, ConstraintLayout and EditTextWithTitle types, and offers static factories
 * to get them. Inflate overloads create the views from the layout, and bind overloads attach to
 * views that already exist. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated variants that call the
 * library.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public abstract class FragmentSopServiceBasicInfoBinding extends ViewDataBinding {

    public final AppCompatButton btnNext;
    public final ConstraintLayout clInstallAddress;
    /**
     * Two fields share the EditTextWithTitle type, so their constructor positions can be swapped
     * without a compile error.
     */
    public final EditTextWithTitle itemInstallAddress;
    public final EditTextWithTitle itemInstallModel;
    public final TextView tvShippingAddress;
    public final AppCompatTextView tvShippingContact;

    /**
     * Arguments are assigned by position; tvShippingAddress is a plain TextView while
     * tvShippingContact is an AppCompatTextView, so a caller must pass each view in its declared
     * type.
     */
    protected FragmentSopServiceBasicInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnNext, ConstraintLayout clInstallAddress,
        EditTextWithTitle itemInstallAddress, EditTextWithTitle itemInstallModel,
        TextView tvShippingAddress, AppCompatTextView tvShippingContact) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.clInstallAddress = clInstallAddress;
        this.itemInstallAddress = itemInstallAddress;
        this.itemInstallModel = itemInstallModel;
        this.tvShippingAddress = tvShippingAddress;
        this.tvShippingContact = tvShippingContact;
    }

    @NonNull
    public static FragmentSopServiceBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root supplies layout parameters either way and
        // receives the view only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSopServiceBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSopServiceBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_sop_service_basic_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSopServiceBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSopServiceBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false returns a view with no parent.
        return ViewDataBinding.<FragmentSopServiceBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_sop_service_basic_info, null, false, component);
    }

    public static FragmentSopServiceBasicInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSopServiceBasicInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library resolves the binding for this view and layout id, and the result is cast to
        // this type.
        return (FragmentSopServiceBasicInfoBinding)bind(component, view, R.layout.fragment_sop_service_basic_info);
    }
}
