/*
 * Concrete binding for the electricity price details setting layout. It declares no variables or
 * observable fields, so its only work is mapping fourteen views with IDs into the base class
 * fields. mapBindings walks the inflated tree once and fills a fifteen-slot array: slot 0 is the
 * root and slots 1 to 14 follow sViewsWithIds. The constructor then casts each slot to its field
 * type. The dirty-flag methods keep the rebind protocol, but executeBindings has nothing to apply
 * and only clears the flag.
 */
package net.talritor.bluetticloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public class LayoutElectricityPriceDetailsSettingBindingImpl extends LayoutElectricityPriceDetailsSettingBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve through this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. For example, R.id.btn_confirm goes
        // to slot 14, which the constructor reads as btnConfirm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_fixed_power_factor, 3);
        sViewsWithIds.put(R.id.kvv_electricity_price_import, 4);
        sViewsWithIds.put(R.id.kvv_electricity_price_export, 5);
        sViewsWithIds.put(R.id.ll_valley_high, 6);
        sViewsWithIds.put(R.id.kvv_valley_high_time, 7);
        sViewsWithIds.put(R.id.kvv_valley_high_import, 8);
        sViewsWithIds.put(R.id.kvv_valley_high_export, 9);
        sViewsWithIds.put(R.id.ll_valley_low, 10);
        sViewsWithIds.put(R.id.kvv_valley_low_time, 11);
        sViewsWithIds.put(R.id.kvv_valley_low_import, 12);
        sViewsWithIds.put(R.id.kvv_valley_low_export, 13);
        sViewsWithIds.put(R.id.btn_confirm, 14);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public LayoutElectricityPriceDetailsSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: one root slot plus the fourteen IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutElectricityPriceDetailsSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, consistent with onFieldChange never reporting a change.
        // The slot order here follows the base constructor's parameters, not the numbering in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[14]
            , (KeyValueVerticalView) bindings[5]
            , (KeyValueVerticalView) bindings[4]
            , (KeyValueVerticalView) bindings[9]
            , (KeyValueVerticalView) bindings[8]
            , (KeyValueVerticalView) bindings[7]
            , (KeyValueVerticalView) bindings[13]
            , (KeyValueVerticalView) bindings[12]
            , (KeyValueVerticalView) bindings[11]
            , (LinearLayoutCompat) bindings[3]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[10]
            , (HeadTopView) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 holds the root view, which must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag left on the root view. setRootTag then stores this binding on root so it
        // can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs before the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is only one dirty state to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and nothing is stored, so callers always get true.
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
            // The flag is cleared under the same lock that invalidateAll and hasPendingBindings
            // use for this field. No binding expressions follow because none exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
