/*
 * Declares the callbacks a detail item fires for like, unlike, delete, reply and expanding more
 * items; onClickExpandable also receives a Boolean callback.
 */
package net.talritor.bluetticloud.ui.community_v2.adapter

/**
 * 详情点击事件
 */
interface OnClickRepliesListener {
    /**
     * 点赞/取消点赞
     */
    fun onClickLiked(entity: DetailItemEntity)
    fun onClickUnLike(entity: DetailItemEntity)


    /**
     * 删除
     */
    fun onClickDel(entity: DetailItemEntity)

    /**
     * 回复
     */
    fun onClickReply(entity: DetailItemEntity)

    /**
     * 点击加载更多items
     */
    fun onClickExpandable(entity: DetailItemEntity,expandCallback:(Boolean)->Unit)
}
