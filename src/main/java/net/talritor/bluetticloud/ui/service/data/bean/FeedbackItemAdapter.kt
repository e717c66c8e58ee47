/*
 * Multi-type adapter for a feedback form whose rows are FeedbackItem objects that the views write
 * back into as the user edits or picks. Text rows update value and text on each change or pick,
 * option rows toggle isSel on their options, and image rows share one pictures list for the whole
 * adapter. getValues then reads the rows and pictures back into the submitted map, so values reach
 * it only through these write-backs.
 */
package net.talritor.bluetticloud.ui.service.data.bean

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.UserFeedbackItemTypeCheckboxBinding
import net.talritor.bluetticloud.databinding.UserFeedbackItemTypeEditBinding
import net.talritor.bluetticloud.databinding.UserFeedbackItemTypeImageBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.OnPictureSelectorListener
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapter
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import java.io.File

/**
 * The rows of a feedback form: itemType 1 is a text field (a picker when the row is clickable),
 * 2 a description with pictures, 3 a list of options. getValues() gives what the form submits:
 * each row's key with its value (options joined by commas) and "files" with the pictures.
 */
class FeedbackItemAdapter : BaseMultiItemQuickAdapter<FeedbackItem, BaseViewHolder>() {

    /**
     * Set by the host screen to fill rows that need data from elsewhere; while it is null, tapping
     * such a row does nothing.
     */
    private var lateinitLoader: ((FeedbackItem, () -> Unit) -> Unit)? = null
    /**
     * Pictures picked for the form, shared by every image row and read by getValues.
     */
    private val pictures = mutableListOf<BluettiMedia>()

    init {
        addItemType(1, R.layout.user_feedback_item_type_edit)
        addItemType(2, R.layout.user_feedback_item_type_image)
        addItemType(3, R.layout.user_feedback_item_type_checkbox)
    }

    /**
     * Called when a clickable row without options is tapped (the country row opens its picker);
     * the second argument redraws the row.
     */
    fun setLateinitLoader(loader: (FeedbackItem, () -> Unit) -> Unit) {
        lateinitLoader = loader
    }

