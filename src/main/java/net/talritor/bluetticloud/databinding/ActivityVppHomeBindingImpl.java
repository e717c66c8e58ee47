/*
 * Binds the join-screen layout by mapping its root ConstraintLayout and ten id'd views, such as
 * the input fields, range layout, agreement check and join button, into typed fields. mapBindings
 * fills an eleven-slot array from the id table, the private constructor casts each slot into the
 * superclass's field order, and invalidateAll then schedules a rebind. With no variables to apply,
 * a rebind only resets the dirty flag.
 */
package net.talritor.bluetticloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public class ActivityVppHomeBindingImpl extends ActivityVppHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers 1 to 10 index the array that mapBindings returns; 0 stays free for the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.headTopView, 1);
    sViewsWithIds.put(R.id.ll_top, 2);
    sViewsWithIds.put(R.id.item_choose_address, 3);
    sViewsWithIds.put(R.id.et_account, 4);
    sViewsWithIds.put(R.id.item_choose_device, 5);
    sViewsWithIds.put(R.id.pro_percent, 6);
    sViewsWithIds.put(R.id.et_traiffId, 7);
    sViewsWithIds.put(R.id.cl_bottom, 8);
    sViewsWithIds.put(R.id.tv_agreement, 9);
    sViewsWithIds.put(R.id.btn_join, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityVppHomeBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots cover the ten id'd views and the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityVppHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order must match the superclass parameters: bindings[10] (btn_join) is first, and
    // bindings[8] (cl_bottom) is cast to ConstraintLayout because clBottom comes second.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[4]
        , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[7]
        , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
        , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[3]
        , (net.talritor.bluetticloud.widget.edittext.EditTextWithTitle) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout) bindings[6]
        , (android.widget.CheckedTextView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the layout put on the root, now that the root is held in a field.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the rebind is requested only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the one flag this binding uses; any nonzero value means a rebind is pending.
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
    // Returns true for any id without storing anything, since the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag under the lock; no view is touched.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
