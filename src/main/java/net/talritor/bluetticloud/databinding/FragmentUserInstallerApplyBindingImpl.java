/*
 * Connects the views of an inflated fragment layout to the typed fields of its parent binding
 * class. The static block assigns sixteen view ids to slots 1 to 16, mapBindings fills a
 * seventeen-slot array from the tree, and the private constructor casts each slot in the parent's
 * parameter order. The binding tracks one dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without updating any view.
 */
package net.talritor.bluetticloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public class FragmentUserInstallerApplyBindingImpl extends FragmentUserInstallerApplyBinding {

    /**
     * Left null, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout; for example btn_apply_other takes slot
        // 16, the last index the seventeen-slot array can hold.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_apply_install_status, 1);
        sViewsWithIds.put(R.id.iv_status_img, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_status_desc, 4);
        sViewsWithIds.put(R.id.rv_other_installer, 5);
        sViewsWithIds.put(R.id.ll_no_installer, 6);
        sViewsWithIds.put(R.id.view_empty, 7);
        sViewsWithIds.put(R.id.ll_connect, 8);
        sViewsWithIds.put(R.id.tv_country_name, 9);
        sViewsWithIds.put(R.id.rv_contact_phone, 10);
        sViewsWithIds.put(R.id.rv_contact_email, 11);
        sViewsWithIds.put(R.id.ll_confirm_status, 12);
        sViewsWithIds.put(R.id.apply_other, 13);
        sViewsWithIds.put(R.id.sure_installer, 14);
        sViewsWithIds.put(R.id.btn_confirm_installer, 15);
        sViewsWithIds.put(R.id.btn_apply_other, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserInstallerApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus the sixteen ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentUserInstallerApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed; the slot order here is 13, 16, 15, 2 and so on because
        // it follows the parent's parameter order rather than the table.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (net.talritor.bluetticloud.widget.PlaceHolderView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag after mapping, then setRootTag records this binding on the root
        // so later lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the dirty flag is set only after every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole flag word because flag 0 is the only one defined.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs and zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports success for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can schedule a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind pass has no expressions to evaluate, so it only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
