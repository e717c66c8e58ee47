/*
 * Keeps each inserted unit as a span pair on its text, a colour span and a FormatRange holding the
 * unit's data. insert places that text at the cursor. formatResult later finds the FormatRange
 * spans, keeps those whose text is unchanged and reads each one back in text order.
 */
package net.talritor.bluetticloud.widget.mention.edit

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import net.talritor.bluetticloud.widget.mention.bean.FormatItemResult
import net.talritor.bluetticloud.widget.mention.bean.FormatRange
import net.talritor.bluetticloud.widget.mention.edit.listener.InsertData

/**
 * Editor that takes inserted units (links) as coloured text and reads them back, with where each
 * now starts, through formatResult. A unit whose text was edited no longer counts.
 */
class MentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The editor's full plain text plus the surviving units, ordered by where they start in it.
     */
    class FormatResult(val text: String, val linkList: List<FormatItemResult>)

    /**
     * Inserts the unit's text at the cursor, replacing any selection.
     */
    fun insert(insertData: InsertData) {
        /**
         * No editable text yet: nothing is inserted.
         */
        val editable = text ?: return
        val shown = SpannableString(insertData.charSequence())
        /**
         * Exclusive at both ends, so text typed just before or after a unit stays outside its
         * spans.
         */
        shown.setSpan(ForegroundColorSpan(insertData.color()), 0, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        shown.setSpan(FormatRange(insertData), 0, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        /**
         * Selection ends are -1 with no cursor, so the unit then goes at the start; end is never
         * below start, giving replace a valid range.
         */
        val start = selectionStart.coerceAtLeast(0)
        val end = selectionEnd.coerceAtLeast(start)
        editable.replace(start, end, shown)
        /**
         * The cursor lands right after the unit: cursor at 5 with a 4-char unit moves it to 9.
         */
        setSelection(start + shown.length)
    }

    val formatResult: FormatResult
        get() {
            val editable: Spannable = text ?: SpannableString("")
            val items = editable.getSpans(0, editable.length, FormatRange::class.java)
                .filter { range ->
                    val shown = range.insertData.charSequence().toString()
                    // Typing inside a unit widens its span, so its text no longer equals what was
                    // inserted and the unit is dropped; "@Tom" edited to "@Tm" no longer counts.
                    editable.subSequence(editable.getSpanStart(range), editable.getSpanEnd(range)).toString() == shown
                }
                .sortedBy { editable.getSpanStart(it) }
                .map { range ->
                    range.insertData.formatData().formatResult().apply { fromIndex = editable.getSpanStart(range) }
                }
            return FormatResult(editable.toString(), items)
        }
}
