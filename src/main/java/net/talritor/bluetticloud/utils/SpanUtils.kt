/*
 * Formats shop prices with a currency-code prefix and builds spannable labels. Both price methods
 * format through ShopHelper.currencyNumberFormat and drop a ".00" ending when amountFormat is 2.
 * exchange also strikes the amount through.
 */
package net.talritor.bluetticloud.utils

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View

import java.math.BigDecimal

import net.talritor.bluetticloud.ui.shop.helper.ShopHelper

object SpanUtils {
    fun exchange(price: String, currencyCode: String): SpannableStringBuilder {
        // An empty price returns an empty builder because BigDecimal would reject it. Other
        // non-numeric text still throws NumberFormatException.
        if (price.isEmpty()) {
            return SpannableStringBuilder("")
        }
        val format = ShopHelper.currencyNumberFormat(BigDecimal(price))
        val indexOf = format.indexOf(".")
        var string = format
        //格式化为两位小数时
        ShopHelper.shopInfo?.let {
            if (it.amountFormat == 2) {
                // This expects two digits after the point: "1,299.00" becomes "1,299", while
                // "12.50" is kept.
                if (format.substring(
                        indexOf + 1,
                        indexOf + 3
                    ) == "00"
                ) {
                    string = string.substring(0, indexOf)
                }
            }
        }
        val cy = "$currencyCode "
        val cs = cy + string
        val builder = SpannableStringBuilder(cs)
        val span = StrikethroughSpan()
        // With "USD" the strike runs from index 4 to the end, so only the amount is struck.
        builder.setSpan(span, cy.length, cs.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }

    fun switchPrice(price: Double, currencyCode: String): String {
        // toString gives 0.1 as exactly "0.1" rather than the long binary expansion that
        // BigDecimal(Double) would produce.
        val format = ShopHelper.currencyNumberFormat(BigDecimal(price.toString()))
        val indexOf = format.indexOf(".")
        var string = format
        //格式化为两位小数时
        ShopHelper.shopInfo?.let {
            if (it.amountFormat == 2) {
                if (format.substring(
                        indexOf + 1,
                        indexOf + 3
                    ) == "00"
                ) {
                    string = string.substring(0, indexOf)
                }
            }
        }

        return "$currencyCode $string"
    }

    fun getClickableSpan(span: String, content: String, listener: View.OnClickListener): SpannableString {
        val tvStr = String.format("%s  %s", span, content)
        val spannableString = SpannableString(tvStr)
        val clickableSpan = Clickable(listener)
        // Only the label, indices 0 to span.length, gets the span. The two spaces and the content
        // do not.
        spannableString.setSpan(clickableSpan, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun getSpanText(span: String, content: String): SpannableString {
        val tvStr = String.format("%s  %s", span, content)
        val spannableString = SpannableString(tvStr)
        spannableString.setSpan(null, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