    fun getValues(): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        // Rows sharing a key overwrite one another, the last row winning, and a row keyed "files"
        // is replaced by the picture list below.
        data.forEach { item ->
            map[item.key] = if (item.itemType == 3) {
                // Example: options with values 1, 2 and 3, where 1 and 3 are selected, give "1,3";
                // none selected gives an empty string, and no options give null.
                item.datas?.filter { it.isSel }?.joinToString(",") { it.value.toString() }
            } else item.value
        }
        // Each picture is sent as its compressed file when there is one, else from its real path.
        map["files"] = pictures.map { File(it.compressPath ?: it.realPath) }
        return map
    }

    override fun convert(holder: BaseViewHolder, item: FeedbackItem) {
        when (item.itemType) {
            1 -> convertEdit(holder, item)
            2 -> convertImage(holder, item)
            3 -> convertOptions(holder, item)
        }
    }

    private fun convertEdit(holder: BaseViewHolder, item: FeedbackItem) {
        val edit = UserFeedbackItemTypeEditBinding.bind(holder.itemView).tvItemTypeEdit
        edit.showRequireLabel = item.require
        edit.setTitle(item.title)
        edit.setHint(item.hint ?: "")
        edit.setMaxLength(item.maxLength)
        edit.isClickable(item.clickable)
        edit.setText(item.text ?: item.value)
        if (item.clickable) {
            edit.setOnClickListener {
                val options = item.datas
                if (options.isNullOrEmpty()) {
                    lateinitLoader?.invoke(item) { notifyItemChanged(holder.layoutPosition) }
                } else {
                    // Single choice from a bottom popup: only the tapped option stays selected,
                    // and the row's value and shown text follow it.
                    BottomSelectPopup(
                        context as Activity, item.title, showSelectIcon = true,
                        options = options.map { SelectTextBean(showName = it.name.toString(), isSelected = it.isSel) },
                        optionSelected = { index ->
                            options.forEachIndexed { i, option -> option.isSel = i == index }
                            item.value = options[index].value
                            item.text = options[index].name
                            notifyItemChanged(holder.layoutPosition)
                        }
                    ).show()
                }
            }
        } else if (holder.itemView.getTag(R.id.tvItemTypeEdit) == null) {
            holder.itemView.setTag(R.id.tvItemTypeEdit, true)
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Looks up the row through the holder's current position, less any header
                    // rows, rather than the item bound first, so it writes to whichever row the
                    // view now shows. Text is kept equal to value for typed rows.
                    val row = data.getOrNull(holder.layoutPosition - headerLayoutCount) ?: return
                    row.value = s?.toString()
                    row.text = row.value
                }
            })
        }
    }

    private fun convertImage(holder: BaseViewHolder, item: FeedbackItem) {
        val binding = UserFeedbackItemTypeImageBinding.bind(holder.itemView)
        binding.tvDescTitle.text = item.title
        binding.edtDesc.hint = item.hint
        binding.tvTips.text = item.tips
        // Unlike the text row, this watcher keeps the key of the first row bound to the view and
        // always writes to the row with that key.
        if (binding.edtDesc.tag == null) {
            binding.edtDesc.tag = item.key
            binding.edtDesc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    data.firstOrNull { it.key == binding.edtDesc.tag }?.value = s?.toString()
                }
            })
        }
        // lateinit lets the listener below refer to the adapter it is passed to.
        lateinit var imageAdapter: GridImageUploadAdapter
        imageAdapter = GridImageUploadAdapter(context, object : GridImageUploadAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                PictureSelectorHelper.create(context as Activity, 3, imageAdapter.getData(),
                    object : OnPictureSelectorListener<BluettiMedia> {
                        override fun onResult(result: ArrayList<BluettiMedia>) {
                            // The picker's result replaces the shared list, and the grid is
                            // pointed at result itself rather than at pictures.
                            pictures.clear()
                            pictures.addAll(result)
                            imageAdapter.setList(result)
                            imageAdapter.notifyDataSetChanged()
                        }

                        override fun onCancel() {
                        }
                    })
            }

            override fun onPictureRemove(index: Int, list: MutableList<BluettiMedia>) {
                // While the grid holds pictures, it has already removed the entry itself; once it
                // holds a picker result, the same index is removed from pictures to keep both in
                // line.
                if (list !== pictures && index in pictures.indices) pictures.removeAt(index)
            }
        })
        imageAdapter.setSelectMax(3)
        // Each bind makes a new grid over the shared pictures list.
        imageAdapter.setList(pictures)
        binding.rvImages.adapter = imageAdapter
    }

    private fun convertOptions(holder: BaseViewHolder, item: FeedbackItem) {
        val binding = UserFeedbackItemTypeCheckboxBinding.bind(holder.itemView)
        binding.tvDescTitle.text = item.title
        binding.rvCheckbox.layoutManager = LinearLayoutManager(context)
        // The inner list is a copy but holds the same option objects, so toggling isSel here
        // changes the row's own data.
        binding.rvCheckbox.adapter = object : BaseQuickAdapter<FeedbackItemData, BaseViewHolder>(
            android.R.layout.simple_list_item_multiple_choice, item.datas?.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, option: FeedbackItemData) {
                holder.getView<CheckedTextView>(android.R.id.text1).apply {
                    text = option.name
                    isChecked = option.isSel
                }
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                val options = item.datas ?: return@setOnItemClickListener
                // With single choice, tapping option 1 while option 0 is selected clears 0 and
                // selects 1; tapping the selected one clears it, leaving none.
                if (!item.multi) options.forEachIndexed { i, option -> if (i != position) option.isSel = false }
                options[position].isSel = !options[position].isSel
                notifyDataSetChanged()
            }
        }
    }
}
