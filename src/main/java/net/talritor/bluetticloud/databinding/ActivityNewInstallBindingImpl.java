/*
 * Binds the new-install activity layout to its view fields through the data binding runtime, with
 * no variables and no observable fields. The static table gives each layout id a slot in the
 * bindings array that mapBindings fills, and the private constructor casts each slot into the
 * superclass fields in a fixed order. One dirty-flag long tracks whether a rebind is pending:
 * construction sets it to 1 and requests a rebind, and executeBindings clears it to 0 without
 * touching any view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.talritor.bluetticloud.R;

public class ActivityNewInstallBindingImpl extends ActivityNewInstallBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to its slot in the bindings array; slot 0 is kept for the root view,
        // which has no entry here, so the slots run from 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headTopView, 1);
        sViewsWithIds.put(R.id.kvv_customer, 2);
        sViewsWithIds.put(R.id.kvv_connect, 3);
        sViewsWithIds.put(R.id.cl_device_set, 4);
        sViewsWithIds.put(R.id.kvv_device_set, 5);
        sViewsWithIds.put(R.id.rv_device_set, 6);
        sViewsWithIds.put(R.id.cl_firmware_detection, 7);
        sViewsWithIds.put(R.id.kvv_firmware_detection, 8);
        sViewsWithIds.put(R.id.rv_firmware_detection, 9);
        sViewsWithIds.put(R.id.kvv_guide, 10);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityNewInstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers the root in slot 0 plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewInstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange always returns
        // false. Each cast slot must line up with the superclass parameter order; for example,
        // slot 4 is passed first.
        super(bindingComponent, root, 0
            , (net.talritor.bluetticloud.widget.RoundCornerConstraintLayout) bindings[4]
            , (net.talritor.bluetticloud.widget.RoundCornerConstraintLayout) bindings[7]
            , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[3]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[2]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[5]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[8]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag the layout left on the root, then setRootTag stores this binding on the
        // root view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used here; requestRebind then schedules executeBindings,
                // which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the only effect is to reset the flags so that
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value lasts only until the constructor body runs invalidateAll, which
     * sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
