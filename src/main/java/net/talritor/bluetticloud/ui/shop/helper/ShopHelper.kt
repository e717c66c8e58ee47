/*
 * Keeps shop state for the whole process in mutable fields of a singleton and formats prices,
 * contact lines and level icons from it. saveShopInfo updates shopInfo in memory and writes it to
 * storage, while getShopInfo only reads the stored copy back and never sets the field. Every
 * currency formatter reads shopInfo when it runs, so its currencyCode, currencyUnit and
 * amountFormat shape the text. currencyNumberFormat is the shared core that the other price
 * methods build on.
 */
package net.talritor.bluetticloud.ui.shop.helper

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import java.io.File
import java.io.IOException
import java.io.InvalidClassException
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.data.bean.ShopInfoBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopReferralActivityInfo
import net.talritor.bluetticloud.ui.shop.data.bean.UserStatisticalBean
import net.talritor.bluetticloud.ui.shop.helper.ShopConstants.SP_SHOP_CURRENCY_CODE
import net.talritor.bluetticloud.ui.shop.helper.ShopConstants.SP_SHOP_CURRENCY_UNIT
import net.talritor.bluetticloud.ui.shop.helper.ShopConstants.SP_SHOP_INFO
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.dp
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue

object ShopHelper {
    private const val TAG = "ShopHelper"
    /**
     * Starts as null, and only saveShopInfo assigns it here, so the formatters fall back to
     * defaults until that call.
     */
    var shopInfo: ShopInfoBean? = null
    var userAddressDefault: UserAddressBean? = null
    var referralActivityInfo: ShopReferralActivityInfo? = null
    var userStatisticsInfo: UserStatisticalBean? = null

    /**
     * A v1 variant without its own picture shows the goods' first picture.
     */
    fun updateSkuImages(goods: GoodsDetailsBean) {
        // isNullOrEmpty catches both null and "" URLs, and the variants are changed in place; with
        // no goods images, firstOrNull leaves the URL null.
        goods.variants.filter { it.imageUrl.isNullOrEmpty() }.forEach { it.imageUrl = goods.images.firstOrNull() }
    }

    fun getShopId(): String? {
        return shopInfo?.shopId
    }

    /**
     * Builds a new list on each call, always in the order all, under 5000, over 5000.
     */
    fun couponTab(context: Context): MutableList<String> {
        val all = context.getString(R.string.all)
        val littleMoney = context.getString(R.string.shop_less_than_5000)
        val highMoney = context.getString(R.string.shop_more_than_5000)

        return mutableListOf(all, littleMoney, highMoney)
    }


    /**
     * If the stored object no longer matches the current class, deserialization throws
     * InvalidClassException and this returns null. It does not update the shopInfo field.
     */
    fun getShopInfo(cxt: Context = BaseApp.context): ShopInfoBean? {
        return try {
            cxt.getSpValue(SP_SHOP_INFO, ShopInfoBean())
        } catch (e: InvalidClassException) {
            null
        }
    }

    /**
     * The field is set before the writes, and a null shopInfo stores null for the currency code
     * and unit too.
     */
    fun saveShopInfo(cxt: Context, shopInfo: ShopInfoBean?) {
        this.shopInfo = shopInfo
        cxt.putSpValue(SP_SHOP_INFO, shopInfo)
        cxt.putSpValue(SP_SHOP_CURRENCY_CODE, shopInfo?.currencyCode)
        cxt.putSpValue(SP_SHOP_CURRENCY_UNIT, shopInfo?.currencyUnit)
    }


    /**
     * For example, a GENERAL variant on promotion yields salesPrice, and a GIFT variant yields
     * pointPrice. An unknown goodsType falls back to price, the same as a GENERAL variant that is
     * not on promotion.
     */
    fun getVariantPrice(variant: ShopGoodsVariant): Double {
        return when (variant.goodsType) {
            ShopGoodsType.GENERAL.value -> {
                if (variant.isPromotion) {
                    variant.salesPrice
                } else {
                    variant.price
                }
            }
            ShopGoodsType.GIFT.value -> {
                variant.pointPrice
            }
            ShopGoodsType.SPECIAL.value -> {
                variant.specialPrice
            }
            else -> {
                variant.price
            }
        }
    }

    /**
     * Groups thousands with commas whatever the device locale, so 1234567 becomes "1,234,567".
     */
    fun strThird(target: Int): String {
        return NumberFormat.getIntegerInstance(Locale.ENGLISH).format(target)
    }

