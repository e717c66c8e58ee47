/*
 * Lists the after-sale request kinds, each pairing a numeric type code with a display string
 * resource.
 */
package net.talritor.bluetticloud.ui.service.data

import androidx.annotation.StringRes
import net.talritor.bluetticloud.R

enum class AfterSaleType(val type: Int, @StringRes val nameResId: Int) {
    INSTALL(1, R.string.after_sale_install),
    REPAIR(2, R.string.after_sale_repair),
}
