/*
 * Shows a bottom sheet where the user types hashtags and taps finish to hand them to an
 * OnAddTagListener. The field starts with "#". On finish, checkInput checks the prefix and length,
 * then CommonUtils.parseHashtagInput splits the text into tags. The tags are checked against count
 * and length limits before the "#"-stripped results go to the listener. Any failed check shows a
 * warning toast and leaves the popup open.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.BottomPopupView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.XToastUtils

/**
 * 添加标签弹窗
 */

class AddTagPopup(
    context: Context,
    val listener: OnAddTagListener,
) : BottomPopupView(context) {
    private var ivClose: ImageView? = null
    internal var edtAddTag: EditText? = null
    private var tvFinish: AppCompatTextView? = null

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        edtAddTag = findViewById(R.id.edt_add_tag)
        tvFinish = findViewById(R.id.tv_finish)

        // Prefilling "#" with the cursor after it gives a fresh field length 1, which checkInput
        // treats as no content.
        edtAddTag?.setText("#")
        edtAddTag?.text?.apply {
            val length = length
            edtAddTag?.setSelection(length)
        }

        ivClose?.setOnClickListener {
            dismiss()
        }

        tvFinish?.setOnClickListener {
            checkInput {
                val tagList = CommonUtils.parseHashtagInput(edtAddTag?.text.toString())
                // More than 10 tags, or any tag over 30 characters, warns and returns only from
                // the checkInput lambda, so the popup stays open.
                if (tagList.size > 10) {
                    XToastUtils.showWarn(
                        context as Activity,
                        context.getString(R.string.v3_community_almost_tag_add_tips_text, "10")
                    )
                    return@checkInput
                }
                for (tag in tagList) {
                    if (tag.length > 30) {
                        XToastUtils.showWarn(
                            context as Activity,
                            context.getString(R.string.v3_community_no_more_char_tips_text, "30")
                        )
                        return@checkInput
                    }
                }

                // Every "#" is removed from each tag, e.g. "#solar" becomes "solar".
                val result = tagList.map { it.replace("#", "") }
                listener.onAddTag(result)
                dismiss()
            }
        }

    }

    /**
     * Runs block only when the text is longer than one character and starts with "#". A single
     * character warns about missing content, and anything else, including an empty string, warns
     * about the "#" prefix.
     */
    private fun checkInput(block: () -> Unit) {
        val input = edtAddTag?.text.toString()
        if (input.length == 1) {
            XToastUtils.showWarn(
                context as Activity,
                context.getString(R.string.v3_community_enter_tag_content_tip_text)
            )
        } else {
            if (input.startsWith("#")) {
                block.invoke()
            } else {
                XToastUtils.showWarn(
                    context as Activity,
                    context.getString(R.string.v3_community_tag_start_tips_text)
                )
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_add_tag
    }
    interface OnAddTagListener {
        fun onAddTag(tagList: List<String>)
    }
}
