/*
 * Concrete vote-option binding. A static table maps seven view ids to slots 1 to 7 of the array
 * that mapBindings fills, and slot 0 is the root. The private constructor hands each slot to the
 * matching superclass field. After that it tracks only one dirty flag, and with no variables or
 * observed fields, a rebind just clears it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.talritor.bluetticloud.R;

public class ItemCommunityVoteOptionBindingImpl extends ItemCommunityVoteOptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id needs its own slot in the range 1 to 7: slot 0 is the root and the array has
        // eight slots, so a reused slot would make two ids compete for one view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_option, 1);
        sViewsWithIds.put(R.id.rl_other, 2);
        sViewsWithIds.put(R.id.ll_progress, 3);
        sViewsWithIds.put(R.id.item_progress, 4);
        sViewsWithIds.put(R.id.tv_percent, 5);
        sViewsWithIds.put(R.id.edt_other_content, 6);
        sViewsWithIds.put(R.id.tv_other_content, 7);
    }
    /**
     * -1 marks every bit dirty, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemCommunityVoteOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCommunityVoteOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table. For example, R.id.tv_percent maps to slot 5, so bindings[5]
        // becomes the last argument, tvPercent. Slot 0, the root, becomes llRoot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's plain tag, which mapBindings read; setRootTag then stores this binding
        // on the root.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; requestRebind schedules executeBindings to clear it.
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
        // Accepts any id by returning true and stores nothing.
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
            // Nothing is bound to the views, so resetting the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
