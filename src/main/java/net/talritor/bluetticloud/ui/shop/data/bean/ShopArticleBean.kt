/*
 * Holds a shop article's identifiers, text and image; Parcelize generates the code that writes it
 * to and reads it from a Parcel.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopArticleBean(
    val id: String,
    val blogId: String,
    val articleId: String,
    val content: String,
    val title: String,
    val publishedAt: String,
    val image: ShopImageBean
) : Parcelable
