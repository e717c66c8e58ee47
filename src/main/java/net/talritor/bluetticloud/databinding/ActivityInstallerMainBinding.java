/*
 * Gives typed access to the three views of activity_installer_main: a HeadTopView, a
 * BottomNavigationView and a ViewPager2. The inflate and bind overloads that take no component
 * argument substitute DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding. A subclass fills the three final fields
 * through the protected constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityInstallerMainBinding extends ViewDataBinding {

    @NonNull
    public final HeadTopView headTopView;

    @NonNull
    public final BottomNavigationView mainBottomNavView;

    @NonNull
    public final ViewPager2 mainViewpager;

    /**
     * Each view is stored once in a final field; the count argument tells ViewDataBinding how many
     * observable fields the subclass tracks.
     */
    protected ActivityInstallerMainBinding(Object _bindingComponent, View _root,
            int _localFieldCount, HeadTopView headTopView, BottomNavigationView mainBottomNavView,
            ViewPager2 mainViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headTopView = headTopView;
        this.mainBottomNavView = mainBottomNavView;
        this.mainViewpager = mainViewpager;
    }

    @NonNull
    public static ActivityInstallerMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component, which stays null unless one was installed globally.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInstallerMainBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and no attachment, so the caller decides where the root goes.
        return ViewDataBinding.<ActivityInstallerMainBinding>inflateInternal(inflater, R.layout.activity_installer_main, null, false, component);
    }

    @NonNull
    public static ActivityInstallerMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInstallerMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the result is added to root, which therefore must not be null.
        return ViewDataBinding.<ActivityInstallerMainBinding>inflateInternal(inflater, R.layout.activity_installer_main, root, attachToRoot, component);
    }

    public static ActivityInstallerMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInstallerMainBinding bind(@NonNull View view, Object component) {
        // The cast assumes the view tree came from activity_installer_main; ViewDataBinding
        // resolves the binding class by that layout id.
        return (ActivityInstallerMainBinding)bind(component, view, R.layout.activity_installer_main);
    }
}
