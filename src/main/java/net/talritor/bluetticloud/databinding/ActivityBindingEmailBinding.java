/*
 * Abstract data binding for activity_binding_email exposing ten views: e-mail and captcha inputs,
 * the two get-captcha buttons, the country row, code labels and the bind button. The inflate and
 * bind overloads differ only in parent, attach flag and binding component, and all pass the layout
 * id to ViewDataBinding, which builds the concrete subclass that feeds the views into the
 * protected constructor in declared order.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

/**
 * Holds the e-mail, country and code views of R.layout.activity_binding_email, the page that binds
 * an e-mail to a social login.
 */
public abstract class ActivityBindingEmailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnBinding;

    @NonNull
    public final TextView btnGetCaptchaEmail;

    @NonNull
    public final TextView btnGetCaptchaPhone;

    @NonNull
    public final ConstraintLayout clCode;

    @NonNull
    public final AppCompatEditText editEmail;

    @NonNull
    public final EditText edtCaptcha;

    @NonNull
    public final LinearLayout llCountry;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvValidCode;

    /**
     * Argument order must match the slot order the subclass passes, since every view after
     * _localFieldCount is positional; swapping two TextView arguments would still compile but put
     * each view in the wrong field.
     */
    protected ActivityBindingEmailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnBinding, TextView btnGetCaptchaEmail,
            TextView btnGetCaptchaPhone, ConstraintLayout clCode, AppCompatEditText editEmail,
            EditText edtCaptcha, LinearLayout llCountry, TextView tvCode, TextView tvCountry,
            TextView tvValidCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBinding = btnBinding;
        this.btnGetCaptchaEmail = btnGetCaptchaEmail;
        this.btnGetCaptchaPhone = btnGetCaptchaPhone;
        this.clCode = clCode;
        this.editEmail = editEmail;
        this.edtCaptcha = edtCaptcha;
        this.llCountry = llCountry;
        this.tvCode = tvCode;
        this.tvCountry = tvCountry;
        this.tvValidCode = tvValidCode;
    }

    @NonNull
    public static ActivityBindingEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component, then to the overload that inflates
        // without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindingEmailBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and no attach, so the root carries no parent layout params.
        return ViewDataBinding.<ActivityBindingEmailBinding>inflateInternal(inflater, R.layout.activity_binding_email, null, false, component);
    }

    @NonNull
    public static ActivityBindingEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindingEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // When root is given it supplies the layout params, and the inflated view is added to it
        // only if attachToRoot is true.
        return ViewDataBinding.<ActivityBindingEmailBinding>inflateInternal(inflater, R.layout.activity_binding_email, root, attachToRoot, component);
    }

    public static ActivityBindingEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindingEmailBinding bind(@NonNull View view, Object component) {
        // Casts the binding ViewDataBinding builds for this layout id, so the view must come from
        // activity_binding_email.
        return (ActivityBindingEmailBinding)bind(component, view, R.layout.activity_binding_email);
    }
}
