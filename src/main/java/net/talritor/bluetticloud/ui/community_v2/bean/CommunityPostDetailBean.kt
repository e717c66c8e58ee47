/*
 * Holds one post in a community topic: its author, counters, reply target and content blocks. It
 * is written to and read from an Android Parcel by hand, and converted into AdapterPostDetailBean
 * for display. writeToParcel and createFromParcel must stay in lockstep. Each field sits at the
 * same position in both, and every nullable number, boolean and the content list is preceded by an
 * int presence flag (0 for null, 1 for present). Adding or reordering a property means changing
 * the constructor, the writer, the reader and asEntity together.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

import android.os.Parcel
import android.os.Parcelable
/**
 * Copies every field into the adapter bean. A non-null contents argument replaces content, and an
 * empty list counts as non-null, so it also replaces it. Omitting the argument or passing null
 * keeps this bean's content. actions_summary is copied into a new mutable list, so changes made
 * through the adapter bean do not reach this bean's list.
 */
fun CommunityPostDetailBean.asEntity(contents: List<ContentX>? = null): AdapterPostDetailBean = AdapterPostDetailBean(
    avatar_template = avatar_template,
    contents = contents ?: content,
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
    actions_summary = actions_summary.toMutableList(),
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


/**
 * id and actions_summary are the only non-null properties, so they are parcelled without presence
 * flags. The var properties from post_number onward can change after construction, and Kotlin
 * cannot smart-cast mutable properties, so writeToParcel uses !! on them.
 */
data class CommunityPostDetailBean(
    val avatar_template: String?,
    val content: List<ContentX>?,
    val flag: Boolean?,
    val id: Int,
    val image: String?,
    val name: String?,
    val readers_count: Int?,
    val reply_count: Int?,
    val text: String?,
    val topic_id: Int?,
    val topic_title: String?,
    val childName: String?,
    val parentName: String?,
    val updated_at: String?,
    val created_at: String?,
    val latestTime: String?,
    val username: String?,
    val actions_summary: List<ActionSummary>,
    val yours: Boolean?,
    val disUserId: String?,
    val createdTime: String?,
    val latestTimestamp: String?,
    val views:Int?,
    val replies:Int?,
    val like:Int?,
    var post_number:Int?,
    var replyPostId:String?,
    var replyDisUserId:String?,
    var replyAvatarTemplate:String?,
    var replyUsername:String?,
    var replyDisUserName:String?,
    var isReplied:Boolean?

) : Parcelable{
    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which is
    // where Android's Parcel machinery looks for the factory.
    companion object CREATOR : Parcelable.Creator<CommunityPostDetailBean> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. Reading one value too many
         * or too few shifts every later read onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): CommunityPostDetailBean {
            val avatarTemplate = parcel.readString()
            // nullable lists and boxed values are prefixed with a presence flag
            val content = if (parcel.readInt() == 0) {
                null
            } else {
                // The size comes right after the presence flag, and each ContentX consumes its own
                // bytes. For example, the ints 1 and 2 lead to two ContentX records being read.
                val size = parcel.readInt()
                val list = ArrayList<ContentX>(size)
                for (i in 0 until size) {
                    list.add(ContentX.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // A boolean takes two ints, presence and then value. The ints 1, 0 give false, 1, 1
            // give true, and a lone 0 gives null without reading a second int.
            val flag = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // id is non-null, so it is a bare int with no flag.
            val id = parcel.readInt()
            val image = parcel.readString()
            val name = parcel.readString()
            val readersCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val replyCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val text = parcel.readString()
            val topicId = if (parcel.readInt() == 0) null else parcel.readInt()
            val topicTitle = parcel.readString()
            val childName = parcel.readString()
            val parentName = parcel.readString()
            val updatedAt = parcel.readString()
            val createdAt = parcel.readString()
            val latestTime = parcel.readString()
            val username = parcel.readString()
            // actions_summary is non-null, so only its size precedes the elements, and a size of 0
            // yields an empty list.
            val summarySize = parcel.readInt()
            val actionsSummary = ArrayList<ActionSummary>(summarySize)
            for (i in 0 until summarySize) {
                actionsSummary.add(ActionSummary.CREATOR.createFromParcel(parcel))
            }
            val yours = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val disUserId = parcel.readString()
            val createdTime = parcel.readString()
            val latestTimestamp = parcel.readString()
            val views = if (parcel.readInt() == 0) null else parcel.readInt()
            val replies = if (parcel.readInt() == 0) null else parcel.readInt()
            val like = if (parcel.readInt() == 0) null else parcel.readInt()
            val postNumber = if (parcel.readInt() == 0) null else parcel.readInt()
            val replyPostId = parcel.readString()
            val replyDisUserId = parcel.readString()
            val replyAvatarTemplate = parcel.readString()
            val replyUsername = parcel.readString()
            val replyDisUserName = parcel.readString()
            val isReplied = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Arguments are positional in constructor order. Swapping same-typed neighbours such
            // as replyUsername and replyDisUserName would still compile but mix up the values.
            return CommunityPostDetailBean(
                avatarTemplate, content, flag, id, image, name, readersCount, replyCount, text, topicId,
                topicTitle, childName, parentName, updatedAt, createdAt, latestTime, username, actionsSummary,
                yours, disUserId, createdTime, latestTimestamp, views, replies, like, postNumber, replyPostId,
                replyDisUserId, replyAvatarTemplate, replyUsername, replyDisUserName, isReplied
            )
        }

        /**
         * Arrays of this type start filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<CommunityPostDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    // The write order here defines the parcel format. Strings go through writeString, which
    // accepts null, so they need no presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar_template)
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count is written before the elements so the reader knows how many
            // ContentX records to consume.
            parcel.writeInt(content.size)
            for (i in 0 until content.size) {
                content.get(i).writeToParcel(parcel, flags)
            }
        }
        if (flag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (flag) 1 else 0)
        }
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(name)
        // readers_count is a val, so the null check smart-casts it and writeInt needs no !!.
        if (readers_count == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(readers_count)
        }
        if (reply_count == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(reply_count)
        }
        parcel.writeString(text)
        if (topic_id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(topic_id)
        }
        parcel.writeString(topic_title)
        parcel.writeString(childName)
        parcel.writeString(parentName)
        parcel.writeString(updated_at)
        parcel.writeString(created_at)
        parcel.writeString(latestTime)
        parcel.writeString(username)
        // The size is written with no presence flag, matching the reader, which always reads a
        // count for this list.
        parcel.writeInt(actions_summary.size)
        actions_summary.forEach { it.writeToParcel(parcel,flags) }
        if (yours == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (yours) 1 else 0)
        }

        parcel.writeString(disUserId)
        parcel.writeString(createdTime)
        parcel.writeString(latestTimestamp)

        if (views == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(views)
        }
        if (replies == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(replies)
        }
        if (like == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(like)
        }
        // post_number is a var, so the value is re-asserted with !! after the null check.
        if (post_number == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(post_number!!)
        }
        parcel.writeString(replyPostId)
        parcel.writeString(replyDisUserId)
        parcel.writeString(replyAvatarTemplate)
        parcel.writeString(replyUsername)
        parcel.writeString(replyDisUserName)
        if (isReplied == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Writes the presence flag and then 1 or 0 for the value, mirroring the reader's last
            // two ints.
            parcel.writeInt(if (isReplied!!) 1 else 0)
        }

    }

    // Returns 0 because none of the written fields carry file descriptors or other special
    // objects.
    override fun describeContents(): Int {
       return 0
    }
}
