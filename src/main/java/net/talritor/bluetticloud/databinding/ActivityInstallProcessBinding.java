/*
 * Holds final references to the views of the activity_install_process layout and provides static
 * entry points that inflate that layout or attach to an existing view through the data binding
 * library. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. A subclass such as ActivityInstallProcessBindingImpl locates the
 * views and supplies them through the protected constructor, after which callers reach each view
 * directly as a field.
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

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityInstallProcessBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton customerSign;

    @NonNull
    public final AppCompatButton finished;

    @NonNull
    public final HeadTopView headTopView;

    @NonNull
    public final ShapeableImageView ivSigned;

    @NonNull
    public final LinearLayout llBottomEnd;

    @NonNull
    public final LinearLayout llBottomStart;

    @NonNull
    public final LinearLayout llReturnReason;

    @NonNull
    public final LinearLayout llSigned;

    @NonNull
    public final AppCompatButton resign;

    @NonNull
    public final RecyclerView rvQuestion;

    @NonNull
    public final AppCompatButton saveTemp;

    @NonNull
    public final TextView tvReasonTips;

    /**
     * Receives views that the subclass has already located and stores each one in a final field,
     * so the references stay fixed for the life of the binding; _localFieldCount goes to
     * ViewDataBinding, which sizes its tracking of observable fields from it.
     */
    protected ActivityInstallProcessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton customerSign, AppCompatButton finished,
            HeadTopView headTopView, ShapeableImageView ivSigned, LinearLayout llBottomEnd,
            LinearLayout llBottomStart, LinearLayout llReturnReason, LinearLayout llSigned,
            AppCompatButton resign, RecyclerView rvQuestion, AppCompatButton saveTemp,
            TextView tvReasonTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customerSign = customerSign;
        this.finished = finished;
        this.headTopView = headTopView;
        this.ivSigned = ivSigned;
        this.llBottomEnd = llBottomEnd;
        this.llBottomStart = llBottomStart;
        this.llReturnReason = llReturnReason;
        this.llSigned = llSigned;
        this.resign = resign;
        this.rvQuestion = rvQuestion;
        this.saveTemp = saveTemp;
        this.tvReasonTips = tvReasonTips;
    }

    @NonNull
    public static ActivityInstallProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, which stays null unless one was installed with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInstallProcessBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // A null parent with attachToRoot false gives a detached root whose layout params are not
        // resolved against any parent, so the caller must place it, for example as the activity
        // content view.
        return ViewDataBinding.<ActivityInstallProcessBinding>inflateInternal(inflater, R.layout.activity_install_process, null, false, component);
    }

    @NonNull
    public static ActivityInstallProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same default-component fallback as the single-argument inflate, but the parent and
        // attach flag reach the inflater unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInstallProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated layout is added to root, so root must then be
        // non-null.
        return ViewDataBinding.<ActivityInstallProcessBinding>inflateInternal(inflater, R.layout.activity_install_process, root, attachToRoot, component);
    }

    public static ActivityInstallProcessBinding bind(@NonNull View view) {
        // Binds to a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInstallProcessBinding bind(@NonNull View view, Object component) {
        // ViewDataBinding's static bind looks up the binding class for the layout id; the cast
        // only holds if the view was inflated from activity_install_process.
        return (ActivityInstallProcessBinding)bind(component, view, R.layout.activity_install_process);
    }
}