    fun info(item: UserAddressBean): String {
        return StringBuilder().apply {
            append(item.firstName)
            if (!item.middleName.isNullOrBlank()) {
                append(item.middleName)
            }
            append(
                item.lastName,
                " +",
                item.phoneCallCode,
                " ",
                item.phone, " ", "\n",
                item.email
            )
        }.toString()
    }

    /**
     * Trace with amount 1234.5, bucks 100, unit empty and amountFormat not 2. The price is
     * "1,234.50" and the content "100 + USD 1,234.50", so the span covers "1,234", the integer
     * part, in the bold or given typeface. With amountFormat 2 the decimals are cut first.
     */
    fun currencyFormat(
        currencyAmount: Double,
        bucks: Int = 0,
        spanSize: Float = 16.dp,
        typeface: Typeface? = null,
        needCurrency: Boolean = true
    ): SpannableString {
        // The code defaults to "USD" here but to "" in currencyFormatSimple and
        // originalPriceFormat.
        val currencyCode = shopInfo?.currencyCode ?: "USD"
        var price = currencyNumberFormat(currencyAmount.toBigDecimal())
        // This is the position of the decimal point, and both substring calls below depend on it
        // being found.
        val index = price.indexOf(".")
        if (shopInfo?.amountFormat == 2) {
            price = price.substring(0, index)
        }
        var content = if (needCurrency) {
            if (shopInfo?.currencyUnit.isNullOrEmpty()) {
                String.format("%s %s", currencyCode, price)
            } else {
                String.format("%s %s", price, shopInfo?.currencyUnit)
            }
        } else {
            price
        }
        if (bucks != 0) {
            content = "$bucks + $content"
        }
        // This searches for the price text, not for its position inside the currency part, so it
        // finds the first match in content.
        val indexOfPrice = content.indexOf(price)
        val priceContent = price.substring(0, index)
        val priceIndex =
            content.substring(indexOfPrice, indexOfPrice + priceContent.length)
        return TextViewUtils.buildSizeSpan(
            content, priceIndex, spanSize.toInt(), typeface ?: Typeface.DEFAULT_BOLD
        )
    }

    fun currencyFormatSimple(currencyAmount: BigDecimal): String {
        var content = currencyNumberFormat(currencyAmount)
        val index = content.indexOf(".")
        if (shopInfo?.amountFormat == 2) {
            content = content.substring(0, index)
        }
        // With shopInfo null the code is "", so 5 gives " 5.00", with a leading space.
        return if (shopInfo?.currencyUnit.isNullOrEmpty()) {
            val currencyCode = shopInfo?.currencyCode ?: ""
            String.format("%s %s", currencyCode, content)
        } else {
            String.format("%s %s", content, shopInfo?.currencyUnit)
        }
    }

    fun originalPriceFormat(originalPrice: Double): SpannableStringBuilder {
        var content = currencyNumberFormat(originalPrice.toBigDecimal())
        val index = content.indexOf(".")
        if (shopInfo?.amountFormat == 2) {
            content = content.substring(0, index)
        }
        val wholeContent = if (shopInfo?.currencyUnit.isNullOrEmpty()) {
            val currencyCode = shopInfo?.currencyCode ?: ""
            String.format("%s %s", currencyCode, content)
        } else {
            String.format("%s %s", content, shopInfo?.currencyUnit)
        }
        // Passes both the whole text and the bare number text to TextViewUtils.strikethroughSpan.
        return TextViewUtils.strikethroughSpan(wholeContent, content)
    }

    /**
     * Locale.ENGLISH fixes the comma grouping and the dot as decimal mark on any device, which the
     * callers rely on when they search for ".".
     */
    fun currencyNumberFormat(currencyAmount: BigDecimal): String {
        val content =
            NumberFormat.getCurrencyInstance(Locale.ENGLISH).format(currencyAmount)
        // Drops the first character, the currency sign in front of the amount, so 1234.5 gives
        // "1,234.50".
        return content.substring(1,content.length)
    }

    @Throws(IOException::class)
    fun newSaveFile(context: Context, fileId: String): File {
        val folderName = "SHOP_FILE_$fileId"
        val folder = File(context.cacheDir, folderName + "")
        if (!folder.exists()) {
            folder.createNewFile()
        }
        return folder
    }

    /**
     * Any level outside 1 to 5 returns the plain integer 1 rather than one of these mipmap ids.
     */
    fun getLevelIcon(level: Int): Int {
        return when (level) {
            1 -> R.mipmap.shop_level_first
            2 -> R.mipmap.shop_level_second
            3 -> R.mipmap.shop_level_third
            4 -> R.mipmap.shop_level_forth
            5 -> R.mipmap.shop_level_fifth
            else -> 1
        }
    }
}
