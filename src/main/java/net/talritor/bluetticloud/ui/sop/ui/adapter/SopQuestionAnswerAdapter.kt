/*
 * Shows each QuestionBean of a questionnaire as one row whose layout and behaviour depend on its
 * question type: choice lists, text or email fields, a media upload grid, a dropdown, or a country
 * and province field. Every answer the user gives is written back into the item's values list as
 * strings, and then reported through the listener for that kind, with the item's current adapter
 * position. Because answers live on the items, a recycled row is refilled from item.values on
 * every bind. For all types except country and province, setupCommonViews draws the numbered
 * title, the required marker, the text guide and the guide image grid. Nested adapters, text
 * watchers and click handlers are built fresh on each bind and capture the bound item, so a
 * handler always writes to the question it was drawn for.
 */
package net.talritor.bluetticloud.ui.sop.ui.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.util.BannerUtils

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.SopQuestionDropdownSingleChoiceBinding
import net.talritor.bluetticloud.databinding.SopQuestionInputContentBinding
import net.talritor.bluetticloud.databinding.SopQuestionInputEmailBinding
import net.talritor.bluetticloud.databinding.SopQuestionSelectCountryBinding
import net.talritor.bluetticloud.databinding.SopQuestionSingleChoiceBinding
import net.talritor.bluetticloud.databinding.SopQuestionUploadMediaBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.OnPictureSelectorListener
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapter
import net.talritor.bluetticloud.ui.sop.data.MultimediaGuideModel
import net.talritor.bluetticloud.ui.sop.data.OptionModel
import net.talritor.bluetticloud.ui.sop.data.QuestionBean
import net.talritor.bluetticloud.widget.FullyGridLayoutManager
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_base.utils.setCompoundDrawablesRight

/**
 * Created with no data, so questions must be handed in later through the base adapter's list
 * setters. The base adapter picks each row's layout from the item's itemType, while convert
 * branches on questionType, so the two must hold the same constant for a binding class to match
 * its layout.
 */
class SopQuestionAnswerAdapter : BaseMultiItemQuickAdapter<QuestionBean, BaseViewHolder>(null) {

    /**
     * These constants are both the layout keys registered in init and the questionType values that
     * convert switches on.
     */
    companion object {

        const val SINGLE_CHOICE = 1
        const val MULTI_CHOICE = 2
        const val SINGLE_LINE_INPUT = 3
        const val MULTI_LINE_INPUT = 4
        const val UPLOAD_MEDIA = 5
        const val SELECT_COUNTRY = 6
        const val INPUT_EMAIL = 7
        const val DROPDOWN_SINGLE_CHOICE = 8
        /**
         * Province selection reuses the country layout and is bound by the same branch as
         * SELECT_COUNTRY.
         */
        const val SELECT_PROVINCE = 9


    }

    /**
     * Single and multiple choice share one layout, as do single-line and multi-line input, and
     * country and province selection. convert tells the choice and input pairs apart by
     * questionType.
     */
    init {
        addItemType(SINGLE_CHOICE, R.layout.sop_question_single_choice)           //单选题
        addItemType(MULTI_CHOICE, R.layout.sop_question_single_choice)           //多选题
        addItemType(SINGLE_LINE_INPUT, R.layout.sop_question_input_content)       //单行输入
        addItemType(MULTI_LINE_INPUT, R.layout.sop_question_input_content)        //多行输入
        addItemType(UPLOAD_MEDIA, R.layout.sop_question_upload_media)          //上传图片
        addItemType(SELECT_COUNTRY, R.layout.sop_question_select_country)         //选择国家
        addItemType(INPUT_EMAIL, R.layout.sop_question_input_email)            //输入邮箱
        addItemType(
            DROPDOWN_SINGLE_CHOICE,
            R.layout.sop_question_dropdown_single_choice
        )//下拉选单一
        addItemType(SELECT_PROVINCE, R.layout.sop_question_select_country)        //选择地区
    }

    ///答案回调
    ///单选
    var singleChoiceListener: ((Int, QuestionBean) -> Unit)? = null

    ///多选
    var multiChoiceListener: ((Int, QuestionBean) -> Unit)? = null

    ///单行输入
    var inputSingleListener: ((Int, QuestionBean) -> Unit)? = null

    ///多行输入
    var inputMultiListener: ((Int, QuestionBean) -> Unit)? = null

    ///图片上传
    var imageUploadListener: ((Int, QuestionBean, MutableList<String>) -> Unit)? = null

