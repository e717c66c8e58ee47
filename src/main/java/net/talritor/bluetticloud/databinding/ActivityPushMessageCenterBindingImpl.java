/*
 * Fills the push-message-center binding. mapBindings collects six views into slots fixed by the
 * static id table. Five go to the superclass fields, and the root LinearLayout in slot 0 is kept
 * privately. The dirty flag only records that a rebind is pending, since no variables or
 * observable fields are bound, and executeBindings clears it without applying anything.
 */
package net.talritor.bluetticloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public class ActivityPushMessageCenterBindingImpl extends ActivityPushMessageCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids take slots 1 to 5, and slot 0 is the root, giving the count of 6 passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headTopView, 1);
        sViewsWithIds.put(R.id.view_empty_data, 2);
        sViewsWithIds.put(R.id.iv_empty, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_push_message, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPushMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPushMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3], the view with id iv_empty, is the second argument because it fills ivEmpty;
        // the order follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout) bindings[4]
            , (net.talritor.bluetticloud.widget.swipe.SwipeMenuRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and asks for the first rebind.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock used by invalidateAll, so hasPendingBindings returns
        // false until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Any nonzero value makes hasPendingBindings return true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
