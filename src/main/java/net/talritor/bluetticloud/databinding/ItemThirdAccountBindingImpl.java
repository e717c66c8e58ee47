/*
 * Builds the concrete binding for item_third_account from a slot array filled by mapBindings. Ids
 * map to slots 1 and 2, and the root LinearLayout in slot 0 doubles as llEmail. A dirty flag set
 * by invalidateAll and cleared by executeBindings reports whether a rebind is pending. No
 * variables or observed fields exist, so binding has nothing else to update.
 */
package net.talritor.bluetticloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public class ItemThirdAccountBindingImpl extends ItemThirdAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo_tag, 1);
        sViewsWithIds.put(R.id.kvv_account, 2);
    }

    public ItemThirdAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0 and the two id-mapped views in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemThirdAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] is passed as llEmail, so llEmail and the root view are the same
        // object.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's view tag before setRootTag attaches this binding to the root view.
        this.llEmail.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock, so hasPendingBindings on another thread sees a
        // consistent value.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables, executing bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
