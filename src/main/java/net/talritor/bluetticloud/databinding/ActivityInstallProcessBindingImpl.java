/*
 * Concrete binding for activity_install_process that finds the twelve views carrying ids plus the
 * root ConstraintLayout and hands them to ActivityInstallProcessBinding. A static table maps each
 * id to a slot index, mapBindings fills a 13-slot array by walking the root, and the private
 * constructor casts each slot to its field type. The layout declares no variables and observes no
 * fields, so the dirty-flag cycle tracks a single bit: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package net.talritor.bluetticloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public class ActivityInstallProcessBindingImpl extends ActivityInstallProcessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids are numbered from 1; each number must match the
        // bindings[] index the private constructor reads, e.g. R.id.customer_sign goes to slot 9,
        // which becomes the customerSign argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headTopView, 1);
        sViewsWithIds.put(R.id.ll_return_reason, 2);
        sViewsWithIds.put(R.id.tv_reason_tips, 3);
        sViewsWithIds.put(R.id.ll_signed, 4);
        sViewsWithIds.put(R.id.iv_signed, 5);
        sViewsWithIds.put(R.id.rv_question, 6);
        sViewsWithIds.put(R.id.ll_bottom_start, 7);
        sViewsWithIds.put(R.id.save_temp, 8);
        sViewsWithIds.put(R.id.customer_sign, 9);
        sViewsWithIds.put(R.id.ll_bottom_end, 10);
        sViewsWithIds.put(R.id.resign, 11);
        sViewsWithIds.put(R.id.finished, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInstallProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at index 0 plus the twelve mapped ids. sIncludes is null
        // because no included layouts are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInstallProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared because nothing is observed; arguments follow the
        // superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so a
        // later lookup of the binding from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as the mapping at the end of the class records.
                mDirtyFlags = 0x1L;
        }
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
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
