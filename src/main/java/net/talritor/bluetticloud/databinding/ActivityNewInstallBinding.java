/*
 * Provides final references to the views of activity_new_install: two RoundCornerConstraintLayout
 * sections, a HeadTopView, five KeyValueVerticalView rows and two RecyclerViews. Instances come
 * from the static inflate and bind methods; those without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that hand the layout
 * id to ViewDataBinding. A subclass finds the views and passes them in through the protected
 * constructor, after which they are read as fields.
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
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.RoundCornerConstraintLayout;

/**
 * Abstract, so callers never construct it directly; the static methods return an instance of a
 * subclass typed as this class.
 */
public abstract class ActivityNewInstallBinding extends ViewDataBinding {

    @NonNull
    public final RoundCornerConstraintLayout clDeviceSet;

    @NonNull
    public final RoundCornerConstraintLayout clFirmwareDetection;

    @NonNull
    public final HeadTopView headTopView;

    @NonNull
    public final KeyValueVerticalView kvvConnect;

    @NonNull
    public final KeyValueVerticalView kvvCustomer;

    @NonNull
    public final KeyValueVerticalView kvvDeviceSet;

    @NonNull
    public final KeyValueVerticalView kvvFirmwareDetection;

    @NonNull
    public final KeyValueVerticalView kvvGuide;

    @NonNull
    public final RecyclerView rvDeviceSet;

    @NonNull
    public final RecyclerView rvFirmwareDetection;

    /**
     * Each argument is stored unchanged in the field of the same name; _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass watches.
     */
    protected ActivityNewInstallBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundCornerConstraintLayout clDeviceSet,
            RoundCornerConstraintLayout clFirmwareDetection, HeadTopView headTopView,
            KeyValueVerticalView kvvConnect, KeyValueVerticalView kvvCustomer,
            KeyValueVerticalView kvvDeviceSet, KeyValueVerticalView kvvFirmwareDetection,
            KeyValueVerticalView kvvGuide, RecyclerView rvDeviceSet,
            RecyclerView rvFirmwareDetection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDeviceSet = clDeviceSet;
        this.clFirmwareDetection = clFirmwareDetection;
        this.headTopView = headTopView;
        this.kvvConnect = kvvConnect;
        this.kvvCustomer = kvvCustomer;
        this.kvvDeviceSet = kvvDeviceSet;
        this.kvvFirmwareDetection = kvvFirmwareDetection;
        this.kvvGuide = kvvGuide;
        this.rvDeviceSet = rvDeviceSet;
        this.rvFirmwareDetection = rvFirmwareDetection;
    }

    @NonNull
    public static ActivityNewInstallBinding inflate(@NonNull LayoutInflater inflater) {
        // Substitutes the default component, which is null unless one was installed globally.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewInstallBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflates detached, with no parent to resolve layout params, and leaves placement to the
        // caller.
        return ViewDataBinding.<ActivityNewInstallBinding>inflateInternal(inflater, R.layout.activity_new_install, null, false, component);
    }

    @NonNull
    public static ActivityNewInstallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards parent and attach flag unchanged together with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewInstallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated layout is added to root, so root must not be null
        // in that case.
        return ViewDataBinding.<ActivityNewInstallBinding>inflateInternal(inflater, R.layout.activity_new_install, root, attachToRoot, component);
    }

    public static ActivityNewInstallBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists instead of inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewInstallBinding bind(@NonNull View view, Object component) {
        // ViewDataBinding looks up the binding class by layout id; the cast holds only for a view
        // inflated from activity_new_install.
        return (ActivityNewInstallBinding)bind(component, view, R.layout.activity_new_install);
    }
}
