/*
 * Concrete binding for activity_install_order: the constructor walks the tree once with
 * mapBindings, casts eight id-tagged views into the parent's fields and keeps the root
 * ConstraintLayout. With no variables or observed fields, binding reduces to a dirty-flag
 * handshake. invalidateAll sets bit 0x1 and requests a rebind, and hasPendingBindings reports true
 * until executeBindings clears the flags.
 */
package net.talritor.bluetticloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public class ActivityInstallOrderBindingImpl extends ActivityInstallOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot, with slot 0 for the root; for example, gen_qrcode at slot 8
        // is read back as bindings[8] and cast to AppCompatButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headTopView, 1);
        sViewsWithIds.put(R.id.item_choose_country, 2);
        sViewsWithIds.put(R.id.item_device_serial, 3);
        sViewsWithIds.put(R.id.tv_sn_tips, 4);
        sViewsWithIds.put(R.id.item_device_model, 5);
        sViewsWithIds.put(R.id.item_install_user, 6);
        sViewsWithIds.put(R.id.gen_code, 7);
        sViewsWithIds.put(R.id.gen_qrcode, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInstallOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInstallOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields, which is why onFieldChange
        // below never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[2]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[5]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[3]
            , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass; until it runs, hasPendingBindings returns
        // true.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, under the same lock as invalidateAll, because no expressions are
     * bound.
     */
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
