/*
 * Shows saved community drafts in a RecyclerView list, one row per BeanDraftbox with its time and
 * a preview of its message. The message is stored as a JSON list of BeanPtInfo entries.
 * onBindViewHolder clears the row's text view, and parseMsg rebuilds it by appending text entries
 * and an inline icon for every other entry. The edit and delete buttons pass the bound draft back
 * through the edit and del callbacks, so the caller owns any change to data and must notify the
 * adapter itself.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community.bean.BeanPtInfo
import net.talritor.bluetticloud.ui.community.room.draft.BeanDraftbox
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.layoutInflater

class AdpterDraftbox(var data: MutableList<BeanDraftbox>, var del:(bean: BeanDraftbox)->Unit, var edit:(bean:BeanDraftbox)->Unit): RecyclerView.Adapter<AdpterDraftbox.HolderManagerGroup>() {
    class HolderManagerGroup(var view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderManagerGroup {
        /**
         * The non-null assertion throws if the parent has no context or inflation returns null.
         */
        return HolderManagerGroup(parent.context?.layoutInflater?.inflate(R.layout.adpter_cm_draft,parent,false)!!)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HolderManagerGroup, position: Int) {
        holder.view.findViewById<TextView>(R.id.tvTime).text = data[position].time
        val msg = data[position].msg
        val tv = holder.view.findViewById<TextView>(R.id.tvText)
        // recycled holders still carry the previous item's text
        tv.text = ""
        parseMsg(msg,tv)
        holder.view.findViewById<TextView>(R.id.btnEdit).setOnClickListener { edit.invoke(data[position]) }
        holder.view.findViewById<TextView>(R.id.btnDel).setOnClickListener { del.invoke(data[position]) }
    }

    /**
     * The preview is appended straight into tv rather than built into the returned string.
     * Example: entries text "hi", an image, then text "ok" show as hi.[icon].ok. in the view. If
     * Gson yields null, tv keeps the empty text set by onBindViewHolder.
     */
    private fun parseMsg(msg: String, tv: TextView):String{
        val type: Type = object : TypeToken<MutableList<BeanPtInfo?>?>() {}.type
        val list = Gson().fromJson<MutableList<BeanPtInfo>>(msg, type)
        if (list == null)
            return msg
        val tvTmp = SpannableString("")
        for (i in 0 until list.size){
            if (list[i].type == AdapterPostPt.TEXT) {
                tv.append("${list[i].text}.");
            }else {
                setDrawableInTxt(tv)
            }
        }
        return tvTmp.toString()
    }

    private fun setDrawableInTxt(tv: TextView?) {
        val iconSpan = SpannableString("logo");
        val drawable = BaseApp.context.resources.getDrawable(R.mipmap.me_my_service_order)
        // ImageSpan draws nothing for a drawable without bounds, so they are set to its intrinsic
        // width and height.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        iconSpan.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tv?.append("[");
        tv?.append(iconSpan);
        tv?.append("].");
    }
}
