/*
 * Gives typed access to the refresh layout, RecyclerView and placeholder of the
 * fragment_sop_installing layout. Both inflate paths and the bind path end in the library with
 * this layout id fixed. Each convenience overload only supplies the default component and, for the
 * one-argument inflate, a null parent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.CustomSwipeRefreshLayout;
import net.talritor.bluetticloud.widget.PlaceHolderView;

public abstract class FragmentSopInstallingBinding extends ViewDataBinding {

    public final CustomSwipeRefreshLayout refreshLayout;
    public final RecyclerView rvInstalling;
    public final PlaceHolderView viewEmpty;

    /**
     * The local field count goes straight to ViewDataBinding and sets how many observable fields a
     * subclass may watch.
     */
    protected FragmentSopInstallingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomSwipeRefreshLayout refreshLayout, RecyclerView rvInstalling,
        PlaceHolderView viewEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvInstalling = rvInstalling;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public static FragmentSopInstallingBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSopInstallingBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed Object and handed to the library unchanged; the layout id fixes
        // which layout resource is inflated.
        return ViewDataBinding.<FragmentSopInstallingBinding>inflateInternal(inflater, R.layout.fragment_sop_installing, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSopInstallingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSopInstallingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the view is returned detached, and the caller must add it to a
        // container.
        return ViewDataBinding.<FragmentSopInstallingBinding>inflateInternal(inflater, R.layout.fragment_sop_installing, null, false, component);
    }

    public static FragmentSopInstallingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSopInstallingBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view against this layout id and casts it to this
        // type.
        return (FragmentSopInstallingBinding)bind(component, view, R.layout.fragment_sop_installing);
    }
}
