/*
 * Supplies the views for the publish-vote binding. A static table gives each view id a slot,
 * mapBindings collects 18 views from the inflated tree in one pass, and the private constructor
 * passes them, cast, to the superclass fields. No variables or observable fields are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a pending-rebind
 * flag.
 */
package net.talritor.bluetticloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public class ActivityPublishVoteBindingImpl extends ActivityPublishVoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The 17 ids map to slots 1 to 17, and slot 0 holds the root, which is why 18 is passed to
     * mapBindings. Adding a view means a new slot here, a larger count and a matching cast below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.options_container, 3);
        sViewsWithIds.put(R.id.ll_add_options, 4);
        sViewsWithIds.put(R.id.btn_start_up, 5);
        sViewsWithIds.put(R.id.btn_forbid, 6);
        sViewsWithIds.put(R.id.tv_other_tips, 7);
        sViewsWithIds.put(R.id.btn_single, 8);
        sViewsWithIds.put(R.id.btn_multi, 9);
        sViewsWithIds.put(R.id.rl_more_select, 10);
        sViewsWithIds.put(R.id.multi_select_number, 11);
        sViewsWithIds.put(R.id.item_vote_time, 12);
        sViewsWithIds.put(R.id.ll_custom_date, 13);
        sViewsWithIds.put(R.id.tv_start_time_tag, 14);
        sViewsWithIds.put(R.id.tv_end_time_tag, 15);
        sViewsWithIds.put(R.id.item_vote_result, 16);
        sViewsWithIds.put(R.id.btn_confirm, 17);
    }

    public ActivityPublishVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPublishVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot numbers. bindings[17], the view
        // with id btn_confirm, becomes btnConfirm as the first argument, and bindings[6]
        // (btn_forbid) is the second. A wrong type fails with a ClassCastException when the
        // binding is built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[2]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[16]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the root's tag before setRootTag links root to this binding.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial value of mDirtyFlags with 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns true for every id and drops the value, because this binding keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so only the flag is reset, under the same lock that
        // invalidateAll and hasPendingBindings take.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * A nonzero value means a rebind is pending. The initializer runs after the superclass
     * constructor and before invalidateAll lowers the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
