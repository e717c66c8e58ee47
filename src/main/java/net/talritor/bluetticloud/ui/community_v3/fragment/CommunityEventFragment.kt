/*
 * Shows community events as a paged list with pull-to-refresh and load-more. It gives the base
 * fragment its event view model and a row adapter. loadData forwards the refresh flag to
 * CommunityEventViewModel.getData. Each row shows the image, a start–end time range, the title and
 * a colored state label. Tapping a row opens a post detail screen, the shop special offers list or
 * an in-app web page, depending on the item's jump fields.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityEventBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.BaseCommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityEventViewModel
import net.talritor.bluetticloud.ui.shop.activity.ShopSpecialOffersListActivity
import net.talritor.bluetticloud.utils.TimeUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.getThemeAttr
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityEventFragment : BaseRefreshLoadMoreListFragment<CommunityEventBean>() {
    private val eventViewModel: CommunityEventViewModel by viewModel()


    override fun getTitle(): String {
        return getString(R.string.v3_community_home_event)
    }

    override fun initView() {
        super.initView()
        // Because of the safe call, no empty placeholder is attached when rvAdapter is null.
        rvAdapter?.setEmptyView(PlaceHolderView(requireContext()).apply {
            setMessage(R.string.v3_community_no_data)
        })
    }

    override fun getViewModel(): BaseCommunityViewModel<CommunityEventBean> {
        return eventViewModel
    }

    override fun getAdapter(): BaseQuickAdapter<CommunityEventBean, BaseViewHolder> {
        return object :
            BaseQuickAdapter<CommunityEventBean, BaseViewHolder>(R.layout.v3_community_event_list_item),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: CommunityEventBean) {
                val img: ImageView = holder.getView(R.id.img)
                // EnvManager turns photos into a URL only when it is non-null; otherwise null goes
                // to bluettiLoadUrl.
                img.bluettiLoadUrl(item.photos?.let { EnvManager.getUrlForId(it) })
                val tvTime: TextView = holder.getView(R.id.tv_time)
                // The timestamps are millisecond strings parsed with toLong, so a non-numeric
                // value throws. A missing value falls back to 0 and shows the epoch instead of a
                // blank. The result reads like "d/M/yyyy HH:mm-d/M/yyyy HH:mm", with no leading
                // zeros on day or month.
                tvTime.text = TimeUtils.date2String(
                    TimeUtils.millis2Date(item.activityStartTimeStamp?.toLong() ?: 0L),
                    "d/M/yyyy HH:mm"
                ) + "-" + TimeUtils.date2String(
                    TimeUtils.millis2Date(item.activityEndTimeStamp?.toLong() ?: 0L),
                    "d/M/yyyy HH:mm"
                )
                holder.getView<TextView>(R.id.tv_title).text = item.bulletinName
                // If activeState is not in EVENT_STATE_ID_MAP, the label text becomes null, while
                // getStateColor still picks a fallback color.
                holder.getView<TextView>(R.id.tv_state).text =
                    CommunityV3Constant.EVENT_STATE_ID_MAP[item.activeState]?.let { it1 -> getString(it1) }
                holder.getView<TextView>(R.id.tv_state)
                    .setTextColor(getStateColor(item.activeState))
                holder.itemView.setOnClickListener {
                    if (item.jumpType == 1) {//内部跳转
                        // Types 1 and 2 open the post detail with jumpLink as its argument, and
                        // 201 opens the special offers list. Any other type makes the tap do
                        // nothing. The cast throws if the adapter's context is not an Activity.
                        when (item.appProtozoaType) {
                            1, 2 -> {
                                item.jumpLink?.let { it1 ->
                                    CommunityPostDetailActivity.go(
                                        context as Activity,
                                        it1
                                    )
                                }
                            }

                            201 -> {
                                context.startActivity(
                                    Intent(
                                        context,
                                        ShopSpecialOffersListActivity::class.java
                                    )
                                )
                            }
                        }
                    } else {//外部跳转
                        // Every jumpType other than 1 lands here, including null, and jumpLink is
                        // passed on even when it is null.
                        H5Activity.startAct(
                            item.jumpLink,
                            context
                        )
                    }

                }
            }
        }
    }

    /**
     * State "1" uses the theme's pressed primary button color, "2" uses the ended color, and
     * anything else, including null, uses the expired color. When the fragment has no context, the
     * result is 0, which is a fully transparent color.
     */
    fun getStateColor(state: String?): Int {
        return when (state) {
            "1" -> {
                context?.getThemeAttr(R.attr.btnPrimary_bgColor_press)?.data
            }

            "2" -> {
                context?.getColor(R.color.community_v3_event_end)
            }

            else -> {
                context?.getColor(R.color.app_color_expired)
            }
        } ?: 0
    }

    /**
     * Only the refresh flag is passed on, so the view model decides whether to reload from the
     * start or append the next page.
     */
    override fun loadData(refresh: Boolean) {
        eventViewModel.getData(refresh)
    }

}
