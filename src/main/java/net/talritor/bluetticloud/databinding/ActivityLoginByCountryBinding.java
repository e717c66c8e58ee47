/*
 * Exposes the views of activity_login_by_country, a confirm button, a country icon and row, a
 * HeadTopView title bar and two TextViews, as final fields. Callers get an instance from inflate
 * or bind; the overloads without a component use DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which pass the layout id to ViewDataBinding. A subclass locates the
 * views and supplies them through the protected constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityLoginByCountryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final LinearLayout llCountry;

    @NonNull
    public final HeadTopView titleBar;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCountry;

    /**
     * Assigns each located view to its field once; _localFieldCount is passed to ViewDataBinding,
     * which uses it to size its observable-field tracking.
     */
    protected ActivityLoginByCountryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnConfirm, ImageView ivCountry,
            LinearLayout llCountry, HeadTopView titleBar, TextView tvCode, TextView tvCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivCountry = ivCountry;
        this.llCountry = llCountry;
        this.titleBar = titleBar;
        this.tvCode = tvCode;
        this.tvCountry = tvCountry;
    }

    @NonNull
    public static ActivityLoginByCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless the app set one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginByCountryBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // No parent and no attachment, so the root's layout params are not resolved until the
        // caller places it.
        return ViewDataBinding.<ActivityLoginByCountryBinding>inflateInternal(inflater, R.layout.activity_login_by_country, null, false, component);
    }

    @NonNull
    public static ActivityLoginByCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent and attach flag are forwarded unchanged together with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginByCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot true adds the inflated layout to root, so root must then be non-null.
        return ViewDataBinding.<ActivityLoginByCountryBinding>inflateInternal(inflater, R.layout.activity_login_by_country, root, attachToRoot, component);
    }

    public static ActivityLoginByCountryBinding bind(@NonNull View view) {
        // For a view tree that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginByCountryBinding bind(@NonNull View view, Object component) {
        // ViewDataBinding resolves the binding class from the layout id; the cast assumes the view
        // came from activity_login_by_country.
        return (ActivityLoginByCountryBinding)bind(component, view, R.layout.activity_login_by_country);
    }
}
