/*
 * Holds stateless helpers shared across the app: hyperlink markup for community post text, banner
 * navigation, date and temperature conversion, file, URL and package checks, request signing, and
 * RSA or AES encryption to Base64. Post text marks each link title as &title&, and every
 * HyperLinkParam supplies the title, a search start index and the URL to open. formatLinkText and
 * restorePostContent turn each closing & into a space and attach spans, and addSpecialChar turns
 * that space back into &, so text shown through the span builders can be restored before saving.
 * Nothing here keeps state between calls except the private constants.
 */
package net.talritor.bluetticloud.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import java.io.File
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.PublicKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityIdeaActivity
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.HyperLinkParam
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.device.activity.DeviceAlarmSolutionActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceBluetoothScanActivity
import net.talritor.bluetticloud.ui.service.activity.AfterSaleApplyActivity
import net.talritor.bluetticloud.ui.service.activity.AfterSaleInstallActivity
import net.talritor.bluetticloud.ui.service.activity.ServiceContactUsActivity
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.bluetticloud.ui.service.data.AfterSaleType
import net.talritor.bluetticloud.ui.settings.activity.BucksCouponDetailsActivity
import net.talritor.bluetticloud.ui.settings.activity.UserCouponsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopBucksActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsListActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopOrderDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopSignActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopSpecialOffersListActivity
import net.talritor.bluetticloud.ui.shop.activity.ShoppingCartActivity
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_mqtt.utils.MD5

/**
 *  @Description common utils
 */

object CommonUtils {

