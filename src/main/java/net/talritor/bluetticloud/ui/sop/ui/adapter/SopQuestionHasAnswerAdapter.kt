/*
 * Shows questions that already have answers as a read-only list, one row per QuestionBean, and
 * picks each row's layout from its questionType. convert binds the generated binding class for
 * that layout to the recycled row view. It then calls setupCommonViews for the numbered title,
 * required marker, text guide and guide images, and shows the answers in disabled fields or in
 * nested adapters that mark the chosen options. Each bind builds new nested adapters from copies
 * of the bean's lists. Country and province rows skip setupCommonViews and only set a title and a
 * text on their single field.
 */
package net.talritor.bluetticloud.ui.sop.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.SopQuestionDropdownSingleChoiceBinding
import net.talritor.bluetticloud.databinding.SopQuestionInputContentBinding
import net.talritor.bluetticloud.databinding.SopQuestionInputEmailBinding
import net.talritor.bluetticloud.databinding.SopQuestionSelectCountryBinding
import net.talritor.bluetticloud.databinding.SopQuestionSingleChoiceBinding
import net.talritor.bluetticloud.databinding.SopQuestionUploadMediaBinding
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.ui.sop.data.MultimediaGuideModel
import net.talritor.bluetticloud.ui.sop.data.OptionModel
import net.talritor.bluetticloud.ui.sop.data.QuestionBean
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_base.utils.setCompoundDrawablesRight

/**
 * 问题已有答案的回显适配器
 */
