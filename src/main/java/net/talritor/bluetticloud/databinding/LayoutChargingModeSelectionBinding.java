/*
 * Declares the typed view fields of a charging-mode selection layout built on the data binding
 * library instead of plain view binding. Instances come from ViewDataBinding: inflateInternal
 * creates the binding for the layout id, and the inherited bind(component, view, layoutId)
 * attaches one to an existing view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so every inflate or bind call ends in one of those two
 * routines. The overloads that take an explicit component are marked deprecated.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class LayoutChargingModeSelectionBinding extends ViewDataBinding{

    @NonNull
    public final AppCompatButton btnNegative;
    @NonNull
    public final AppCompatButton btnNoMore;
    @NonNull
    public final AppCompatButton btnPositive;
    @NonNull
    public final ImageFilterView ivType;
    @NonNull
    public final TextView tvContent;

    /**
     * Protected, so only subclasses construct it. _bindingComponent, _root and _localFieldCount go
     * straight to ViewDataBinding, and the five views are stored as given.
     */
    protected LayoutChargingModeSelectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnNegative, AppCompatButton btnNoMore,
        AppCompatButton btnPositive, ImageFilterView ivType, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnNoMore = btnNoMore;
        this.btnPositive = btnPositive;
        this.ivType = ivType;
        this.tvContent = tvContent;
    }

    @NonNull
    public static LayoutChargingModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Unlike the plain view-binding classes, attachToParent is passed straight to
        // inflateInternal instead of being handled here with addView.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutChargingModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent,
                                                             @Nullable Object component) {
        return (LayoutChargingModeSelectionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_charging_mode_selection, parent, attachToParent, component);
    }

    @NonNull
    public static LayoutChargingModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutChargingModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached.
        return (LayoutChargingModeSelectionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_charging_mode_selection, null, false, component);
    }

    public static LayoutChargingModeSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChargingModeSelectionBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // The cast assumes that the binding ViewDataBinding returns for this layout id is of this
        // type.
        return (LayoutChargingModeSelectionBinding) bind(component, view,
                R.layout.layout_charging_mode_selection);
    }
}