    /**
     * Returns true only when the string parses as a URL with a protocol the JVM knows and also
     * converts to a URI, so a bare file path without a scheme, or a URL containing a raw space,
     * gives false.
     */
    fun isValidPath(path: String): Boolean {
        return try {
            URL(path).toURI() // 如果解析失败，会抛出异常
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 给文本添加link
     */
    fun formatLinkText(
        context: Context,
        text: String,
        isDetail: Boolean,
        hyperlinkList: List<HyperLinkParam>,
    ): SpannableString {

        // The copy is edited in place, while every match range is taken from the unedited text;
        // this works because each edit swaps one character for one character and keeps all offsets
        // valid.
        var formattedText = text
        // 正则表达式匹配所有的 &...& 模式
        val regex = "&([^&]*?)&".toRegex()
        // 存储所有匹配的结果
        val matches = mutableListOf<MatchResult>()
        val stringList = mutableListOf<String>()

        // 遍历 hyperlinkList，并检查是否存在于文本中
        for (hyperlink in hyperlinkList) {
            stringList.add(hyperlink.title)
            // Finds the first &...& pair at or after the hyperlink's index, so the index must
            // point at or before that link's opening &, or a later marker is taken; a null match
            // adds nothing.
            val match = regex.find(formattedText, hyperlink.index)
            if (match != null) {
                matches.add(match)
            }
        }
        matches.forEach { match ->
            val extractedText = match.groupValues[1]
            if (stringList.contains(extractedText)) {
                // Example: "see &Docs& here" with title Docs gives the match 4..9, and the & at 9
                // becomes a space, giving "see &Docs  here"; matches whose inner text is not a
                // known title stay unchanged.
                formattedText = formattedText.replaceRange(match.range.last, match.range.last + 1, " ")
            }
        }
        // The spans below are attached to the edited text, but their offsets come from the match
        // ranges found before the edit.
        val builder = SpannableString(formattedText)
        matches.forEachIndexed { index, match ->
            val extractedText = match.groupValues[1]
            if (!stringList.contains(extractedText)) return@forEachIndexed
            val drawable: Drawable?
            var imageSpan: ImageSpan? = null
            // In detail mode the icon keeps the drawable's own size with the span's default
            // alignment; otherwise it is forced to 40 by 40 pixels and aligned to the text
            // baseline.
            if (isDetail) {
                imageSpan = ImageSpan(
                    context,
                    R.mipmap.icon_link_light
                )
            } else {
                drawable = ContextCompat.getDrawable(context, R.mipmap.icon_link_light)
                drawable?.let {
                    it.setBounds(0, 0, 40, 40)
                    imageSpan = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
                }
            }

            // Only the opening & (one character at range.first) is drawn as the link icon, while
            // the colour and click spans cover the whole marker including the spaced-out closing
            // &.
            builder.setSpan(
                imageSpan,
                match.range.first,
                match.range.first + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //修改颜色
            builder.setSpan(
                ForegroundColorSpan(context.getColor(R.color.colorPrimary)),
                match.range.first,
                match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The click handler reads the original text, not the edited copy, so "&Docs&" becomes
            // " Docs ", is trimmed to "Docs" and opens the URL of every hyperlink with that exact
            // title.
            val clickableSpanMain = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    text.substring(
                        match.range
                    ).replace("&", " ").let { it ->
                        hyperlinkList.forEach { item1 ->
                            if (item1.title == it.trim()) {
                                H5Activity.startAct(item1.url, context)
                            }
                        }
                    }
                }

                // Keeps the link colour from the span above but removes the underline
                // ClickableSpan draws by default.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            builder.setSpan(
                clickableSpanMain,
                match.range.first,
                match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /**
     * Reverses the edit made by formatLinkText and restorePostContent: for each hyperlink it looks
     * for "&title " from that hyperlink's index and turns that trailing space back into &.
     */
    fun addSpecialChar(text: String, hyperlinkList: List<HyperLinkParam>): String {
        var text = text
        val stringHyperlinkList = ArrayList<String>()
        for (i in hyperlinkList.indices) {
            val params = hyperlinkList[i].title
            stringHyperlinkList.add(params)
        }
        for (params in hyperlinkList) {
            val index = params.index
            val item = params.title
            // 匹配 "&标题 "，把标题后的空格换回 "&"
            val regex = "&${Regex.escape(item)} ".toRegex()
            // With "see &Docs  here" and index 0, the match covers 4..9, and the space at 9
            // becomes &, giving "see &Docs& here"; the title is escaped, so regex characters
            // inside it match literally.
            val matchResult = regex.find(text, index)
            matchResult?.let {
                val start = it.range.last
                if (stringHyperlinkList.contains(item)) {
                    text = StringBuilder(text)
                        .replace(start, start + 1, "&")
                        .toString()
                }
            }
        }
        return text
    }

    /**
     * 还原内容
     */
    fun restorePostContent(
        context: Context,
        text: String,
        isDetail: Boolean,
        hyperlinkList: List<HyperLinkParam>,
    ): SpannableString {
        // Finds and edits markers in the same way as formatLinkText, but adds no icon, so the
        // opening & stays visible, coloured and clickable in front of the title.
        var formattedText = text
        // 正则表达式匹配所有的 &...& 模式
        val regex = "&([^&]*?)&".toRegex()
        // 存储所有匹配的结果
        val matches = mutableListOf<MatchResult>()
        val stringList = mutableListOf<String>()

        // 遍历 hyperlinkList，并检查是否存在于文本中
        for (hyperlink in hyperlinkList) {
            stringList.add(hyperlink.title)
            // Search runs from the hyperlink's index, exactly as in formatLinkText, so both
            // produce the same offsets for the same input.
            val match = regex.find(formattedText, hyperlink.index)
            if (match != null) {
                matches.add(match)
            }
        }
        matches.forEach { match ->
            val extractedText = match.groupValues[1]
            if (stringList.contains(extractedText)) {
                formattedText = formattedText.replaceRange(match.range.last, match.range.last + 1, " ")
            }
        }
        val builder = SpannableString(formattedText)

        matches.forEachIndexed { index, match ->
            val extractedText = match.groupValues[1]
            if (!stringList.contains(extractedText)) return@forEachIndexed

            //修改颜色
            builder.setSpan(
                ForegroundColorSpan(context.getColor(R.color.colorPrimary)),
                match.range.first,
                match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val clickableSpanMain = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Like formatLinkText, the title is taken from the original text and trimmed,
                    // so a click opens each hyperlink whose title equals it.
                    text.substring(
                        match.range
                    ).replace("&", " ").let { it ->
                        hyperlinkList.forEach { item1 ->
                            if (item1.title == it.trim()) {
                                H5Activity.startAct(item1.url, context)
                            }
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            builder.setSpan(
                clickableSpanMain,
                match.range.first,
                match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }


    /**
     * Returns true once more than 48 hours (172,800,000 ms) have passed since the stored time;
     * when nothing is stored the default 0 makes it true.
     */
    fun isMeetTheConditions(context: Context): Boolean {
        val lastActivityTime =
            context.getSpValue("SP_USER_ACTIVITY_TIME", 0L)
        return System.currentTimeMillis() > lastActivityTime + 48 * 60 * 60 * 1000
    }

    /**
     * Returns true only if the package manager knows the package com.android.vending; any other
     * failure than NameNotFoundException is not caught here.
     */
    fun isGooglePlayInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Evaluates to 104,857,600 bytes.
     */
    private const val FILE_SIZE_LIMIT = 100 * 1024 * 1024 // 100MB in bytes

    /**
     * Compares the file length with FILE_SIZE_LIMIT, so a file of exactly 104,857,600 bytes gives
     * false; a missing path logs an error and also gives false.
     */
    fun isVideoFileLargerThan50MB(filePath: String): Boolean {
        val file = File(filePath)
        return if (file.exists()) {
            val fileSize = file.length()
            fileSize > FILE_SIZE_LIMIT
        } else {
            Log.e("FileUtils", "文件不存在: $filePath")
            false // 文件不存在时返回 false
        }
    }

    /**
     * 解析输入框中输入的标签名称
     */
    fun parseHashtagInput(input: String): List<String> =
        "#[^#]+".toRegex().findAll(input).map { it.value }.toList()


    fun generateRandomString(): String {
        // A UUID without dashes is already 32 hex characters, so take(32) returns all of it.
        val uuid = UUID.randomUUID().toString().replace("-", "")
        //在此处更改长度效果
        return uuid.take(32)  // 从UUID字符串中截取我们需要的长度
    }

    fun getSign(dateString: String, eTag: String): String {
        // The map is sorted by case-sensitive string order, so uppercase keys come first: Date,
        // ETag, X-Att-ResourceId, x-app-key, x-device-id, x-os, whatever order the entries are
        // listed in.
        val headers = sortedMapOf(
            "Date" to dateString,
            "ETag" to eTag,
            "x-os" to "android",
            "x-app-key" to "YOUR_APP_KEY",
            "x-device-id" to BluettiUtils.getDeviceId(BaseApp.context),
            "X-Att-ResourceId" to if (AppUtils.getAppPackageName() == "net.talritor.bluetticloud") "YOUR_PROD_RESOURCE_ID" else if (AppUtils.getAppPackageName() == "net.talritor.bluetticloud.debug") "YOUR_DEBUG_RESOURCE_ID" else "YOUR_RESOURCE_ID"
        )
        // Joins the sorted entries as key=value pairs with &, takes the MD5 of that string,
        // uppercases it and prefixes "Sign ".
        return "Sign " + MD5.getMD5Str(headers.entries.joinToString("&") { "${it.key}=${it.value}" })
            .uppercase()
    }

    /**
     * Does nothing for a null banner. Type 1 opens redirectUrl in the in-app web page, type 2
     * opens a native screen chosen by nativeEnum, type 4 hands redirectUrl to any app that accepts
     * ACTION_VIEW, and any other type is ignored.
     */
    fun jumpPage(
        context: Context, data: BannerBean?
    ) {
        data ?: return
        when (data.bannerType) {
            1 -> H5Activity.startAct(data.redirectUrl, context)
            2 -> {
                val paramList = data.paramList
                when (data.nativeEnum) {
                    1 -> DeviceBluetoothScanActivity.start(context, type = "BLUETOOTH_BIND")
                    2 -> context.startActivity(Intent(context, ShopSignActivity::class.java))
                    3 -> ShopGoodsListActivity.start(
                        context,
                        collectionId = if (paramList.isNullOrEmpty()) "" else paramList[0].value,
                        goodsType = ShopGoodsType.GENERAL
                    )
                    4 -> {
                        // Screens that need an id return early when no parameter exists, so the
                        // banner tap does nothing.
                        if (paramList.isNullOrEmpty()) return
                        ShopGoodsDetailsActivity.start(context, paramList[0].value, enterFrom = "banner")
                    }
                    5 -> context.startActivity(
                        Intent(
                            context, ShopSpecialOffersListActivity::class.java
                        )
                    )
                    6 -> context.startActivity(Intent(context, ShopBucksActivity::class.java))
                    7 -> {
                        if (paramList.isNullOrEmpty()) return
                        BucksCouponDetailsActivity.start(
                            context, paramList[0].value, true
                        )
                    }
                    8 -> ShopGoodsListActivity.start(context, goodsType = ShopGoodsType.GENERAL)
                    9 -> context.startActivity(Intent(context, AfterSaleInstallActivity::class.java))
                    10 -> context.startActivity(
                        Intent(
                            context, AfterSaleApplyActivity::class.java
                        ).putExtra("service_type", AfterSaleType.REPAIR)
                    )
                    11 -> context.startActivity(Intent(context, UserFeedbackActivity::class.java))
                    12 -> context.startActivity(
                        Intent(
                            context, ServiceContactUsActivity::class.java
                        )
                    )
                    13,
                    14,
                    18,
                        -> {
                        if (paramList.isNullOrEmpty()) return
                        // context is cast to Activity here, so calling with an application or
                        // service context for these three values throws ClassCastException.
                        CommunityPostDetailActivity.go(
                            context as Activity,
                            paramList[0].value
                        )
                    }
                    15 -> {
                        if (paramList.isNullOrEmpty()) return
                        val value = paramList[0].value
                        NavContainerActivity.startCommunityFragment(
                            context, R.id.communityNewsDetailFragment, Bundle().apply {
                                putString(
                                    "community_detail_page",
                                    context.getString(R.string.v3_community_news_detail)
                                )
                                putString(
                                    "community_detail_id", value
                                )
                            })
                    }
                    17 -> context.startActivity(Intent(context, CommunityIdeaActivity::class.java))
                    // getOrNull skips the navigation when the list is empty, as do the early
                    // returns used in the other cases.
                    19 -> paramList.getOrNull(0)?.value?.let {
                        ShopOrderDetailsActivity.start(
                            context,
                            it
                        )
                    }
                    20 -> context.startActivity(Intent(context, ShoppingCartActivity::class.java))
                    21 -> context.startActivity(Intent(context, UserCouponsActivity::class.java))
                    22 -> {
                        // Needs at least three parameters: the first is passed straight to the
                        // screen, the second becomes the push error code and the third the fault
                        // name, with a lone double quote read as an empty name.
                        if (paramList.size < 3) return
                        DeviceAlarmSolutionActivity.start(
                            context, paramList[0].value, "", AlarmFaultInfo().apply {
                                type = 2
                                name = if (paramList[2].value == "\"") "" else paramList[2].value
                                pushErrorCode = paramList[1].value
                            })
                    }
                    else -> {}
                }
            }
            4 -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.redirectUrl)))
            }
        }
    }

    /**
     * Parses with the device's default locale and time zone; any parse failure, or a null result,
     * gives 0 instead of throwing.
     */
    fun convertToTimestamp(dateString: String, pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
        return try {
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            format.parse(dateString)?.time ?: 0
        } catch (e: Exception) {
            0
        }
    }

    // 时间戳
    fun formatTimestamp(timestamp: Long, pattern: String = "yyyy-MM-dd HH:mm"): String {
        return try {
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            format.format(Date(timestamp))
        } catch (e: Exception) {
            ""
        }
    }


    // 字符串
    fun formatDateTime(input: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val date = inputFormat.parse(input)
            // Drops the seconds field from a "yyyy-MM-dd HH:mm:ss" string; input in any other form
            // makes parse throw, which is caught and returns an empty string.
            outputFormat.format(date!!)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 提取url中 某个参数的值
     */
    fun extractQueryParam(url: String, param: String): String? {
        // 构建正则表达式，用于匹配 ?param=value 或 &param=value
        val regex = "[?&]$param=([^&]*)".toRegex()
        // 在 URL 中查找第一个匹配的值
        val matchResult = regex.find(url)
        // 如果找到，则返回匹配的值（即 value 部分）
        return matchResult?.groupValues?.get(1)
    }

    fun encryptWithRSA(context: Context, input: String): String {
        // 获取证书中的公钥
        val publicKey = getPublicKeyFromCertificate(context)
        // 初始化 RSA 加密器
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // PKCS#1 v1.5 padding limits the UTF-8 input to the key length in bytes minus 11, for
        // example 245 bytes with a 2048-bit key; longer input makes doFinal throw.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        // 将字符串转换为字节数组并加密
        val encryptedBytes = cipher.doFinal(input.toByteArray(StandardCharsets.UTF_8))
        // 将加密后的字节数组转换为 Base64 字符串
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    /**
     * Only the production package name loads the ca_prod raw resource, and every other package,
     * debug builds included, loads ca_dev; use closes the stream after the certificate is parsed.
     */
    private fun getPublicKeyFromCertificate(context: Context): PublicKey {
        // 加载证书
        val inputStream = if (AppUtils.getAppPackageName() == "net.talritor.bluetticloud") {
            context.resources.openRawResource(net.talritor.lib_mqtt.R.raw.ca_prod)
        } else {
            context.resources.openRawResource(net.talritor.lib_mqtt.R.raw.ca_dev)
        }
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certificate =
            inputStream.use { certificateFactory.generateCertificate(it) as X509Certificate }
        // 从证书中提取公钥
        return certificate.publicKey
    }

    private const val AES_ALGORITHM = "AES"
    private const val AES_TRANSFORMATION = "AES/ECB/PKCS5Padding"

    /**
     * ECB mode with PKCS5 padding pads to whole 16-byte blocks, so a 5-byte input becomes 16
     * encrypted bytes and 24 Base64 characters; identical input and key always give identical
     * output.
     */
    fun encrypt(input: String, key: String): String {
        val decodedKey = decodeKey(key)

        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, decodedKey)

        val encryptedBytes = cipher.doFinal(input.toByteArray(StandardCharsets.UTF_8))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }


    /**
     * The Base64 key must decode to 16, 24 or 32 bytes; any other length is accepted here but
     * makes cipher.init throw InvalidKeyException.
     */
    private fun decodeKey(base64Key: String): SecretKey {
        val decodedKey = Base64.decode(base64Key, Base64.NO_WRAP)
        return SecretKeySpec(decodedKey, AES_ALGORITHM)
    }

    fun showHomeTabRedPoint(context: Context): Boolean {
        return false
    }

    /**
     * toInt truncates toward zero, so 37 gives 98.6 and returns 98, while -40 returns -40.
     */
    fun tempCToF(c:Int): Int {
        return (c * 9.0f / 5.0f + 32.0f).toInt()
    }

    /**
     * Also truncates toward zero: 100 gives 37.77 and returns 37, and 0 gives -17.77 and returns
     * -17.
     */
    fun tempFToC(f:Int): Int {
        return ((f - 32) * 5.0f / 9.0f).toInt()
    }
}
