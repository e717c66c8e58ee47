/*
 * Holds a locally kept community post draft, made of optional category fields, a required title
 * and an ordered list of content items, and writes it to or reads it from an Android Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, or
 * every later read goes out of step.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

import android.os.Parcel
import android.os.Parcelable

data class CommunityPostsDraftLocal(
        val category: String? = null,
        val categoryName: String? = null,
        val categorySubName: String? = null,
        val title: String,
	val contentItems: MutableList<CommunityTopicPostItem>
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(category)
		parcel.writeString(categoryName)
		parcel.writeString(categorySubName)
		parcel.writeString(title)
		// The item count goes first so the reader knows how many items follow. An empty list
		// writes 0 and reads back as an empty list.
		parcel.writeInt(contentItems.size)
		for (contentItem in contentItems) {
			contentItem.writeToParcel(parcel, flags)
		}
	}
	
	companion object CREATOR : Parcelable.Creator<CommunityPostsDraftLocal> {
		override fun createFromParcel(parcel: Parcel): CommunityPostsDraftLocal {
			val category = parcel.readString()
			val categoryName = parcel.readString()
			val categorySubName = parcel.readString()
			// title is non-null in the constructor, so a null string here throws instead of
			// building the draft.
			val title = parcel.readString()!!
			val size = parcel.readInt()
			val contentItems = ArrayList<CommunityTopicPostItem>(size)
			for (i in 0 until size) {
				// Each item reads back exactly the fields its own writeToParcel wrote, so the next
				// item starts in the right place.
				contentItems.add(CommunityTopicPostItem.CREATOR.createFromParcel(parcel))
			}
			return CommunityPostsDraftLocal(category, categoryName, categorySubName, title, contentItems)
		}
		
		override fun newArray(size: Int): Array<CommunityPostsDraftLocal?> {
			return arrayOfNulls(size)
		}
	}
	
}
