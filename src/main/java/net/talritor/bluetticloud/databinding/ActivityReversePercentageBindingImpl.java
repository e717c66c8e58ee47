/*
 * Implements the reverse percentage binding for a layout that has no binding variables or
 * expressions. The constructor has mapBindings collect the root and the four views that have ids
 * into a five-slot array, and it wraps slot 1 in the included layout's own binding. It then marks
 * itself dirty so that a rebind is scheduled. With nothing to evaluate, executeBindings only
 * clears the dirty flag, while setVariable and onFieldChange store and watch nothing.
 */
package net.talritor.bluetticloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.talritor.bluetticloud.R;

public class ActivityReversePercentageBindingImpl extends ActivityReversePercentageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, which is why these ids use slots 1 to 4 and the array size is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_container, 1);
        sViewsWithIds.put(R.id.headTopView, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.srv_layout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityReversePercentageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so that the resolved views can be passed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReversePercentageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the include's root view, which is wrapped in its own binding; the field
        // gets null when that slot is empty.
        super(bindingComponent, root, 0
            , bindings[1] != null ? net.talritor.bluetticloud.databinding.LayoutBottomTextviewSwitchBinding.bind((View) bindings[1]) : null
            , (net.talritor.bluetticloud.widget.HeadTopView) bindings[2]
            , (net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This registers the binding with its root view.
        setRootTag(root);
        // Starts in the dirty state, so the first pass clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else can be marked dirty; this replaces the
                // initial -1L before any check reads the flags.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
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
        // Returns false because there are no observed fields, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; after it, hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
