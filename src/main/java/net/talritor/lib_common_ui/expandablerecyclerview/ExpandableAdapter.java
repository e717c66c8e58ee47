/*
 * Maps RecyclerView's flat positions onto groups and children by walking the groups in order,
 * counting each group's own row plus its children when its index is in expandGroups. Item count,
 * view type, binding and the click handler all go through that same count, so expandGroups is the
 * one piece of state that defines every position. Expanding or collapsing updates the set,
 * notifies exactly the inserted or removed child range, then tells the group's holder if it is on
 * screen. The recyclerView field is held only while attached and is used only to find that holder.
 */
package net.talritor.lib_common_ui.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter of a two-level list: each group row is followed by its child rows while the group is
 * expanded. A tap on a group row expands or collapses it; the group's holder is then told through
 * onGroupViewHolderExpandChange, with the animation duration to use.
 */
public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * onCreateViewHolder treats any type other than TYPE_GROUP as a child and passes it on to the
     * subclass.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;
    /**
     * Duration handed to onGroupViewHolderExpandChange for an animated change; 0 otherwise.
     */
    private static final long EXPAND_ANIM_DURATION = 300L;

    /**
     * Group indexes, not positions; every position is recomputed from this set, so any change to
     * it must be followed by a matching notify call.
     */
    private final Set<Integer> expandGroups = new HashSet<>();
    private boolean onlyOneGroupExpand = false;
    private RecyclerView recyclerView;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    @NonNull
    public abstract VH onCreateGroupViewHolder(@NonNull ViewGroup viewGroup, int viewType);

    @NonNull
    public abstract VH onCreateChildViewHolder(@NonNull ViewGroup viewGroup, int viewType);

    /**
     * expand is the group's current state, so a rebound holder can draw it at rest without
     * animating.
     */
    public abstract void onBindGroupViewHolder(@NonNull VH holder, int groupPosition, boolean expand,
                                               @NonNull List<Object> payloads);

    public abstract void onBindChildViewHolder(@NonNull VH holder, int groupPosition, int childPosition,
                                               @NonNull List<Object> payloads);

    public abstract void onGroupViewHolderExpandChange(@NonNull VH holder, int groupPosition, long animDuration,
                                                       boolean expand);

    @Override
    public int getItemCount() {
        // Example: three groups with group 1 expanded and holding 2 children give 1 + 3 + 1 = 5
        // rows.
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += 1 + (isExpand(group) ? getChildCount(group) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A child index of -1 marks a group row.
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_GROUP) {
            return onCreateChildViewHolder(parent, viewType);
        }
        VH holder = onCreateGroupViewHolder(parent, viewType);
        // The listener is set once per holder, so the position is read at click time, as the
        // holder is reused for other groups.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION while the holder is being removed or an update is not yet laid out; the
            // tap is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            int group = locate(position)[0];
            if (isExpand(group)) {
                collapseGroup(group, true);
            } else {
                expandGroup(group, true);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // An empty payload list lets both bind paths end in the same group or child bind.
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        int[] location = locate(position);
        if (location[1] < 0) {
            onBindGroupViewHolder(holder, location[0], isExpand(location[0]), payloads);
        } else {
            onBindChildViewHolder(holder, location[0], location[1], payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Detaching from another RecyclerView leaves the reference to the attached one in place.
        if (this.recyclerView == recyclerView) this.recyclerView = null;
    }

    public boolean isExpand(int groupPosition) {
        return expandGroups.contains(groupPosition);
    }

    /**
     * With true, expanding a group first collapses any other expanded group.
     */
    public void setOnlyOneGroupExpand(boolean onlyOneGroupExpand) {
        this.onlyOneGroupExpand = onlyOneGroupExpand;
    }

    public void expandGroup(int groupPosition, boolean anim) {
        if (isExpand(groupPosition)) return;
        if (onlyOneGroupExpand) {
            // Iterates a copy because collapseGroup removes from the set; collapsing first may
            // shift this group's row, so its position is taken afterwards.
            for (Integer group : new ArrayList<>(expandGroups)) {
                collapseGroup(group, anim);
            }
        }
        int position = getGroupAdapterPosition(groupPosition);
        expandGroups.add(groupPosition);
        // Example: groups of 2 and 3 children with group 0 expanded put group 1 at position 3;
        // expanding it inserts 3 rows starting at 4.
        notifyItemRangeInserted(position + 1, getChildCount(groupPosition));
        notifyGroupExpandChange(groupPosition, position, anim, true);
    }

    public void collapseGroup(int groupPosition, boolean anim) {
        if (!isExpand(groupPosition)) return;
        // The position depends only on earlier groups, so reading it before or after the removal
        // gives the same value.
        int position = getGroupAdapterPosition(groupPosition);
        expandGroups.remove(groupPosition);
        notifyItemRangeRemoved(position + 1, getChildCount(groupPosition));
        notifyGroupExpandChange(groupPosition, position, anim, false);
    }

    public void expandAllGroup() {
        for (int group = 0; group < getGroupCount(); group++) {
            expandGroups.add(group);
        }
        // A full reset rather than range inserts, so no holder gets onGroupViewHolderExpandChange;
        // group rows see the new state when rebound.
        notifyDataSetChanged();
    }

    /**
     * Rebinds one child row; nothing happens while its group is collapsed, as the row isn't shown.
     */
    public void notifyChildChange(int groupPosition, int childPosition) {
        if (!isExpand(groupPosition)) return;
        // The child's row sits after its group row, offset by its index.
        notifyItemChanged(getGroupAdapterPosition(groupPosition) + 1 + childPosition);
    }

    /**
     * A group whose row is not on screen is not told; its next bind gets the new state.
     */
    @SuppressWarnings("unchecked")
    private void notifyGroupExpandChange(int groupPosition, int position, boolean anim, boolean expand) {
        if (recyclerView == null) return;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            onGroupViewHolderExpandChange((VH) holder, groupPosition, anim ? EXPAND_ANIM_DURATION : 0L, expand);
        }
    }

    /**
     * Sums the rows of all earlier groups, one each plus children when expanded.
     */
    private int getGroupAdapterPosition(int groupPosition) {
        int position = 0;
        for (int group = 0; group < groupPosition; group++) {
            position += 1 + (isExpand(group) ? getChildCount(group) : 0);
        }
        return position;
    }

    /**
     * Turns an adapter position into {group, child}; child is -1 for a group row.
     */
    private int[] locate(int position) {
        // start is the current group's row; end is its last child's row, equal to start when
        // collapsed.
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            int end = start + (isExpand(group) ? getChildCount(group) : 0);
            if (position <= end) {
                // Example: group 0 expanded with 2 children spans 0 to 2, so position 2 gives {0,
                // 1} and position 3 starts group 1 as {1, -1}.
                return new int[]{group, position - start - 1};
            }
            start = end + 1;
        }
        // Reached for a position past the last row.
        throw new IndexOutOfBoundsException("No item at position " + position);
    }
}
