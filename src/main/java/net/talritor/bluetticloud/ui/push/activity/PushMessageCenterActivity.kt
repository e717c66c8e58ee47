/*
 * Shows a paged list of push messages that the user can refresh, page through, swipe to delete and
 * tap to open. initPageView builds the adapter, wires the swipe-refresh and adapter callbacks,
 * then requests page 1. initPageData observes three LiveData results from the view model and
 * applies them to the list. The fields page, totalPage, messageList, deleteItem, readItem and pos
 * are shared between the callbacks that start a request and the observers that handle its result,
 * so each observer acts on whatever those fields hold when the result arrives.
 */
package net.talritor.bluetticloud.ui.push.activity

import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.ActivityPushMessageCenterBinding
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.main.StartActivity
import net.talritor.bluetticloud.ui.push.adapter.MessageCenterAdapter
import net.talritor.bluetticloud.ui.push.data.UserNotifyModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout
import net.talritor.lib_network.ApiResult

class PushMessageCenterActivity : BaseCommonActivity<UpdateAccountModel, ActivityPushMessageCenterBinding>() {
    private var messageAdapter: MessageCenterAdapter? = null
    /**
     * Overwritten by each successful list response; it stays 0 until the first one arrives, so an
     * early pull-up lands in the branch that only adds the footer.
     */
    private var totalPage: Int = 0
    /**
     * The list observer also reads this: page 1 replaces the list and any other page appends to
     * it.
     */
    private var page: Int = 1 //当前请求页
    /**
     * Activity-side copy of every loaded item. It is used for the empty-view check, while later
     * pages are also pushed straight into the adapter's own data.
     */
    private var messageList: MutableList<UserNotifyModel> = mutableListOf()
    /**
     * Last item swiped. The delete observer applies its result to whichever
     * item was stored here most recently.
     */
    private var deleteItem: UserNotifyModel = UserNotifyModel()
    /**
     * Last tapped item, which the read observer marks together with pos.
     */
    private var readItem: UserNotifyModel = UserNotifyModel()
    /**
     * Adapter position of the last tapped item, passed to setRead with readItem.
     */
    private var pos: Int = 0

    override fun initPageView() {
        mViewBinding.apply {

            headTopView.rightView.setOnClickListener {
                startActivity(Intent(this@PushMessageCenterActivity, NotifySettingActivity::class.java))
            }
            rvPushMessage.apply {
                messageAdapter = MessageCenterAdapter()
                adapter = messageAdapter
                layoutManager = LinearLayoutManager(this@PushMessageCenterActivity)
            }

            // Pull-up increments page before comparing. With totalPage 3 and page 2, page becomes
            // 3, which equals totalPage, so the last page is requested and the footer added
            // together. A further pull-up makes page 4, which only stops the spinner and adds the
            // footer with no request.
            refreshLayout.setOnRefreshListener { direction ->
                if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                    //下拉刷新
                    page = 1
                    mViewModel.userNotify(page)
                } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                    //上拉加载更多
                    page += 1
                    if (page < totalPage) {
                        mViewModel.userNotify(page)
                    } else if (page == totalPage) {
                        refreshLayout.isRefreshing = false
                        mViewModel.userNotify(page)
                        messageAdapter?.addFooter()
                    } else {
                        refreshLayout.isRefreshing = false
                        messageAdapter?.addFooter()
                    }
                }
            }
            // The item is stored before the request so that the delete observer knows what to
            // remove.
            messageAdapter?.onSlideDeleteListener = { deleteModel ->
                deleteItem = deleteModel
                mViewModel.deletePushMessage(deleteModel.id)
            }
            // The read request is sent and navigation starts in the same tap, without waiting for
            // the read result.
            messageAdapter?.onItemClickListener = { messageModel, pos ->
                readItem = messageModel
                this@PushMessageCenterActivity.pos = pos
                //设置已读
                mViewModel.getPushMessageRead(messageModel.id)
                if (messageModel.category == 1) {//设备消息跳转
                    // For category 1, jumpResources wins when present. Otherwise the device list
                    // opens for a logged-in user and the start screen for anyone else.
                    if (messageModel.jumpResources != null) {
                        CommonUtils.jumpPage(this@PushMessageCenterActivity, messageModel.jumpResources)
                    } else {
                        if (BluettiUtils.isLogin(this@PushMessageCenterActivity)) {
                            startActivity(Intent(this@PushMessageCenterActivity, DeviceListActivityV2::class.java))
                        } else {
                            startActivity(Intent(this@PushMessageCenterActivity, StartActivity::class.java))
                        }
                    }
                } else {//其它通用消息

                    CommonUtils.jumpPage(this@PushMessageCenterActivity, messageModel.jumpResources)
                }

            }

            // First load runs only after all listeners are attached.
            mViewModel.userNotify(page)


        }
    }

    override fun initPageData() {
        mViewModel.userNotifyLiveData.observe(this) { result ->
            if (mViewBinding.refreshLayout.isRefreshing) {
                mViewBinding.refreshLayout.isRefreshing = false
            }
            when (result) {
                is ApiResult.Success -> {
                    result.data.let {
                        totalPage = it?.totalPages!!
                        if (it.content.isNotEmpty()) {
                            // Page 1 clears, reloads and scrolls to the top. Later pages append to
                            // messageList and the adapter data, then redraw the whole list.
                            if (page == 1) {
                                messageList.clear()
                                messageList.addAll(it.content)
                                messageAdapter?.setList(messageList)
                                mViewBinding.rvPushMessage.scrollToPosition(0)
                            } else {
                                messageList.addAll(it.content)
                                messageAdapter?.data?.addAll(it.content)
                                messageAdapter?.notifyDataSetChanged()
                            }
                        }
                        // Any page with fewer than 10 items, including an empty one, is treated as
                        // the last and gets the footer.
                        if (it?.content?.size!! < 10) {
                            messageAdapter?.addFooter()
                        }
                        // The empty view shows only when no item has been loaded at all.
                        mViewBinding.viewEmptyData.isVisible = messageList.isNullOrEmpty()
                    }

                }
                is ApiResult.Error -> {
                    // On failure the page number rolls back so the next pull-up asks for the same
                    // page again. Page 1 never goes below 1.
                    if (page > 1) page -= 1
                    XToastUtils.showError(this, result.exception.msg.toString())
                }
            }
        }

        mViewModel.deletePushMessageLiveData.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    result.data.let {
                        // Removes whatever deleteItem holds now, so after two quick swipes both
                        // results act on the second item.
                        messageAdapter?.remove(deleteItem)
                    }

                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this, result.exception.msg.toString())
                }
            }
        }
        mViewModel.getPushMessageLiveData.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    result.data.let {
                        // Uses readItem and pos as they are when the result arrives, not as they
                        // were when the request was sent.
                        messageAdapter?.setRead(readItem, pos)

                    }

                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this, result.exception.msg.toString())
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_push_message_center
    }
}
