/*
 * Helpers for partner screens: turning a signed amount into English-locale currency text without
 * its symbol, and getting a per-contract file in the app cache.
 */
package net.talritor.bluetticloud.ui.partner.helper

import android.content.Context
import java.io.File
import java.text.NumberFormat
import java.util.Locale

object PartnerHelper {

    fun currencyFormat(currencyAmount: Double): String {
        val format = NumberFormat.getCurrencyInstance(Locale.ENGLISH)
        val formatStr = format.format(Math.abs(currencyAmount))
        // The absolute value is formatted, so the first character removed below is the currency
        // sign and never a minus.
        val sign = if (currencyAmount < 0) "-" else ""
        // 去掉开头的货币符号
        return sign + formatStr.substring(1, formatStr.length)
    }


    fun newContractSaveFile(context: Context, contractId: String): File {
        val filename = "BLUETTI_PARTNER_CONTRACT_$contractId"//文件名
        val file = File(context.cacheDir, filename)
        // An existing file is returned as-is, with its old contents.
        if (!file.exists()) {//如果文件不存在
            file.createNewFile()//创建该文件
        }
        return file
    }
}
