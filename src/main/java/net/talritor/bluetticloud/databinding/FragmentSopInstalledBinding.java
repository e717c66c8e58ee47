/*
 * Holds typed references to the three named views of the fragment_sop_installed layout and offers
 * static ways to create them. The inflate overloads inflate that layout through the data binding
 * library, and the bind overloads wrap a view that is already inflated. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class FragmentSopInstalledBinding extends ViewDataBinding {

    /**
     * Final fields are set once by the constructor from the subclass's mapped views and cannot be
     * repointed afterwards.
     */
    public final CustomSwipeRefreshLayout refreshLayout;
    public final RecyclerView rvInstalled;
    public final PlaceHolderView viewEmpty;

    protected FragmentSopInstalledBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomSwipeRefreshLayout refreshLayout, RecyclerView rvInstalled,
        PlaceHolderView viewEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvInstalled = rvInstalled;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public static FragmentSopInstalledBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Passes the default component so callers need not supply one; root gives the inflated
        // view its layout parameters, and attachToRoot decides whether the view is also added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSopInstalledBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSopInstalledBinding>inflateInternal(inflater, R.layout.fragment_sop_installed, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSopInstalledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSopInstalledBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the result is not attached and gets no parent layout
        // parameters.
        return ViewDataBinding.<FragmentSopInstalledBinding>inflateInternal(inflater, R.layout.fragment_sop_installed, null, false, component);
    }

    public static FragmentSopInstalledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSopInstalledBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding produced for this layout id is of this type.
        return (FragmentSopInstalledBinding)bind(component, view, R.layout.fragment_sop_installed);
    }
}
