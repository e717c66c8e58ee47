package net.talritor.bluetticloud.ui.community_v2.bean

/**
 * Copies each field across by name. A non-null contents replaces content, even when it is an empty
 * list; only null, the default, keeps this bean's own content.
 */
fun CommunityPostDetailBean.asEntity(contents: List<ContentX>? = null): AdapterPostDetailBean = AdapterPostDetailBean(
    avatar_template = avatar_template,
    content = contents ?: content,
    flag = flag,
    id = id,
    image = image,
    name = name,
    readers_count = readers_count,
    reply_count = reply_count,
    text = text,
    topic_id = topic_id,
    topic_title = topic_title,
    childName = childName,
    parentName = parentName,
    updated_at = updated_at,
    created_at = created_at,
    latestTime = latestTime,
    username = username,
    actions_summary = actions_summary,
    yours = yours,
    disUserId = disUserId,
    createdTime = createdTime,
    latestTimestamp = latestTimestamp,
    views = views,
    replies = replies,
    like = like,
    post_number = post_number,
    replyPostId = replyPostId,
    replyDisUserId = replyDisUserId,
    replyAvatarTemplate = replyAvatarTemplate,
    replyUsername = replyUsername,
    replyDisUserName = replyDisUserName,
    isReplied = isReplied,
)
