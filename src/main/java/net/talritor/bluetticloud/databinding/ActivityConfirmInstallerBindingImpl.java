/*
 * Concrete binding for activity_confirm_installer. A static table maps sixteen view ids to slots 1
 * to 16 of an array, with slot 0 holding the root ConstraintLayout. The private constructor casts
 * each slot and passes it to the parent constructor in parameter order. The layout has no
 * variables or observed fields, so the only state is a dirty flag: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it. Every access to the flag is made
 * under synchronized(this).
 */
package net.talritor.bluetticloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public class ActivityConfirmInstallerBindingImpl extends ActivityConfirmInstallerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers are the array indexes used in the private constructor. For example,
        // R.id.tv_user_name fills slot 5, which becomes the last argument, tvUserName, and
        // R.id.btn_confirm_info fills slot 16, which becomes the first argument.
        sViewsWithIds.put(R.id.headTopView, 1);
        sViewsWithIds.put(R.id.tv_apply_info, 2);
        sViewsWithIds.put(R.id.ll_install_apply_info, 3);
        sViewsWithIds.put(R.id.tv_country_name, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_email, 7);
        sViewsWithIds.put(R.id.tv_telephone, 8);
        sViewsWithIds.put(R.id.ll_install_order, 9);
        sViewsWithIds.put(R.id.tv_orders_number, 10);
        sViewsWithIds.put(R.id.ll_apply_install_status, 11);
        sViewsWithIds.put(R.id.iv_device_cover, 12);
        sViewsWithIds.put(R.id.tv_device_model, 13);
        sViewsWithIds.put(R.id.tv_apply_time, 14);
        sViewsWithIds.put(R.id.tv_sn, 15);
        sViewsWithIds.put(R.id.btn_confirm_info, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConfirmInstallerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the sixteen ids in the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmInstallerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches onFieldChange always returning false, since no observable field is
        // registered. The slot indexes jump around because the arguments follow the parent's
        // parameter order, not the table order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root itself, which must be a ConstraintLayout or this cast throws.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty, so a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any non-zero value means bindings are pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so the id and value are not stored anywhere.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view, since the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
