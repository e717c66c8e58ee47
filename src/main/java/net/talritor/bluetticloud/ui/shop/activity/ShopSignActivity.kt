/*
 * Drives a daily check-in screen for shop points. Setup inflates the layout and wires clicks and a
 * paging scroll listener. Loading then requests the check-in state, the first page of check-in
 * records and a balance. The balance comes from the user-general endpoint when the shop info
 * reports it exists, otherwise from the summary endpoint. A successful check-in updates the button
 * at once, then reloads the state and resets paging to reload the record list from page one.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopSignActivityBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.settings.bean.SignInfo
import net.talritor.bluetticloud.ui.settings.viewmodel.IntegralViewModel
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopSignActivity : BaseFullActivity(), View.OnClickListener {
    /**
     * Record page to request next; starts at 1, is incremented by the scroll listener and reset to
     * 1 after a successful check-in.
     */
    private var pageNo = 1;
    private var rank = 1;
    lateinit var binding: ShopSignActivityBinding;
    private val integralViewModel: IntegralViewModel by viewModel();
    lateinit var signRecordAdapter: SignRecordAdapter;
    private val bucksVM: IntegralViewModel by viewModel();

    private fun statistical() {
        // Shows balance, level icon and level name from the user-general result; failures and null
        // data leave the views as they are.
        bucksVM.userGeneral(ShopHelper.getShopInfo()?.countryId.toString()).observe(this) {
            if (it is ApiResult.Success) {
                it.data?.let { data ->
                    binding.tvCoins.text = data.balance.toString()
                    binding.ivLevel.bluettiLoadUrl(
                        data.logoUrl, R.mipmap.bucks_ic_level_default
                    )

                    // An empty or null levelName falls back to the default level string, so the
                    // label is never left blank.
                    binding.tvLevel.text = data.levelName.takeIf { data.levelName.isNullOrEmpty().not() }
                        ?: getString(R.string.bucks_level_default)
                }
            }
        }
    }

    private fun summary() {
        // Alternative balance source used when no shop info exists; it writes the same tvCoins
        // view, showing balanceTotal instead of balance.
        integralViewModel.summary().observe(this) {
            if (it is ApiResult.Success) {
                it.data?.let { data ->
                    binding.tvCoins.text = data.balanceTotal.toString()
                }
            }
        }

    }

    override fun initView() {
        super.initView();
        // Binding must be assigned here before initData runs, since every loader reads views
        // through it.
        binding = ShopSignActivityBinding.inflate(layoutInflater);
        setContentView(binding.root)
        binding.btnSign.isEnabled = true;

        binding.btnSign.setOnClickListener(this);
        binding.tvSignRule.setOnClickListener(this);
        binding.titleBar.rightView.setOnClickListener(this)
        binding.clBucks.setOnClickListener(this);
        binding.clLevel.setOnClickListener(this);
        binding.ivTop.setOnClickListener(this)

        signRecordAdapter = SignRecordAdapter(ArrayList())
        binding.rvSignRecord.adapter = signRecordAdapter;
        // Loads the next page when scrolling stops with the last item visible, e.g. with 20 items
        // loaded and position 19 showing, pageNo goes from 1 to 2.
        binding.rvSignRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见项的位置
                    val layoutManager = binding.rvSignRecord.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItemPosition == signRecordAdapter.itemCount - 1) {
                        //滚动到底部
                        pageNo += 1;
                        signRecord();
                    }
                }
            }

        });
    }

    override fun initData() {
        super.initData();
        // State, records and balance are requested independently, so their views can fill in any
        // order.
        signInfo();
        signRecord();
        if (ShopHelper.getShopInfo()?.isExists == true) {
            statistical();
        } else {
            summary()
        }

    }

    /**
     * Rebuilds the check-in panel from the current state; it is called again after a successful
     * check-in, which replaces the horizontal adapter each time.
     */
    private fun signInfo() {
        binding.rvSign.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        integralViewModel.signInfos().observe(this) {
            if (it is ApiResult.Success) {
                val data = it.data as SignInfo;
                // Status 0 means not yet checked in today and 1 means already checked in; any
                // other value keeps the button's previous state.
                if (data.todaySignStatus == 0) {
                    binding.btnSign.isEnabled = true;
                    binding.btnSign.text = getString(R.string.bucks_check_in)
                    binding.lav.visibility = View.VISIBLE;
                    binding.tvSignTips.text = String.format(getString(R.string.shop_today_sign_will_get), data.signPoints)
                } else if (data.todaySignStatus == 1) {
                    binding.btnSign.isEnabled = false;
                    binding.btnSign.text = getString(R.string.bucks_checked_in)
                    binding.lav.visibility = View.GONE;
                    binding.tvSignTips.text = String.format(getString(R.string.shop_today_sign_get), data.signPoints)
                }
                // Chooses the bottom tip by tipStatus; for values other than 1, 2 or 3 the
                // previous tip text stays.
                when (data.tipStatus) {
                    1 -> {
                        val text = String.format(
                            getString(R.string.shop_this_week_continue_sign_value_day_today_extra_obtain),
                            data.continueDays,
                            data.extraPoints
                        )
                        // the extra points part is highlighted in bold
                        val bold_text = "+" + data.extraPoints
                        // getThemeAttr resolves the theme attribute, and its data field holds the
                        // colour value.
                        val color = getThemeAttr(R.attr.app_textColor_primary).data;
                        val size = resources.getDimensionPixelSize(R.dimen.text_size_primary)
                        binding.tvTipsBottom.text = TextViewUtils.colorSpan(
                            text, bold_text, color, size, Typeface.DEFAULT_BOLD
                        )
                    }

                    2 -> {
                        binding.tvTipsBottom.text = String.format(
                            getString(R.string.shop_this_week_continue_sign_value_will_obtain_value), data.continueDays, data.extraPoints
                        )
                    }

                    3 -> {
                        binding.tvTipsBottom.text = getString(R.string.bucks_exchange_gift)
                    }
                }

                // days is copied into a mutable list, and currentDay tells the adapter which day
                // is today.
                binding.rvSign.adapter = SignAdapter(data.currentDay, data.days.toMutableList())
            }
        }
    }

    /**
     * Fetches the record page for the current pageNo. Page 1 replaces the list and updates
     * empty-state visibility; later pages only append.
     */
    private fun signRecord() {
        integralViewModel.signRecord(pageNo).observe(this) {
            if (it is ApiResult.Success) {
                it.data?.let { us ->
                    us.content?.let { content ->
                        if (pageNo == 1) {
                            // The visibility steps run in a fixed chain: the empty view decides
                            // the list's visibility, and the list decides the section header's, so
                            // they are never shown together.
                            binding.empty.layout2.visibility = if (content.isEmpty()) View.VISIBLE else View.GONE
                            binding.rvSignRecord.visibility = if (binding.empty.layout2.visibility == View.VISIBLE) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                            binding.signRecord.visibility = if (binding.rvSignRecord.visibility == View.VISIBLE) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            signRecordAdapter.data.clear()
                            signRecordAdapter.data.addAll(content)
                        } else {
                            // Later pages are appended without touching visibility, so an empty
                            // later page changes nothing on screen.
                            signRecordAdapter.data.addAll(content)
                        }
                        // notifyDataSetChanged redraws the whole list, which covers both the
                        // replace and the append paths.
                        signRecordAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * On success the button and animation switch to the checked-in look before the reloads, so the
     * screen reflects the check-in without waiting for signInfo.
     */
    private fun sign() {
        integralViewModel.sign().observe(this) {
            if (it is ApiResult.Success) {
                XToastUtils.showSuccess(this, getString(R.string.bucks_checked_in))

                binding.btnSign.text = getString(R.string.bucks_checked_in)
                binding.lav.visibility = View.GONE;
                binding.btnSign.isEnabled = false
                signInfo();
                // Paging resets before reloading so the new record replaces the list instead of
                // being appended after old pages.
                pageNo = 1;
                signRecord();
            }
        }
    }


    override fun onClick(view: View) {
        // Routes clicks by view id; the title bar's right view and the rule text both open the
        // rules screen.
        when (view.id) {
            binding.btnSign.id -> {
                sign();
            }

            binding.titleBar.rightView.id, binding.tvSignRule.id -> {
                startActivity(Intent(this, ShopSignRuleActivity::class.java));
            }

            binding.clBucks.id -> {
                startActivity(Intent(this, ShopBuckRecordActivity::class.java));
            }

            binding.clLevel.id -> {
                // The level row opens a web page under the current environment's H5 base URL.
                H5Activity.startAct(
                    EnvManager.h5_URL + "/activity/2024/0625/index.html#/weeklyLotto/benefits", this
                )
            }

            binding.ivTop.id -> {
                // Scrolls the outer scroll view back to the top.
                binding.scrollView.smoothScrollTo(0, 0)
            }
        }
    }


}
