/*
 * Builds styled text for TextViews by finding a substring in a plain string and attaching Android
 * spans over its character range. Each function copies the input into a SpannableString or
 * SpannableStringBuilder, finds the target with indexOf, and sets one span per match. When the
 * target is absent, the plain text comes back unstyled. Functions taking one target mark only its
 * first occurrence, while those taking a list mark every non-overlapping occurrence of each
 * distinct non-empty entry. The agreement helpers attach clickable spans that open H5Activity with
 * a URL chosen by agreement type; clicks only reach them when the TextView has a movement method
 * such as LinkMovementMethod.
 */
package net.talritor.bluetticloud.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.annotation.ColorInt

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.textview.BluetiiClickableSpan
import net.talritor.lib_common_ui.textview.OnSpanClickCallback

/**
 * Holds no state: every call builds a new spannable, so a result can be set on any TextView on its
 * own.
 */
object TextViewUtils {

    /**
     * 文本某段设置为可点击
     * @param sourceText 所有文本
     * @param clickableText 可点击的文本
     * @param spanColor 颜色值
     * @param isUnderline 是否显示下划线
     * @param spanCallback 点击回调
     * @return span
     */
    fun newClickableSpan(
        sourceText: String,
        clickableText: String,
        spanColor: Int = BaseApp.context.getColor(R.color.app_color_primary),
        isUnderline: Boolean = false,
        spanCallback: OnSpanClickCallback,
    ): SpannableString {
        // Only the first match is used; for example, sourceText "Read the Terms" with
        // clickableText "Terms" gives index 9 and a span over [9, 14).
        val index = sourceText.indexOf(clickableText)
        val span = SpannableString(sourceText)
        if (index != -1) {
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Drops input events still queued for the widget before running the callback.
                    widget.cancelPendingInputEvents() // 防止快速点击
                    spanCallback.onSpanClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // ClickableSpan's default draws with the link color and an underline; the two
                    // lines below replace both, so isUnderline = false removes that default
                    // underline.
                    super.updateDrawState(ds)
                    ds.color = spanColor
                    ds.isUnderlineText = isUnderline
                }
            }
            span.setSpan(clickSpan, index, index + clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    /**
     * 文本某段设置颜色 点击不响应
     * @param allText 所有文本
     * @param subText 需要设置颜色的文本
     * @param spanColor 颜色值
     * @return span
     */
    fun colorSpan(
        allText: String,
        subText: String,
        @ColorInt spanColor: Int,
        spanTextSize: Int,
        typeface: Typeface = Typeface.defaultFromStyle(Typeface.NORMAL),
    ): SpannableString {
        val index = allText.indexOf(subText)
        val span = SpannableString(allText)
        if (index != -1) {
            val foregroundColorSpan = object : ForegroundColorSpan(spanColor) {
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    // Zero keeps the paint's current size; any other value is applied in pixels,
                    // so 42 sets textSize to 42f.
                    if (spanTextSize != 0) {
                        textPaint.textSize = spanTextSize.toFloat()
                    }
                    // Always applied, so with the default argument the matched text is drawn in
                    // the normal default typeface even if the TextView itself is bold.
                    textPaint.typeface = typeface
                }
            }
            span.setSpan(foregroundColorSpan, index, index + subText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    /**
     *
     * @param allText String 所有文本
     * @param subTextList List<String> 需要设置颜色的文本列表
     * @param spanColor Int 颜色值
     * @param spanTextSize Int 文字大小
     * @param typeface Typeface 文字样式
     * @return SpannableString
     */
    fun colorSpan(
        allText: String,
        subTextList: List<String>,
        @ColorInt spanColor: Int,
        spanTextSize: Int = 0,
        typeface: Typeface = Typeface.defaultFromStyle(Typeface.NORMAL),
    ): SpannableString {
        // distinct stops the same ranges from getting stacked duplicate spans. Dropping empty
        // strings is needed because indexOf of an empty string returns the start index itself, so
        // the loop below would never advance.
        val list = subTextList.distinct().filter { it.isNotEmpty() }
        val span = SpannableString(allText)
        for (subText in list) {
            var index = allText.indexOf(subText)
            while (index != -1) {
                val foregroundColorSpan = object : ForegroundColorSpan(spanColor) {
                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        if (spanTextSize != 0) {
                            textPaint.textSize = spanTextSize.toFloat()
                        }
                        textPaint.typeface = typeface
                    }
                }
                span.setSpan(foregroundColorSpan, index, index + subText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes after the match, so matches never overlap: in "aaaa" with
                // "aa", spans cover [0, 2) and [2, 4), then indexOf returns -1 and the loop ends.
                index = allText.indexOf(subText, index + subText.length)
            }
        }
        return span
    }

    /**
     * 文本某段设置颜色 字号不能设置
     * @param allText 所有文本
     * @param subText 需要设置颜色的文本
     * @param spanColor 颜色值
     * @return span
     */
    fun colorSpanOnly(
        allText: String,
        subText: String,
        @ColorInt spanColor: Int,
    ): SpannableString {
        val index = allText.indexOf(subText)
        val span = SpannableString(allText)
        // The index above is already computed but ignored here: empty text or an empty subText
        // returns the plain copy with no span.
        if (allText.isEmpty() || subText.isEmpty()) {
            return span
        }

        if (index != -1) {
            // Only the color is set, so size and typeface stay those of the TextView.
            val foregroundColorSpan = object : ForegroundColorSpan(spanColor) {}
            span.setSpan(foregroundColorSpan, index, index + subText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    /**
     * 文本某段设置字号
     *
     * @param fullText String 所有文本
     * @param targetText String 需要设置字号的文本
     * @param targetSize Int 文字大小
     * @param typeface Typeface? 文字样式
     * @return SpannableString
     */
    fun buildSizeSpan(
        fullText: String,
        targetText: String,
        targetSize: Int,
        typeface: Typeface? = null,
    ): SpannableString {
        val index = fullText.indexOf(targetText)
        val spannable = SpannableString(fullText)
        if (index != -1) {
            // The super call applies targetSize in pixels; the override then sets a non-zero size
            // again and replaces the typeface only when one was passed, so null keeps the current
            // typeface.
            val sizeSpan = object : AbsoluteSizeSpan(targetSize) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    if (targetSize != 0) {
                        ds.textSize = targetSize.toFloat()
                    }
                    if (typeface != null) {
                        // 改变字体
                        ds.typeface = typeface
                    }
                }
            }
            spannable.setSpan(sizeSpan, index, index + targetText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Marks every non-overlapping occurrence of each distinct non-empty entry with a size span,
     * using the same filtering and search loop as the list form of colorSpan.
     */
    fun sizeSpan(
        allText: String,
        subTextList: List<String>,
        spanTextSize: Int = 0,
        typeface: Typeface? = null,
    ): SpannableString {
        val list = subTextList.distinct().filter { it.isNotEmpty() }
        val span = SpannableString(allText)
        for (subText in list) {
            var index = allText.indexOf(subText)
            while (index != -1) {
                val sizeSpan = object : AbsoluteSizeSpan(spanTextSize) {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        if (spanTextSize != 0) {
                            ds.textSize = spanTextSize.toFloat()
                        }
                        if (typeface != null) {
                            // 改变字体
                            ds.typeface = typeface
                        }
                    }
                }

                span.setSpan(sizeSpan, index, index + subText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = allText.indexOf(subText, index + subText.length)
            }
        }
        return span
    }

    /**
     * 文本某段添加删除线
     *
     * @param fullText 需要设置删除线的所有文本
     * @param targetText fullText 某段文本
     * @return 添加删除线之后的文本
     */
    fun strikethroughSpan(fullText: String, targetText: String): SpannableStringBuilder {
        // Empty input returns a new empty builder without searching.
        if (fullText.isEmpty()) {
            return SpannableStringBuilder()
        }
        val spannableStringBuilder = SpannableStringBuilder(fullText)
        // 查找targetText在fullText中的起始下标
        val index = spannableStringBuilder.indexOf(targetText)
        // 如果找到了targetText
        if (index != -1) {
            // 创建一个StrikethroughSpan对象，并指定起始和结束位置
            val span = StrikethroughSpan()
            // INCLUSIVE_INCLUSIVE means text later inserted at either edge of the range in this
            // editable builder is also struck through.
            spannableStringBuilder.setSpan(span, index, index + targetText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 获取协议的文本
     *
     * @param context Context
     * @param sourceText String
     * @param userAgreement String
     * @param privacyPolicy String
     * @return SpannableString
     */
    fun getAgreement(
        context: Context,
        sourceText: String,
        userAgreement: String,
        privacyPolicy: String,
    ): SpannableString {
        // The two phrases are searched independently; a missing one stays plain text, and each
        // phrase that is found gets its own clickable span over its first occurrence.
        val indexUserAgreementSpan = sourceText.indexOf(userAgreement)
        val indexPrivacyPolicySpan = sourceText.indexOf(privacyPolicy)
        val agreementSpan = SpannableString(sourceText)
        if (indexUserAgreementSpan != -1) {
            // The span color is the theme attribute resolved against the given context. A click
            // opens H5Activity with the user agreement URL, passing the same context, which the
            // span's callback keeps holding for as long as the text exists.
            agreementSpan.setSpan(BluetiiClickableSpan(getThemeAttr(context, R.attr.app_color_primary).data, spanCallback = object : OnSpanClickCallback {
                override fun onSpanClick() {
                    H5Activity.startAct(
                            AgreementUrl.getAgreementUrl(AgreementType.USER_AGREEMENT),
                        context
                    )
                }
            }), indexUserAgreementSpan, indexUserAgreementSpan + userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (indexPrivacyPolicySpan != -1) {
            // Same as above, but the click opens the privacy policy URL.
            agreementSpan.setSpan(BluetiiClickableSpan(getThemeAttr(context, R.attr.app_color_primary).data, spanCallback = object : OnSpanClickCallback {
                override fun onSpanClick() {
                    H5Activity.startAct(
                            AgreementUrl.getAgreementUrl(AgreementType.PRIVACY_POLICY),
                        context
                    )
                }
            }), indexPrivacyPolicySpan, indexPrivacyPolicySpan + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return agreementSpan
    }


    /**
     * Single-link form of getAgreement for the subscription protocol; only the first occurrence of
     * subscribeProtocol becomes clickable.
     */
    fun getSubscribeProtocol(
        context: Context,
        sourceText: String,
        subscribeProtocol: String,
    ): SpannableString {
        val indexSubscribeProtocolSpan = sourceText.indexOf(subscribeProtocol)

        val agreementSpan = SpannableString(sourceText)
        if (indexSubscribeProtocolSpan != -1) {
            agreementSpan.setSpan(BluetiiClickableSpan(getThemeAttr(context, R.attr.app_color_primary).data, spanCallback = object : OnSpanClickCallback {
                override fun onSpanClick() {
                    H5Activity.startAct(
                        AgreementUrl.getAgreementUrl(AgreementType.SUBSCRIBE_PROTOCOL),
                        context
                    )
                }
            }), indexSubscribeProtocolSpan, indexSubscribeProtocolSpan + subscribeProtocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return agreementSpan
    }
}
