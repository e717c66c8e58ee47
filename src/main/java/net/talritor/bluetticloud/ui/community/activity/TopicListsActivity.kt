/*
 * Shows the posts that belong to one topic. The topic arrives as an intent extra, its id is kept
 * in `id`, and `loadData` fetches that topic's posts through `ModelCommunity` into a
 * `MomentsAdapter`; swipe-to-refresh repeats the same fetch. Tapping a thumb sends a like toggle
 * and updates both the post bean and the tapped `TextView` in place. Tapping a post opens
 * `MomentsWebViewActivity` for a result, and the thumb state it returns is copied back into that
 * row. `initView` must run before anything else, because it creates the lateinit `binding` and
 * `momentsAdapter`.
 */
package net.talritor.bluetticloud.ui.community.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CmActTopicstorageBinding
import net.talritor.bluetticloud.ui.community.adapter.MomentsAdapter
import net.talritor.bluetticloud.ui.community.bean.BeanThumb
import net.talritor.bluetticloud.ui.community.bean.BeanTopsInfo
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.data.viewmodel.ModelCommunity
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 专题下的帖子列表
 */
class TopicListsActivity : BaseFullActivity() {

    companion object {
        /**
         * Intent extra key under which the topic bean is passed in and read back in `initView`.
         */
        const val DATA = "ActCommutityTopicStroage"


        /**
         * Uses the application context, which is not an Activity, so the overload below adds
         * `FLAG_ACTIVITY_NEW_TASK`.
         */
        fun startActFollow(bean: BeanTopsInfo) {
            startActFollow(bean, BaseApp.context)
        }

        fun startActFollow(bean: BeanTopsInfo, context: Context) {
            val intent = Intent(context, TopicListsActivity::class.java)
            intent.putExtra(DATA, bean)
            // Starting an activity from a non-Activity context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

    lateinit var binding: CmActTopicstorageBinding
    lateinit var momentsAdapter: MomentsAdapter
    val viewModel: ModelCommunity by viewModel()
    var id: String = ""

    /**
     * Registered as a property initializer so that it exists before the activity is started, which
     * result registration requires.
     */
    val start: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == MomentsWebViewActivity.RESULT_CODE) {
                // The position is the one the item click in `initView` put into the launch intent,
                // echoed back by the detail screen.
                val position = it.data?.getIntExtra("position", -1) ?: 0
                val bean = it.data?.getSerializableExtra("bean") as InvitationBean?
                momentsAdapter.currentList?.get(position)?.let {
                    if (null != bean) {
                        it.thumbQty = bean.thumbQty
                        it.thumbByUser = bean.thumbByUser
                    }
                }
                // The row's bean was changed in place, so `submitList` would not see a difference;
                // the row is redrawn explicitly.
                momentsAdapter.notifyItemChanged(position)
            }
        }

    /**
     * 按专题获取帖子列表
     */
    fun postInvitation(id: String) {
        viewModel.listByTopicId(id)
            .observe(this, Observer {
                // Each result stops the refresh spinner, whether the list is empty or not.
                binding.swipeRefreshLy.isRefreshing = false
                momentsAdapter.submitList(it)
                if (it.size > 0) {
                    // The empty-state view is only hidden here; an empty result leaves it as it
                    // was.
                    binding.layoutEmpty.layout2.visibility = View.GONE
                }

            })
    }


    fun addMoveThumb(data: InvitationBean, v: View) {
        // Requests the opposite of the current selected state of the tapped view.
        viewModel.give(
            BeanThumb(
                data.postId,
                !v.isSelected
            )
        )
            .observe(this,
                Observer {
                    if (it is ApiResult.Success) {

                        val text = v as TextView
                        val value = it.data?.value
                        // A response of 0 or 1 counts as liked. The count only rises if the view
                        // was not already selected, so a repeated response adds nothing. For
                        // example, unselected with text "5" becomes selected with "6".
                        if (value == 0 || value == 1) {
                            if (!v.isSelected) {
                                v.setSelected(true)
                                data.thumbByUser = true
                                data.thumbQty = (data.thumbQty.toInt() + 1).toString()
                                text.text =
                                    (text.text.toString().toInt() + 1).toString()
                            }
                        } else if (value == -1) {
                            v.isSelected = false
                            data.thumbByUser = false
                            data.thumbQty = (data.thumbQty.toInt() - 1).toString()
                            // The shown count is clamped at 0, so "0" stays "0" rather than going
                            // to -1.
                            text.text =
                                (if (text.text.toString().toInt() != 0)
                                    text.text.toString()
                                        .toInt() - 1 else 0).toString()
                        }
                    }
                })
    }

    override fun initView() {
        super.initView()
        binding = CmActTopicstorageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        momentsAdapter = MomentsAdapter(this, { data, v ->
            addMoveThumb(data, v)
        }, { data, pos ->
            // 点击进入详情
            start.launch(
                Intent(
                    this@TopicListsActivity,
                    MomentsWebViewActivity::class.java
                ).putExtra("bean", data).putExtra("position", pos)
            )
        })
        binding.rvContent.adapter = momentsAdapter
        binding.swipeRefreshLy.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLy.setOnRefreshListener {
            loadData()
        }

        val intent = intent
        intent?.let {
            val bean: BeanTopsInfo? = it.getParcelableExtra(DATA)
            bean?.let {
                binding.headTopView.tvTitle.text = it.topicName
                binding.headTopView.rightView.setOnClickListener { _ ->
                    ActCommutityPost.startActFollow(bean, this)
                }
                // A null topic id becomes an empty string.
                id = it.topicId ?: ""
                loadData()
            }
        }
        (binding.rvContent.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }


    /**
     * Shared by the first load and by swipe-to-refresh, using the `id` set in `initView`.
     */
    private fun loadData() {
        postInvitation(id)
    }
}