    ///图片删除
    var imageDeleteListener: ((Int, Int, QuestionBean) -> Unit)? = null

    ///邮箱
    var emailListener: ((Int, QuestionBean) -> Unit)? = null

    ///下拉单选
    var dropdownSingleListener: ((Int, QuestionBean) -> Unit)? = null

    /**
     * One list per answer kind, reused for every question of that kind. Each edit clears and
     * refills it before the answer is stored in item.values. A listener that keeps the list
     * past the callback should copy it.
     */
    private val singleResultList = mutableListOf<String>()
    private val multiResultList = mutableListOf<String>()
    private val inputResultList = mutableListOf<String>()
    private val inputMultiResultList = mutableListOf<String>()
    private val imageResultList = mutableListOf<String>()
    private val emailResultList = mutableListOf<String>()
    private val dropResultList = mutableListOf<String>()


    /**
     * Runs on every bind or rebind of a row. index is the one-based number shown in the title, so
     * the item at adapter position 2 is titled "3.". Listeners look the position up again when
     * they fire instead of using this index, so they report where the item sits at that moment.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionBean) {
        val index = getItemPosition(item) + 1
        when (item.questionType) {
            //单选&多选
            SINGLE_CHOICE, MULTI_CHOICE -> {
                val binding = SopQuestionSingleChoiceBinding.bind(holder.itemView)
                setupCommonViews(
                    binding.tvQuestionTitle,
                    binding.tvTextGuide,
                    binding.rvQuestionImage,
                    item,
                    index
                )
                // This RecyclerView holds one row per option, and its adapter is replaced on each
                // bind.
                val rootView = binding.rvCheckbox
                val optionList = item.optionList
                when (item.questionType) {
                    //单选
                    SINGLE_CHOICE -> {
                        // The nested adapter gets a copy of optionList but shares the same
                        // OptionModel objects, so the isAnswer flags set in the click handler
                        // below show up when the list is redrawn.
                        val adapter = object :
                            BaseQuickAdapter<OptionModel, BaseViewHolder>(
                                R.layout.question_answer_choice_select_item,
                                optionList.toMutableList()
                            ) {
                            // Draws one option with a radio-style left drawable, its text, a
                            // selected state taken from isAnswer and an optional picture.
                            override fun convert(holder: BaseViewHolder, model: OptionModel) {
                                //设置文字样式
                                holder.getViewOrNull<TextView>(R.id.check_item)
                                    ?.setCompoundDrawablesLeft(
                                        context.getThemeAttr(
                                            R.attr.selector_common_radio_btn
                                        ).resourceId
                                    )
                                holder.getViewOrNull<TextView>(R.id.check_item)?.text = model.item
                                holder.getViewOrNull<TextView>(R.id.check_item)?.isSelected =
                                    model.isAnswer
                                // The option picture is hidden when its URL is null or empty;
                                // otherwise it is shown and loaded through the Glide engine.
                                if (model.itemImageUrl.isNullOrEmpty()) {
                                    holder.getViewOrNull<ImageView>(R.id.iv_item_answer)?.visibility =
                                        View.GONE
                                } else {
                                    holder.getViewOrNull<ImageView>(R.id.iv_item_answer)?.visibility =
                                        View.VISIBLE
                                    GlideEngine.createGlideEngine().loadImage(
                                        context,
                                        model.itemImageUrl,
                                        holder.getView<ImageView>(R.id.iv_item_answer)
                                    )
                                }

                                // A saved answer overrides isAnswer, and each value sets the state
                                // again, so the last value wins. With values ["B"], option "A" is
                                // drawn unselected and "B" selected. When values is null or empty,
                                // isAnswer alone decides.
                                item.values?.forEach {
                                    holder.getViewOrNull<TextView>(R.id.check_item)?.isSelected =
                                        (it == model.item)
                                }
                            }
                        }
                        // A tap marks only the tapped option as the answer and stores its text.
                        // With options A, B and C, tapping position 1 sets isAnswer on B alone and
                        // makes values ["B"].
                        adapter.setOnItemClickListener { _, _, position ->
                            if (item.values == null) {
                                item.values = arrayListOf()
                            }
                            singleResultList.clear()
                            item.optionList?.withIndex()?.forEach {
                                it.value.isAnswer = it.index == position
                                if (it.value.isAnswer) {
                                    singleResultList.add(it.value.item)
                                }
                            }
                            // A copy is stored, so the shared result list can be cleared on the
                            // next tap without changing this item's answer.
                            item.values = singleResultList.toMutableList()
                            singleChoiceListener?.invoke(getItemPosition(item), item)
                            // The whole option list is redrawn so that the option selected before
                            // loses its checked state.
                            adapter.notifyDataSetChanged()
                        }
                        rootView.adapter = adapter
                    }

                    //多选
                    MULTI_CHOICE -> {
                        val adapter = object :
                            BaseQuickAdapter<OptionModel, BaseViewHolder>(
                                R.layout.question_answer_choice_select_item,
                                optionList.toMutableList()
                            ) {
                            // Same drawing as single choice, but with a checkbox drawable.
                            override fun convert(holder: BaseViewHolder, model: OptionModel) {
                                //设置文字样式
                                holder.getViewOrNull<TextView>(R.id.check_item)
                                    ?.setCompoundDrawablesLeft(
                                        context.getThemeAttr(
                                            R.attr.selector_common_checkbox
                                        ).resourceId
                                    )
                                holder.getViewOrNull<TextView>(R.id.check_item)?.text = model.item
                                holder.getViewOrNull<TextView>(R.id.check_item)?.isSelected =
                                    model.isAnswer
                                if (model.itemImageUrl.isNullOrEmpty()) {
                                    holder.getViewOrNull<ImageView>(R.id.iv_item_answer)?.visibility =
                                        View.GONE
                                } else {
                                    holder.getViewOrNull<ImageView>(R.id.iv_item_answer)?.visibility =
                                        View.VISIBLE
                                    GlideEngine.createGlideEngine().loadImage(
                                        context,
                                        model.itemImageUrl,
                                        holder.getView<ImageView>(R.id.iv_item_answer)
                                    )
                                }

                                // Here a matching value can only turn the selection on. An option
                                // is therefore drawn checked if its isAnswer is set or if its text
                                // is in values.
                                item.values?.forEach {
                                    if (it == model.item)
                                        holder.getViewOrNull<TextView>(R.id.check_item)?.isSelected =
                                            true
                                }
                            }
                        }
                        // A tap toggles the option's isAnswer and rebuilds the answer from the
                        // previous values. With values ["A"], tapping an unchecked B gives
                        // ["A","B"]; tapping B again clears it and gives ["A"].
                        adapter.setOnItemClickListener { _, _, position ->
                            val model: OptionModel = item.optionList[position]
                            model.isAnswer = !model.isAnswer
                            multiResultList.clear()
                            item.values?.let { multiResultList.addAll(it) }
                            if (model.isAnswer) {
                                multiResultList.add(model.item)
                            } else {
                                // remove drops only the first entry equal to the option text.
                                if (multiResultList.contains(model.item))
                                    multiResultList.remove(model.item)
                            }
                            // As with single choice, a copy is stored so the shared list stays
                            // scratch space.
                            item.values = multiResultList.toMutableList()
                            multiChoiceListener?.invoke(getItemPosition(item), item)
                            adapter.notifyDataSetChanged()
                        }
                        rootView.adapter = adapter
                    }
                }
            }

            SINGLE_LINE_INPUT, MULTI_LINE_INPUT -> {
                val binding = SopQuestionInputContentBinding.bind(holder.itemView)
                setupCommonViews(
                    binding.tvQuestionTitle,
                    binding.tvTextGuide,
                    binding.rvQuestionImage,
                    item,
                    index
                )
                // The field is reset on every bind, so a recycled row never shows text from
                // another question. No watcher is attached at this point, so this setText records
                // nothing.
                if (!item.values.isNullOrEmpty()) {
                    binding.edtDesc.setText(item.values!![0])
                } else {
                    binding.edtDesc.setText("")
                }
                // The whole field text is stored as a one-entry answer, so typing "ab" leaves
                // values as ["ab"].
                val textWatcher = object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // Both input kinds share this watcher. questionType decides which scratch
                        // list and which listener receive the text.
                        if (item.questionType == SINGLE_LINE_INPUT) {
                            inputResultList.clear()
                            val v = "$editable"
                            inputResultList.add(v)
                            item.values = inputResultList.toMutableList()
                            inputSingleListener?.invoke(getItemPosition(item), item)
                        } else {
                            inputMultiResultList.clear()
                            val v = "$editable"
                            inputMultiResultList.add(v)
                            item.values = inputMultiResultList.toMutableList()
                            inputMultiListener?.invoke(getItemPosition(item), item)
                        }
                    }
                }
                // The watcher is attached only while the field has focus, so only the user's own
                // edits are recorded. Each bind installs a new focus listener, which replaces the
                // one capturing the row's previous item.
                binding.edtDesc.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        //仅在获得焦点时监听输入变化
                        binding.edtDesc.addTextChangedListener(textWatcher)
                    } else {
                        binding.edtDesc.removeTextChangedListener(textWatcher)
                    }
                }
            }

            UPLOAD_MEDIA -> {
                val binding = SopQuestionUploadMediaBinding.bind(holder.itemView)
                setupCommonViews(
                    binding.tvQuestionTitle,
                    binding.tvTextGuide,
                    binding.rvQuestionImage,
                    item,
                    index
                )
                // Declared lateinit because the picker callback below refers to the adapter before
                // it exists. It is assigned further down, before the adapter is attached, so no
                // click can reach it unset.
                lateinit var imgAdapter: GridImageUploadAdapter
                val rootView = binding.rvImages
                // Saved answers are path strings. Each is rebuilt as an already-compressed image
                // whose compress, real and plain paths are all that same string.
                val selectList = mutableListOf<BluettiMedia>()
                item.values?.forEach {
                    val media = BluettiMedia()
                    media.chooseModel = BluettiMedia.ofImage()
                    media.isCompressed = true
                    media.compressPath = it
                    media.realPath = it
                    media.path = it
                    selectList.add(media)
                }
                val adapter = GridImageUploadAdapter(
                    rootView.context,
                    object : GridImageUploadAdapter.onAddPicClickListener {
                        // Opens the picker with a limit of 9 and the current grid contents as the
                        // starting selection.
                        override fun onAddPicClick() {
                            //选择图片
                            PictureSelectorHelper.create(
                                (rootView.context as Activity),
                                9,
                                imgAdapter.data,
                                object : OnPictureSelectorListener<BluettiMedia> {
                                    // The picker result replaces the whole grid. The listener
                                    // receives the compressPath of every picked item in picker
                                    // order. item.values is not changed here.
                                    override fun onResult(result: ArrayList<BluettiMedia>) {
                                        imgAdapter.setList(result)
                                        imgAdapter.notifyDataSetChanged()
                                        imageResultList.clear()
                                        result.forEach {
                                            imageResultList.add(it.compressPath)
                                        }
                                        // The shared imageResultList is passed itself, not a copy,
                                        // and it is cleared on the next pick.
                                        imageUploadListener?.invoke(
                                            getItemPosition(item),
                                            item,
                                            imageResultList
                                        )
                                    }

                                    override fun onCancel() {

                                    }
                                }
                            )
                        }

                        // Reports the outer item position and the index of the removed picture.
                        // item.values is not changed here.
                        override fun onPictureRemove(
                            position: Int,
                            data: MutableList<BluettiMedia>
                        ) {
                            //删除图片
                            imageDeleteListener?.invoke(getItemPosition(item), position, item)
                        }
                    }
                )
                // The grid limit of 9 matches the count passed to the picker.
                adapter.setSelectMax(9)
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(v: View, position: Int) {
                        // Tapping a picture opens a preview of all current pictures, starting at
                        // the tapped one, but only when the grid is not empty.
                        if (adapter.data.size > 0) {
                            PictureSelectorHelper.openPreview(
                                rootView.context as Activity,
                                adapter.data,
                                position
                            )
                        }
                    }
                })
                adapter.setList(selectList)
                adapter.notifyDataSetChanged()

                imgAdapter = adapter
                // Three columns, with 12 dp of spacing added by the decoration below.
                rootView.layoutManager =
                    FullyGridLayoutManager(rootView.context, 3, GridLayoutManager.VERTICAL, false)
                // The RecyclerView is reused across binds, so the decoration is added only once.
                // Adding it on every bind would stack the spacing.
                if (rootView.itemDecorationCount == 0) rootView.addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        BannerUtils.dp2px(12f),
                        false
                    )
                )
                rootView.adapter = imgAdapter
            }

            INPUT_EMAIL -> {
                val binding = SopQuestionInputEmailBinding.bind(holder.itemView)
                setupCommonViews(
                    binding.tvQuestionTitle,
                    binding.tvTextGuide,
                    binding.rvQuestionImage,
                    item,
                    index
                )
                // Restores or clears the field exactly as the text input branch does.
                if (!item.values.isNullOrEmpty()) {
                    binding.edtEmail.setText(item.values!![0])
                } else {
                    binding.edtEmail.setText("")
                }
                val textWatcher = object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    // The raw text is stored as a one-entry answer. This code does no email format
                    // check.
                    override fun afterTextChanged(editable: Editable?) {
                        emailResultList.clear()
                        val v = "$editable"
                        emailResultList.add(v)
                        item.values = emailResultList.toMutableList()
                        emailListener?.invoke(getItemPosition(item), item)
                    }
                }
                // Like the text input, edits are recorded only while the field has focus.
                binding.edtEmail.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        //仅在获得焦点时监听输入变化
                        binding.edtEmail.addTextChangedListener(textWatcher)
                    } else {
                        binding.edtEmail.removeTextChangedListener(textWatcher)
                    }
                }
            }

            DROPDOWN_SINGLE_CHOICE -> {
                val binding = SopQuestionDropdownSingleChoiceBinding.bind(holder.itemView)
                setupCommonViews(
                    binding.tvQuestionTitle,
                    binding.tvTextGuide,
                    binding.rvQuestionImage,
                    item,
                    index
                )
                // The dropdown text shows the first saved value, or is empty when there is none.
                if (!item.values.isNullOrEmpty()) {
                    binding.dropdownChoice.setText(item.values!![0])
                } else {
                    binding.dropdownChoice.setText("")
                }
                // The widget's own title is hidden and its content box gets the input border
                // background.
                binding.dropdownChoice.binding.tvTitle.visibility = View.GONE
                binding.dropdownChoice.binding.containerContent.background =
                    context.resources.getDrawable(R.drawable.shape_input_border_bg)
                // Each tap builds a new popup with one entry per option. Choosing an entry shows
                // its text, sets values to that single text and reports it.
                binding.dropdownChoice.setOnClickListener {
                    val popup = TextSelectPopup(
                        context as Activity,
                        context.getString(R.string.common_select)
                    )
                    item.optionList.forEach { model ->
                        popup.addOption(model.item) {
                            dropResultList.clear()
                            binding.dropdownChoice.setText(model.item)
                            dropResultList.add(model.item)
                            item.values = dropResultList.toMutableList()
                            dropdownSingleListener?.invoke(getItemPosition(item), item)
                        }
                    }
                    popup.showAtBottom()
                }
            }

            SELECT_COUNTRY, SELECT_PROVINCE -> {
                // The layout is the field alone, so the numbered question is its title and a saved
                // answer's first entry its text.
                val binding = SopQuestionSelectCountryBinding.bind(holder.itemView)
                // This branch only shows the title and the saved answer; no listener here records
                // a selection. With no values, firstOrNull passes null to setText.
                binding.itemChooseCountry.setTitle(index.toString() + "." + item.question)
                binding.itemChooseCountry.setText(item.values?.firstOrNull())
            }
        }
    }

    /**
     * 公用布局
     */
    private fun setupCommonViews(
        tvQuestionTitle: TextView,
        tvTextGuide: TextView,
        rvQuestionImage: RecyclerView,
        item: QuestionBean,
        index: Int
    ) {
        // Builds the title as number, dot, then question, so index 2 with question "Model?" gives
        // "2.Model?".
        tvQuestionTitle.text = index.toString() + "." + item.question
        // Only required == 1 shows the required icon on the right. Any other value passes 0
        // instead.
        val idx = if (item.required == 1) {
            context.getThemeAttr(R.attr.common_ic_require).resourceId
        } else {
            0
        }
        tvQuestionTitle.setCompoundDrawablesRight(idx)
        // The text guide is shown only when it is neither null nor empty.
        tvTextGuide.visibility =
            if (item.textGuide.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        tvTextGuide.text = item.textGuide
        val imgLists = item.multimediaGuide
        // With no guide images the grid is hidden and its adapter is left as it was.
        if (imgLists.isNullOrEmpty()) {
            rvQuestionImage.visibility = View.GONE
        } else {
            rvQuestionImage.visibility = if (imgLists.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Each guide image is loaded from its link into a cell of a three-column grid. The
            // adapter and layout manager are set again on every bind.
            rvQuestionImage.adapter =
                object :
                    BaseQuickAdapter<MultimediaGuideModel, BaseViewHolder>(
                        R.layout.sop_question_include_image,
                        imgLists.toMutableList()
                    ) {
                    override fun convert(holder: BaseViewHolder, model: MultimediaGuideModel) {
                        GlideEngine.createGlideEngine()
                            .loadImage(
                                context,
                                model.link,
                                holder.getView<ImageView>(R.id.ic_camera)
                            )
                    }
                }
            rvQuestionImage.layoutManager =
                GridLayoutManager(rvQuestionImage.context, 3)
        }
    }
}