class SopQuestionHasAnswerAdapter :
    BaseMultiItemQuickAdapter<QuestionBean, BaseViewHolder>(null) {

    /**
     * Each constant is registered in init as a view type and matched against item.questionType in
     * convert.
     */
    companion object {
        const val SINGLE_CHOICE = 1 // 单选题
        const val MULTI_CHOICE = 2 // 多选题
        const val SINGLE_LINE_INPUT = 3 // 单行输入
        const val MULTI_LINE_INPUT = 4 // 多行输入
        const val UPLOAD_MEDIA = 5 // 上传图片/视频
        const val SELECT_COUNTRY = 6 // 选择国家
        const val INPUT_EMAIL = 7 // 输入邮箱
        const val DROPDOWN_SINGLE_CHOICE = 8 // 下拉单选
        const val SELECT_PROVINCE = 9 // 选择省份
    }

    /**
     * Single and multi choice use the same layout, and so do the two inputs and the country and
     * province types. Each pair therefore binds the same binding class in convert.
     */
    init {
        addItemType(SINGLE_CHOICE, R.layout.sop_question_single_choice)
        addItemType(MULTI_CHOICE, R.layout.sop_question_single_choice)
        addItemType(SINGLE_LINE_INPUT, R.layout.sop_question_input_content)
        addItemType(MULTI_LINE_INPUT, R.layout.sop_question_input_content)
        addItemType(UPLOAD_MEDIA, R.layout.sop_question_upload_media)
        addItemType(SELECT_COUNTRY, R.layout.sop_question_select_country)
        addItemType(INPUT_EMAIL, R.layout.sop_question_input_email)
        addItemType(DROPDOWN_SINGLE_CHOICE, R.layout.sop_question_dropdown_single_choice)
        addItemType(SELECT_PROVINCE, R.layout.sop_question_select_country)
    }

    /**
     * A questionType with no branch here leaves the row unfilled.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionBean) {
        // The shown number is the item's index in the data list plus one, so the item at index 2
        // is titled "3.".
        val position = getItemPosition(item) + 1

        when (item.questionType) {
            SINGLE_CHOICE -> {
                // 单选题回显 - 显示被选中的答案
                val binding = SopQuestionSingleChoiceBinding.bind(holder.itemView)
                setupCommonViews(binding.tvQuestionTitle, binding.tvTextGuide, binding.rvQuestionImage, item, position)
                // A new nested adapter is set on every bind, backed by a copy of optionList.
                // Rebinding a recycled row therefore replaces the options of the question it
                // showed before.
                binding.rvCheckbox.adapter = object : BaseQuickAdapter<OptionModel, BaseViewHolder>(R.layout.question_answer_choice_select_item, item.optionList.toMutableList()) {
                    override fun convert(holder: BaseViewHolder, model: OptionModel) {
                        // The radio drawable is resolved from a theme attribute, so it follows the
                        // current theme.
                        holder.getViewOrNull<TextView>(R.id.check_item)
                            ?.setCompoundDrawablesLeft(getThemeAttr(context, R.attr.selector_common_radio_btn).resourceId)
                        holder.getViewOrNull<TextView>(R.id.check_item)?.text = model.item
                        // The option is not clickable and is disabled, so the user cannot toggle
                        // the echoed answer.
                        holder.getViewOrNull<TextView>(R.id.check_item)?.isClickable = false
                        holder.getViewOrNull<TextView>(R.id.check_item)?.isEnabled = false

                        // The option image is shown only for a non-null, non-empty URL. Otherwise
                        // it is set to GONE, so a recycled cell does not keep an image it showed
                        // before.
                        if (model.itemImageUrl.isNullOrEmpty().not()) {
                            holder.getViewOrNull<ImageView>(R.id.iv_item_answer)?.visibility = View.VISIBLE
                            GlideEngine.createGlideEngine().loadImage(context, model.itemImageUrl, holder.getView<ImageView>(R.id.iv_item_answer))
                        } else {
                            holder.getViewOrNull<ImageView>(R.id.iv_item_answer)?.visibility = View.GONE
                        }
                        // Each entry of values overwrites isSelected, so the last entry decides.
                        // For example, values [A, B] leaves option A unselected and option B
                        // selected. With null or empty values, isSelected is not set here.
                        if (item.values.isNullOrEmpty().not()) {
                            item.values?.forEach { value ->
                                holder.getViewOrNull<TextView>(R.id.check_item)?.isSelected = value == model.item
                            }
                        }
                    }
                }
            }

            MULTI_CHOICE -> {
                // 多选题回显 - 显示所有被选中的答案
                val binding = SopQuestionSingleChoiceBinding.bind(holder.itemView)
                setupCommonViews(binding.tvQuestionTitle, binding.tvTextGuide, binding.rvQuestionImage, item, position)
                binding.rvCheckbox.adapter = object : BaseQuickAdapter<OptionModel, BaseViewHolder>(R.layout.question_answer_choice_select_item, item.optionList.toMutableList()) {
                    override fun convert(holder: BaseViewHolder, model: OptionModel) {
                        holder.getViewOrNull<TextView>(R.id.check_item)
                            ?.setCompoundDrawablesLeft(getThemeAttr(context, R.attr.selector_common_checkbox).resourceId)
                        holder.getViewOrNull<TextView>(R.id.check_item)?.text = model.item
                        holder.getViewOrNull<TextView>(R.id.check_item)?.isClickable = false
                        holder.getViewOrNull<TextView>(R.id.check_item)?.isEnabled = false

                        if (model.itemImageUrl.isNullOrEmpty().not()) {
                            holder.getViewOrNull<ImageView>(R.id.iv_item_answer)?.visibility = View.VISIBLE
                            GlideEngine.createGlideEngine().loadImage(context, model.itemImageUrl, holder.getView<ImageView>(R.id.iv_item_answer))
                        } else {
                            holder.getViewOrNull<ImageView>(R.id.iv_item_answer)?.visibility = View.GONE
                        }

                        // A null values list counts as empty. An option is marked when it equals
                        // any entry, and this branch only ever sets true, so values [A, C] marks
                        // both A and C.
                        item.values.orEmpty().forEach { selected ->
                            if (selected == model.item) {
                                holder.getViewOrNull<TextView>(R.id.check_item)?.isSelected = true
                            }
                        }
                    }
                }
            }

            // The field is disabled, unfocusable, unclickable and given the non-input border, so
            // it reads as display only.
            SINGLE_LINE_INPUT -> {
                // 单行输入题回显 - 只读模式显示答案内容
                val binding = SopQuestionInputContentBinding.bind(holder.itemView)
                setupCommonViews(binding.tvQuestionTitle, binding.tvTextGuide, binding.rvQuestionImage, item, position)
                // 设置为只读模式
                binding.edtDesc.isEnabled = false
                binding.edtDesc.isFocusable = false
                binding.edtDesc.isClickable = false
                // The border drawable is what signals read-only mode, alongside the disabled
                // state.
                binding.edtDesc.background = context.resources.getDrawable(R.drawable.shape_uninput_border_bg)
                // Only the first entry of values is shown. A null or empty list leaves the field
                // empty.
                binding.edtDesc.setText("")
                item.values?.let {
                    if (it.isNotEmpty()) {
                        binding.edtDesc.setText(it[0])
                    }
                }
            }

            MULTI_LINE_INPUT -> {
                // 多行输入题回显 - 只读模式显示答案内容
                val binding = SopQuestionInputContentBinding.bind(holder.itemView)
                // Multi-line input shares the single-line layout and logic. Any difference between
                // them comes from the layout's own settings, not from this code.
                setupCommonViews(binding.tvQuestionTitle, binding.tvTextGuide, binding.rvQuestionImage, item, position)
                // 设置为只读模式
                binding.edtDesc.isEnabled = false
                binding.edtDesc.isFocusable = false
                binding.edtDesc.isClickable = false
                binding.edtDesc.background = context.resources.getDrawable(R.drawable.shape_uninput_border_bg)
                // The reset clears text left behind by whatever answer this recycled row showed
                // before. Then only the first entry of values is written.
                binding.edtDesc.setText("")
                item.values?.let {
                    if (it.isNotEmpty()) {
                        binding.edtDesc.setText(it[0])
                    }
                }
            }

            UPLOAD_MEDIA -> {
                // 上传图片/视频题回显 - 显示已上传的图片/视频
                val binding = SopQuestionUploadMediaBinding.bind(holder.itemView)
                setupCommonViews(binding.tvQuestionTitle, binding.tvTextGuide, binding.rvQuestionImage, item, position)
                // 使用item.values中的图片列表
                val imageList = ArrayList<String>()
                item.values?.let { values ->
                    if (values.isNotEmpty()) {
                        imageList.addAll(values)
                    }
                }
                // On an empty list all returns true, so the clear also runs for no values, with no
                // effect.
                if (imageList.all { it == null }) {
                    imageList.clear()
                }
                // With no media, a single empty string is added. For example, null values give []
                // and then [""], so the grid shows one add placeholder cell.
                if (imageList.isEmpty()) {
                    imageList.add("")
                }
                binding.rvImages.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.sop_question_include_image, imageList.toMutableList()) {
                    // An empty string marks the placeholder cell, which shows ic_add. Any other
                    // string is loaded by Glide into ic_camera.
                    override fun convert(holder: BaseViewHolder, item: String) {
                        val ivCamera: ImageView? = holder.getViewOrNull(R.id.ic_camera)
                        val ivAdd: ImageView? = holder.getViewOrNull(R.id.ic_add)
                        if (item.isEmpty()) {
                            ivCamera?.isVisible = false
                            ivAdd?.isVisible = true
                        } else {
                            ivCamera?.isVisible = true
                            ivAdd?.isVisible = false
                            ivCamera?.let { Glide.with(context).load(item).into(it) }
                        }
                    }
                }
                // The grid has three columns, so five uploads take two rows.
                binding.rvImages.layoutManager = androidx.recyclerview.widget.GridLayoutManager(binding.rvImages.context, 3)
            }

            INPUT_EMAIL -> {
                // 输入邮箱题回显 - 只读模式
                val binding = SopQuestionInputEmailBinding.bind(holder.itemView)
                // The email row follows the same read-only pattern as the input rows, with its own
                // layout and field.
                setupCommonViews(binding.tvQuestionTitle, binding.tvTextGuide, binding.rvQuestionImage, item, position)
                // 设置为只读模式
                binding.edtEmail.isEnabled = false
                binding.edtEmail.isFocusable = false
                binding.edtEmail.isClickable = false
                binding.edtEmail.background = context.resources.getDrawable(R.drawable.shape_uninput_border_bg)
                // Only the first entry of values is shown as the e-mail. A null or empty list
                // leaves the field empty.
                binding.edtEmail.setText("")
                item.values?.let {
                    if (it.isNotEmpty()) {
                        binding.edtEmail.setText(it[0])
                    }
                }
            }

            DROPDOWN_SINGLE_CHOICE -> {
                // 下拉单选题回显 - 显示选中的答案
                val binding = SopQuestionDropdownSingleChoiceBinding.bind(holder.itemView)
                setupCommonViews(binding.tvQuestionTitle, binding.tvTextGuide, binding.rvQuestionImage, item, position)
                // The dropdown's own title is hidden because setupCommonViews already shows the
                // numbered question above it.
                binding.dropdownChoice.binding.tvTitle.visibility = View.GONE
                // 设置为只读模式
                binding.dropdownChoice.binding.containerContent.background = context.resources.getDrawable(R.drawable.shape_uninput_border_bg)
                // The text is cleared first so a recycled row does not show an earlier answer.
                // Then only the first entry of values is shown.
                binding.dropdownChoice.setText("")
                item.values?.let {
                    if (it.isNotEmpty()) {
                        binding.dropdownChoice.setText(it[0])
                    }
                }
            }

            SELECT_COUNTRY, SELECT_PROVINCE -> {
                // 选择国家/省份题回显 - the layout is the field alone, so the numbered question is
                // its title and the first entry of values its text.
                val binding = SopQuestionSelectCountryBinding.bind(holder.itemView)
                // The title is built the same way as in setupCommonViews, but with no required
                // marker, guide text or guide images.
                binding.itemChooseCountry.setTitle("$position." + item.question)
                // firstOrNull passes null when values is null or empty.
                binding.itemChooseCountry.setText(item.values?.firstOrNull())
            }
        }
    }

    /**
     * 设置通用视图
     */
    private fun setupCommonViews(
        tvQuestionTitle: android.widget.TextView,
        tvTextGuide: android.widget.TextView,
        rvQuestionImage: androidx.recyclerview.widget.RecyclerView,
        item: QuestionBean,
        position: Int
    ) {
        // 设置问题标题
        tvQuestionTitle.text = "$position." + item.question
        // The required marker is shown only when required equals 1. Any other value passes 0
        // instead of a drawable resource.
        tvQuestionTitle.setCompoundDrawablesRight(if (item.required == 1) getThemeAttr(context, R.attr.common_ic_require).resourceId else 0)

        // 设置文本指导
        tvTextGuide.isVisible = item.textGuide.isNullOrEmpty().not()
        // The text is set even when the guide is hidden, so a hidden view still holds a null or
        // empty string.
        tvTextGuide.text = item.textGuide

        // 设置多媒体指导
        rvQuestionImage.isVisible = item.multimediaGuide.isEmpty().not()
        rvQuestionImage.adapter = object : BaseQuickAdapter<MultimediaGuideModel, BaseViewHolder>(R.layout.sop_question_include_image, item.multimediaGuide.toMutableList()) {
            override fun convert(holder: BaseViewHolder, model: MultimediaGuideModel) {
                // A non-empty link fills ic_camera with the image. An empty or null link shows the
                // add icon instead, the same cell look as an empty upload slot.
                if (model.link.isNullOrEmpty().not()) {
                    holder.getViewOrNull<ImageView>(R.id.ic_camera)?.isVisible = true
                    holder.getViewOrNull<ImageView>(R.id.ic_add)?.isVisible = false
                    GlideEngine.createGlideEngine().loadImage(context, model.link, holder.getView<ImageView>(R.id.ic_camera))
                } else {
                    holder.getViewOrNull<ImageView>(R.id.ic_camera)?.isVisible = false
                    holder.getViewOrNull<ImageView>(R.id.ic_add)?.isVisible = true
                }
            }
        }
        // The guide images use the same three-column grid and cell layout as the upload media row.
        rvQuestionImage.layoutManager = androidx.recyclerview.widget.GridLayoutManager(rvQuestionImage.context, 3)
    }
}
