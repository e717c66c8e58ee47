/*
 * Runs the trade-in questionnaire step: it loads the questionnaire for the shop's country through
 * EvaluationQuestionViewModel and renders whichever question the view model's currQuestion
 * LiveData holds. Option taps flip the isSelected flags on the adapter's items, and the fragment
 * checks those flags before letting the user move on. Previous and Next hand question-to-question
 * movement to the view model. On the last question, Next instead requests the questionnaire level
 * and, on a non-null result, navigates to the result screen with the device and that result. The
 * hosting TradeInEvaluationActivity is set to step 2 on resume and step 3 after that navigation.
 */
package net.talritor.bluetticloud.ui.trade_in.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.TradeInEvaluationQuestionBinding
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInEvaluationActivity
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInDevice
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInQuestionOptions
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.EvaluationQuestionViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EvaluationQuestionFragment : BaseFragment() {
    private lateinit var binding: TradeInEvaluationQuestionBinding
    private lateinit var questionOptionsAdapter: QuestionOptionsAdapter
    private val viewModel by viewModel<EvaluationQuestionViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = TradeInEvaluationQuestionBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.trade_in_evaluation_question
    }

    override fun initView() {
        questionOptionsAdapter = QuestionOptionsAdapter().apply {
            // Selection state lives on the option beans themselves, so the adapter's data list is
            // the single source the Next button reads.
            setOnItemClickListener { adapter, view, position ->
                if (isMulti) {
                    data[position].isSelected = !data[position].isSelected
                    adapter.notifyItemChanged(position)
                } else {
                    // Single choice: keep exactly one option selected
                    if (data[position].isSelected) return@setOnItemClickListener
                    data.forEach {
                        it.isSelected = false
                    }
                    data[position].isSelected = true
                    // A full refresh is used because clearing the old choice and setting the new
                    // one can change two rows at once.
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Zeroing the change animation stops the cross-fade RecyclerView plays on
        // notifyItemChanged, so toggling a checkbox redraws instantly.
        binding.rvQuestionOptions.itemAnimator?.changeDuration = 0L
        binding.rvQuestionOptions.adapter = questionOptionsAdapter

        binding.btnPrevious.setOnClickListener {
            viewModel.previousQuestion()
        }
        binding.btnNext.setOnClickListener {
            // An answer is required only in the sense that at least one option is marked; with
            // none, the user gets a toast and stays on the question.
            if(questionOptionsAdapter.data.any { it.isSelected }){
                if(viewModel.currQuestion.value?.hasNext == true){
                    viewModel.nextQuestion()
                }else{
                    // The device comes from the "device" argument and may be null, in which case
                    // null model and serial are passed to the request.
                    val device = arguments?.getParcelable<TradeInDevice>("device")
                    val shopInfo = ShopHelper.getShopInfo()
                    viewModel.questionnaireLevel(shopInfo?.countryId, device?.model, device?.deviceSn, onSuccess = {
                        it?.let {
                            findNavController().navigate(R.id.action_to_evaluation_result,
                                bundleOf("device" to device, "evaluationResult" to it), NavOptions.Builder().build())
                            (requireActivity() as TradeInEvaluationActivity).setStep(3)
                        }
                    }, onError = {
                        XToastUtils.showError(requireActivity(), it)
                    })
                }
            }else{
                XToastUtils.show(requireActivity(), getString(R.string.trade_in_question_answer_msg))
            }
        }
    }

    override fun initData() {
        val shopInfo = ShopHelper.getShopInfo()
        // Without a countryId neither the questionnaire request nor the observer is set up, so the
        // screen stays empty.
        shopInfo?.countryId?.let {
            viewModel.getQuestionnaire(it, onSuccess = {}, onError = {
                XToastUtils.showError(requireActivity(), it)
            })
            // For example, a question with showIndex 3 out of 10 shows "3/10", and a missing
            // showIndex falls back to 1.
            viewModel.currQuestion.observe(this){ question ->
                binding.tvProgress.text = String.format("%d/%d", question?.showIndex?:1,viewModel.totalQuestionCount)
                // Question type 2 is multiple choice, anything else single choice
                binding.tvQuestionType.text = if(question?.type == 2) getString(R.string.trade_in_question_multiple_choices) else getString(R.string.trade_in_question_single_choices)
                binding.tvQuestionTitle.text = question?.question
                questionOptionsAdapter.setList(question?.answerList)
                questionOptionsAdapter.isMulti = question?.type == 2
                binding.btnPrevious.visibility = if(question?.hasPrevious == true) View.VISIBLE else View.GONE
                // The last question turns Next into Submit, matching the branch in the Next click
                // handler that requests the level.
                binding.btnNext.text = if(question?.hasNext == true) getString(R.string.trade_in_question_next) else getString(R.string.submit)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as TradeInEvaluationActivity).setStep(2)
    }


    /**
     * isMulti is read in convert, so it decides whether rows show a checkbox or a radio icon.
     */
    private class QuestionOptionsAdapter(
        var isMulti: Boolean = false): BaseQuickAdapter<TradeInQuestionOptions, BaseViewHolder>(
        R.layout.trade_in_evaluation_question_item){
        override fun convert(holder: BaseViewHolder, item: TradeInQuestionOptions) {
            holder.getViewOrNull<TextView>(R.id.tv_options_label)?.let { textView ->
                textView.text = String.format("%s. ", item.option)
            }
            holder.getViewOrNull<TextView>(R.id.tv_options_content)?.let { textView ->
                textView.text = item.answer
            }
            holder.getViewOrNull<ImageView>(R.id.iv_check)?.let { imageView ->
                imageView.setImageResource(if(isMulti) R.drawable.selector_checkbox_2 else R.drawable.selector_radio_button)
                imageView.isSelected = item.isSelected
            }
            // Setting selected on both the icon and the row lets their selector drawables show the
            // choice.
            holder.itemView.isSelected = item.isSelected
        }
    }
}
