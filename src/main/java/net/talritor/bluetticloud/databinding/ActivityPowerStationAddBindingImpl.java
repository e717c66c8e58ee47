/*
 * Connects the power-station-add layout to its binding object. The static table gives each view id
 * a slot, mapBindings fills a 20-slot array from the inflated tree, and the private constructor
 * hands those views to the superclass fields. No variables or observable fields are bound, so the
 * dirty flag only records whether a rebind is pending. invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public class ActivityPowerStationAddBindingImpl extends ActivityPowerStationAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are indexes into the bindings array. Index 0 is left for the
     * root, so these 19 entries plus the root make the 20 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headTopView, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.tv_device_title, 3);
        sViewsWithIds.put(R.id.ll_device, 4);
        sViewsWithIds.put(R.id.tv_device_name, 5);
        sViewsWithIds.put(R.id.tv_sn, 6);
        sViewsWithIds.put(R.id.edt_first_name, 7);
        sViewsWithIds.put(R.id.edt_email, 8);
        sViewsWithIds.put(R.id.edt_phone, 9);
        sViewsWithIds.put(R.id.edt_country, 10);
        sViewsWithIds.put(R.id.cl_province, 11);
        sViewsWithIds.put(R.id.tv_province, 12);
        sViewsWithIds.put(R.id.edt_city, 13);
        sViewsWithIds.put(R.id.edt_street, 14);
        sViewsWithIds.put(R.id.edt_zip_code, 15);
        sViewsWithIds.put(R.id.edt_address1, 16);
        sViewsWithIds.put(R.id.item_date, 17);
        sViewsWithIds.put(R.id.cl_bottom, 18);
        sViewsWithIds.put(R.id.btn_save, 19);
    }

    public ActivityPowerStationAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array in which each view sits at the index
        // sViewsWithIds gives it; for example, the view with id btn_save sits at index 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPowerStationAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order:
        // bindings[19], the save button, comes first, and bindings[0], the root ConstraintLayout,
        // fills the third parameter, clContent. A wrong type here fails with a ClassCastException
        // when the binding is built. The 0 tells the base class there are no observable fields to
        // watch.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (net.talritor.bluetticloud.widget.edittext.NestedScrollEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[10]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[8]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[7]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the root view's tag, and setRootTag then associates this binding with root.
        this.clContent.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, lowering it to 0x1
        // before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock, so invalidateAll,
        // hasPendingBindings and executeBindings see one consistent value across threads.
        synchronized(this) {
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
        // Reports success for any id and keeps no reference to the value; nothing in this class
        // reads it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Binds nothing and only clears the flag, so hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1, and any
     * nonzero value counts as a pending rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
