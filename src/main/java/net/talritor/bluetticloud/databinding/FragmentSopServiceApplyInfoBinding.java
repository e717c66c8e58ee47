/*
 * Exposes a next button and a question RecyclerView from the fragment_sop_service_apply_info
 * layout, with static factories that either inflate that layout or bind a view already built from
 * it. Each short overload fills in the default component and forwards to a longer one, so all
 * paths reach the library with the same layout id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;

public abstract class FragmentSopServiceApplyInfoBinding extends ViewDataBinding {

    public final AppCompatButton btnNext;
    public final RecyclerView rvQuestion;

    /**
     * Parameters arrive in field order; both fields are final, so a subclass must supply the views
     * here.
     */
    protected FragmentSopServiceApplyInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnNext, RecyclerView rvQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.rvQuestion = rvQuestion;
    }

    @NonNull
    public static FragmentSopServiceApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new view is added to root; when false, root is only used
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSopServiceApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSopServiceApplyInfoBinding>inflateInternal(inflater, R.layout.fragment_sop_service_apply_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSopServiceApplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSopServiceApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached with no parent, for callers that attach the view themselves.
        return ViewDataBinding.<FragmentSopServiceApplyInfoBinding>inflateInternal(inflater, R.layout.fragment_sop_service_apply_info, null, false, component);
    }

    public static FragmentSopServiceApplyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSopServiceApplyInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding to build for the view; the cast then
        // narrows the result.
        return (FragmentSopServiceApplyInfoBinding)bind(component, view, R.layout.fragment_sop_service_apply_info);
    }
}
