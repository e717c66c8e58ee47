/*
 * Holds typed references to nine views of the fragment_sop_service_select_installer layout,
 * including three RecyclerViews, two LinearLayouts, a refresh layout and a placeholder view, and
 * provides static factories for them. FragmentSopServiceSelectInstallerBindingImpl maps each view
 * by id and passes them to this constructor, which stores them in final fields. Factory overloads
 * without a component add the default component, and all paths reach the library with this one
 * layout id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.CustomSwipeRefreshLayout;
import net.talritor.bluetticloud.widget.PlaceHolderView;

public abstract class FragmentSopServiceSelectInstallerBinding extends ViewDataBinding {

    public final AppCompatButton applyInstall;
    public final LinearLayout llHasInstaller;
    public final LinearLayout llNoInstaller;
    public final CustomSwipeRefreshLayout refreshLayout;
    /**
     * Three RecyclerView fields share a type, so their constructor arguments must keep this order,
     * or each field would point at another list's view without any compile error.
     */
    public final RecyclerView rvContactEmail;
    public final RecyclerView rvContactPhone;
    public final RecyclerView rvSelectInstaller;
    public final TextView tvCountryName;
    public final PlaceHolderView viewEmpty;

    /**
     * Parameters follow alphabetical field order, not the slot order used by the subclass, which
     * reorders its mapped slots to match.
     */
    protected FragmentSopServiceSelectInstallerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton applyInstall, LinearLayout llHasInstaller,
        LinearLayout llNoInstaller, CustomSwipeRefreshLayout refreshLayout,
        RecyclerView rvContactEmail, RecyclerView rvContactPhone, RecyclerView rvSelectInstaller,
        TextView tvCountryName, PlaceHolderView viewEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyInstall = applyInstall;
        this.llHasInstaller = llHasInstaller;
        this.llNoInstaller = llNoInstaller;
        this.refreshLayout = refreshLayout;
        this.rvContactEmail = rvContactEmail;
        this.rvContactPhone = rvContactPhone;
        this.rvSelectInstaller = rvSelectInstaller;
        this.tvCountryName = tvCountryName;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public static FragmentSopServiceSelectInstallerBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; when attachToRoot is true, the view is added to
        // root, and when false, root only lends its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSopServiceSelectInstallerBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSopServiceSelectInstallerBinding>inflateInternal(inflater, R.layout.fragment_sop_service_select_installer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSopServiceSelectInstallerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSopServiceSelectInstallerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent yields a detached view with no parent layout parameters.
        return ViewDataBinding.<FragmentSopServiceSelectInstallerBinding>inflateInternal(inflater, R.layout.fragment_sop_service_select_installer, null, false, component);
    }

    public static FragmentSopServiceSelectInstallerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSopServiceSelectInstallerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Asks the library for the binding of this view under this layout id and narrows it to
        // this type.
        return (FragmentSopServiceSelectInstallerBinding)bind(component, view, R.layout.fragment_sop_service_select_installer);
    }
}
