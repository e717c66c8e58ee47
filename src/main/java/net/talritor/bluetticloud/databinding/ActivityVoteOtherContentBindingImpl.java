/*
 * Binds activity_vote_other_content by collecting its eight views into an array once and passing
 * them to the abstract parent. The layout has no variables or expressions, so a dirty flag is the
 * only state: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public class ActivityVoteOtherContentBindingImpl extends ActivityVoteOtherContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Gives each view id a slot in the bindings array; slot 0 belongs to the LinearLayout root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.other_progress, 2);
    sViewsWithIds.put(R.id.tv_proportion, 3);
    sViewsWithIds.put(R.id.tv_has_num, 4);
    sViewsWithIds.put(R.id.iv_copy_content, 5);
    sViewsWithIds.put(R.id.view_empty_data, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
    sViewsWithIds.put(R.id.rv_other_content, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityVoteOtherContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root plus the eight mapped ids, so slots 0 to 8 are filled.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityVoteOtherContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow sViewsWithIds, not the parameter order; for example, iv_copy_content was given
    // slot 5, so bindings[5] is passed first.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ProgressBar) bindings[2]
        , (net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (net.talritor.bluetticloud.widget.HeadTopView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (net.talritor.bluetticloud.widget.PlaceHolderView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the root tag that mapBindings relied on.
    this.mboundView0.setTag(null);
    // Links the root view back to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 marks the single binding group as stale before requestRebind schedules a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Done under the lock that guards every write to the flag; nonzero means a rebind is still
      // due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist in this layout, so nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to apply, clearing the flag completes the pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
