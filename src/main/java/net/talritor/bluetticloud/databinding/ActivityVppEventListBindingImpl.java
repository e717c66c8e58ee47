/*
 * Builds the binding for the event-list layout by pulling its root ConstraintLayout and nine id'd
 * child views out of the inflated hierarchy into typed fields. The public constructor gets a slot
 * array from mapBindings, and the private one casts each slot into the superclass field order. The
 * layout declares no variables or observed fields, so mDirtyFlags only records whether a requested
 * rebind has run, and executeBindings just clears it.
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

public class ActivityVppEventListBindingImpl extends ActivityVppEventListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id its slot in the array that mapBindings returns; slot 0 holds the root, so
   * ids take 1 through 9.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.headTopView, 1);
    sViewsWithIds.put(R.id.rl_status, 2);
    sViewsWithIds.put(R.id.tv_status, 3);
    sViewsWithIds.put(R.id.tv_status_desc, 4);
    sViewsWithIds.put(R.id.iv_status, 5);
    sViewsWithIds.put(R.id.tv_reserve, 6);
    sViewsWithIds.put(R.id.btn_switch, 7);
    sViewsWithIds.put(R.id.item_plant, 8);
    sViewsWithIds.put(R.id.rv_event, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so every bit is set and hasPendingBindings is true even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityVppEventListBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 10 is the nine id'd views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityVppEventListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: bindings[7], the btn_switch
    // view, comes first because btnSwitch is the first view parameter. The 0 means no observed
    // local fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
        , (net.talritor.lib_common_ui.layout.SettingItemView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so it can later be found from that view.
    setRootTag(root);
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
