/*
 * Concrete binding for FragmentSopServiceSelectInstallerBinding: the public constructor walks the
 * view tree into a nine-slot array using the id table, and the private constructor casts each slot
 * into the parent's fields. With no variables or observed fields, rebinding reduces to one dirty
 * bit that invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package net.talritor.bluetticloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.talritor.bluetticloud.R;

public class FragmentSopServiceSelectInstallerBindingImpl extends FragmentSopServiceSelectInstallerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so the eight ids take slots 1 to 8 and the array size is 9;
        // an id added here needs a larger size and a matching constructor argument.
        sViewsWithIds.put(R.id.ll_has_installer, 1);
        sViewsWithIds.put(R.id.rv_select_installer, 2);
        sViewsWithIds.put(R.id.ll_no_installer, 3);
        sViewsWithIds.put(R.id.view_empty, 4);
        sViewsWithIds.put(R.id.tv_country_name, 5);
        sViewsWithIds.put(R.id.rv_contact_phone, 6);
        sViewsWithIds.put(R.id.rv_contact_email, 7);
        sViewsWithIds.put(R.id.apply_install, 8);
    }

    public FragmentSopServiceSelectInstallerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSopServiceSelectInstallerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's argument order: for example, rv_contact_email sits
        // in slot 7 but is the fifth argument, so it lands in rvContactEmail; swapping slots 6 and
        // 7 would still compile.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (net.talritor.bluetticloud.widget.CustomSwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (net.talritor.bluetticloud.widget.PlaceHolderView) bindings[4]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the one flag mapped below, replacing the all-ones initial
                // value; requestRebind then schedules executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
