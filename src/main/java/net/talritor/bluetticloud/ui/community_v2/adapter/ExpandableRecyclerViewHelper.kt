/*
 * Flattens parent entries and their children into the list a RecyclerView shows, and tells whether
 * a position holds a parent.
 */
package net.talritor.bluetticloud.ui.community_v2.adapter

/**
 * 封装可扩展 RecyclerView 的逻辑，不使用继承，使用时将父布局、子布局的数据装进一个集合即可
 */
class ExpandableRecyclerViewHelper<T> {

    /**
     * 获取视图数据源，会根据是否展开过滤父布局、子布局对应的原数据源
     *
     * @param data 原数据源
     * @return 修改数据源后的集合，值传递
     */
    fun getVMDatas(data: Collection<ExpandableEntity<T>>): MutableList<ExpandableEntity<T>> {
        val vmDatas = mutableListOf<ExpandableEntity<T>>()
        // Only Parent entries are kept, and an expanded parent is followed by its children. For
        // example, A expanded with a1 and a2, plus B collapsed, gives [A, a1, a2, B].
        for(expandableEntity in data){
            if (expandableEntity is Parent<T>){
                vmDatas.add(expandableEntity)
                if (expandableEntity.isExpand && (expandableEntity.children?.isNotEmpty() == true)){
                    vmDatas.addAll(expandableEntity.children!!)
                }
            }
        }
        return vmDatas
    }

    /**
     * 是否是父布局位置
     *
     * @param vmDatas 去掉展开子布局后的数据源
     * @param position RecyclerView Adapter的position
     * @return 当前位置是否是父布局对应的位置
     */
    fun isParentItem(vmDatas:List<ExpandableEntity<T>>, position: Int): Boolean {
        // Out-of-range positions also count as parents. With [A, a1, a2, B], position 1 gives
        // false and position 4 gives true.
        return position !in vmDatas.indices || vmDatas[position] is Parent<*>
    }
}
