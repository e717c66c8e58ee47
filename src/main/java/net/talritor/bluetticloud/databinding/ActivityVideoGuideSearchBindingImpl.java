/*
 * Binds activity_video_guide_search by locating its views once and passing them to the abstract
 * parent's constructor. The layout declares no variables or expressions, so the dirty flag is the
 * only state: invalidateAll sets it and schedules a rebind, and executeBindings just clears it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public class ActivityVideoGuideSearchBindingImpl extends ActivityVideoGuideSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.head_top_view, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.tv_search_result, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.rv_search_video, 5);
    sViewsWithIds.put(R.id.view_empty, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The count of 7 is the root plus the six id-mapped views, so mapBindings fills slots 0 to 6.
   */
  public ActivityVideoGuideSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityVideoGuideSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast uses the slot number given to that id in sViewsWithIds; for example, et_search
    // sits in slot 2, so bindings[2] becomes etSearch.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
        , (net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (net.talritor.bluetticloud.widget.PlaceHolderView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's binding tag once mapBindings has used it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so the view can later be mapped back to it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Setting bit 0 marks the single binding group as stale; requestRebind then schedules
    // executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock the writers use; any nonzero value means a rebind is
    // still pending.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so nothing is stored and the id is not checked.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing here is observable, so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions to evaluate; resetting the flag is all that marks the binding as up to date.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
