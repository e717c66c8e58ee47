package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 证书
 * @property id String
 * @property imageUrl String
 * @property orderReturnId String
 * @property sequence Int
 */
@Parcelize
data class Certificate(
    val id: String,
    val imageUrl: String,
    val orderReturnId: String,
    val sequence: Int
) : Parcelable
