/*
 * Concrete binding for the electricity-price settings layout. A static id table assigns sixteen
 * views to slots 1 to 16, mapBindings fills a 17-slot array with the root at slot 0, and the
 * constructor passes the slots to the parent in its field order. The ConstraintLayout root is kept
 * privately. The binding has no variables or observed fields, so the rebind cycle only clears the
 * dirty flag.
 */
package net.talritor.bluetticloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

@SuppressWarnings("unused")
public class FragmentSettingsElectricityPriceIndexBindingImpl extends FragmentSettingsElectricityPriceIndexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to its slot. For example, R.id.kvv_valley_low_export maps to 16, which
        // the constructor passes as kvvValleyLowExport.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.layout_fixed_power, 2);
        sViewsWithIds.put(R.id.item_fix_power_factor, 3);
        sViewsWithIds.put(R.id.kvv_electricity_price_import, 4);
        sViewsWithIds.put(R.id.space_between, 5);
        sViewsWithIds.put(R.id.kvv_electricity_price_export, 6);
        sViewsWithIds.put(R.id.layout_valley_power, 7);
        sViewsWithIds.put(R.id.item_valley_power_factor, 8);
        sViewsWithIds.put(R.id.ll_valley_high, 9);
        sViewsWithIds.put(R.id.tv_high_time, 10);
        sViewsWithIds.put(R.id.kvv_valley_high_import, 11);
        sViewsWithIds.put(R.id.kvv_valley_high_export, 12);
        sViewsWithIds.put(R.id.ll_valley_low, 13);
        sViewsWithIds.put(R.id.tv_low_time, 14);
        sViewsWithIds.put(R.id.kvv_valley_low_import, 15);
        sViewsWithIds.put(R.id.kvv_valley_low_export, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsElectricityPriceIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 covers the root in slot 0 plus the sixteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsElectricityPriceIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the parent's declared type. A slot whose view in the layout has a
        // different class fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (net.talritor.lib_common_ui.layout.SettingItemView) bindings[3]
            , (net.talritor.lib_common_ui.layout.SettingItemView) bindings[8]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[6]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[4]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[12]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[11]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[16]
            , (net.talritor.bluetticloud.widget.KeyValueVerticalView) bindings[15]
            , (net.talritor.bluetticloud.widget.RoundCornerConstraintLayout) bindings[2]
            , (net.talritor.bluetticloud.widget.RoundCornerConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.Space) bindings[5]
            , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the ConstraintLayout root, which is not in the id table and is kept only in
        // this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the initial pass so that hasPendingBindings reports pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit in place of the all-ones value from the field
                // initializer.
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
        // Any variable id is accepted and ignored, because this binding declares no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock as invalidateAll makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
