/*
 * Checks that ExpandableAdapter flattens groups and the children of expanded groups into one row
 * list, and that in only-one mode expanding a group collapses the previous one. It binds every row
 * in position order and compares the recorded sequence.
 */
package net.talritor.lib_common_ui.expandablerecyclerview

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpandableAdapterTest {

    /**
     * Each entry of children is the child count of one group. The bound list records every bind in
     * order, as "g<group>:<expand>" or "c<group>.<child>".
     */
    private class Adapter(private val children: List<Int>) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {
        val bound = mutableListOf<String>()
        override fun getGroupCount() = children.size
        override fun getChildCount(groupPosition: Int) = children[groupPosition]
        override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder(View(viewGroup.context))
        override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder(View(viewGroup.context))
        override fun onBindGroupViewHolder(holder: ViewHolder, groupPosition: Int, expand: Boolean, payloads: List<Any>) {
            bound += "g$groupPosition:$expand"
        }
        override fun onBindChildViewHolder(holder: ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
            bound += "c$groupPosition.$childPosition"
        }
        /**
         * Left empty because no expand animation is checked.
         */
        override fun onGroupViewHolderExpandChange(holder: ViewHolder, groupPosition: Int, animDuration: Long, expand: Boolean) {}
    }

    @Test
    fun onlyOneGroupStaysExpandedAndChildRowsFollowTheirGroup() {
        // Three groups, with 2, 0 and 3 children.
        val adapter = Adapter(listOf(2, 0, 3))
        adapter.setOnlyOneGroupExpand(true)
        adapter.expandGroup(0, false)
        // With only-one mode set, this collapses group 0.
        adapter.expandGroup(2, false)
        assertFalse(adapter.isExpand(0))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Only group 2 is expanded, so itemCount is 3 groups plus 3 children, 6 rows. Each row
        // gets a holder of its own view type and is bound.
        for (position in 0 until adapter.itemCount) {
            adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)), position)
        }
        // Group 1 has no children and group 0 is collapsed, so the only child rows are group 2's
        // three, right after it.
        assertEquals(listOf("g0:false", "g1:false", "g2:true", "c2.0", "c2.1", "c2.2"), adapter.bound)
    }
}
