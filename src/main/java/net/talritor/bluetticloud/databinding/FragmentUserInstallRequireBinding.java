/*
 * Holds typed references to nineteen views of the fragment_user_install_require layout, from a
 * cancel button and image views through several LinearLayouts to a RecyclerView, many TextViews
 * and an AddressShowView, and offers static factories to obtain them. A subclass maps the inflated
 * views and passes them positionally to the constructor, which stores each in a final field.
 * Inflate overloads build the view tree from the layout, bind overloads wrap one already built,
 * and the component-less forms supply the default component.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.AddressShowView;

public abstract class FragmentUserInstallRequireBinding extends ViewDataBinding {

    public final AppCompatButton btnCancelInstall;
    public final ImageView ivDetailChange;
    public final ImageView ivModelImage;
    public final LinearLayout llApplyInstallStatus;
    public final LinearLayout llInstallApplyInfo;
    public final LinearLayout llInstallOrder;
    public final RelativeLayout rlDetail;
    public final RecyclerView rvQuestion;
    /**
     * Ten fields share the TextView type, so they are the easiest to mix up when editing the
     * constructor.
     */
    public final TextView tvAddress;
    public final TextView tvApplyInfo;
    public final TextView tvCountryName;
    public final TextView tvEmail;
    public final TextView tvModelName;
    public final TextView tvOrdersNumber;
    public final TextView tvPhone;
    public final TextView tvRequireTime;
    public final TextView tvStatus;
    public final TextView tvUserName;
    /**
     * AddressShowView comes from the settings view package, so this binding depends on that
     * package.
     */
    public final AddressShowView viewAddressInfo;

    /**
     * Nineteen arguments are taken by position in alphabetical field order; passing two same-typed
     * views in swapped places compiles and silently points fields at the wrong views.
     */
    protected FragmentUserInstallRequireBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnCancelInstall, ImageView ivDetailChange,
        ImageView ivModelImage, LinearLayout llApplyInstallStatus, LinearLayout llInstallApplyInfo,
        LinearLayout llInstallOrder, RelativeLayout rlDetail, RecyclerView rvQuestion,
        TextView tvAddress, TextView tvApplyInfo, TextView tvCountryName, TextView tvEmail,
        TextView tvModelName, TextView tvOrdersNumber, TextView tvPhone, TextView tvRequireTime,
        TextView tvStatus, TextView tvUserName, AddressShowView viewAddressInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelInstall = btnCancelInstall;
        this.ivDetailChange = ivDetailChange;
        this.ivModelImage = ivModelImage;
        this.llApplyInstallStatus = llApplyInstallStatus;
        this.llInstallApplyInfo = llInstallApplyInfo;
        this.llInstallOrder = llInstallOrder;
        this.rlDetail = rlDetail;
        this.rvQuestion = rvQuestion;
        this.tvAddress = tvAddress;
        this.tvApplyInfo = tvApplyInfo;
        this.tvCountryName = tvCountryName;
        this.tvEmail = tvEmail;
        this.tvModelName = tvModelName;
        this.tvOrdersNumber = tvOrdersNumber;
        this.tvPhone = tvPhone;
        this.tvRequireTime = tvRequireTime;
        this.tvStatus = tvStatus;
        this.tvUserName = tvUserName;
        this.viewAddressInfo = viewAddressInfo;
    }

    @NonNull
    public static FragmentUserInstallRequireBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root lends layout parameters and receives the view only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserInstallRequireBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate path builds the same view tree.
        return ViewDataBinding.<FragmentUserInstallRequireBinding>inflateInternal(inflater, R.layout.fragment_user_install_require, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserInstallRequireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserInstallRequireBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view comes back detached and the caller attaches it.
        return ViewDataBinding.<FragmentUserInstallRequireBinding>inflateInternal(inflater, R.layout.fragment_user_install_require, null, false, component);
    }

    public static FragmentUserInstallRequireBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserInstallRequireBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Asks the library for the binding tied to this view and layout id, then casts it to this
        // type.
        return (FragmentUserInstallRequireBinding)bind(component, view, R.layout.fragment_user_install_require);
    }
}
