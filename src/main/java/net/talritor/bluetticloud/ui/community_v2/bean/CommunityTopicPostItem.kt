/*
 * Holds one block of post content, either text with links or a local media item with an upload URL
 * and file id, and parcels it by hand. The type defaults to CommunityConstants.POST_ITEM_TEXT.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.ui.community_v2.tools.CommunityConstants

data class CommunityTopicPostItem(
	var imageUploadUrl: String? = null,
	var localMedia: BluettiMedia? = null,
	var fileId: String? = null,
	var text: String? = null,
	var links: MutableList<CommunityLinkBean> = mutableListOf(),
	var type: Int = CommunityConstants.POST_ITEM_TEXT,
	var index: Int = 0
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(imageUploadUrl)
		// writeParcelable also records whether the value is null, so a text-only item with no
		// localMedia still parcels.
		parcel.writeParcelable(localMedia, flags)
		parcel.writeString(fileId)
		parcel.writeString(text)
		// The links are written as a count followed by each link, matching the loop at
		// createFromParcel. type and index are written after this variable-length part.
		parcel.writeInt(links.size)
		for (link in links) {
			link.writeToParcel(parcel, flags)
		}
		parcel.writeInt(type)
		parcel.writeInt(index)
	}
	companion object CREATOR : Parcelable.Creator<CommunityTopicPostItem> {
		override fun createFromParcel(parcel: Parcel): CommunityTopicPostItem {
			val imageUploadUrl = parcel.readString()
			// The class loader of this class is used to find BluettiMedia when it is rebuilt.
			val localMedia = parcel.readParcelable<BluettiMedia>(CommunityTopicPostItem::class.java.classLoader)
			val fileId = parcel.readString()
			val text = parcel.readString()
			val size = parcel.readInt()
			val links = ArrayList<CommunityLinkBean>(size)
			for (i in 0 until size) {
				// parcelableCreator looks up the Parcelable creator of CommunityLinkBean. The
				// reader must take exactly size links before it reads type and index.
				links.add(parcelableCreator<CommunityLinkBean>().createFromParcel(parcel))
			}
			val type = parcel.readInt()
			val index = parcel.readInt()
			// The arguments follow the constructor order, so a field read out of order would land
			// in the wrong property.
			return CommunityTopicPostItem(imageUploadUrl, localMedia, fileId, text, links, type, index)
		}
		
		override fun newArray(size: Int): Array<CommunityTopicPostItem?> {
			return arrayOfNulls(size)
		}
	}
}
