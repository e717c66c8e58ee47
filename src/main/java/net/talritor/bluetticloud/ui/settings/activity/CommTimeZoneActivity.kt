/*
 * Shows a searchable list of countries with their time zones and returns the picked zone to the
 * caller. initData reads the country list and the current zone id from the launching intent, marks
 * the matching entry selected, scrolls to it and hands the full list to the adapter. Search text
 * then filters that kept list without changing it. A pick sets RESULT_OK with the chosen zone
 * under "timeZoneSelected" and finishes the activity.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.getParcelableArrayListExtraCompat
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.ActivityTimeZoneBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.settings.adapter.TimeZoneAdapter
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.getScreenHeight
import net.talritor.lib_base.utils.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommTimeZoneActivity : BaseFullActivity() {
    private lateinit var binding: ActivityTimeZoneBinding

    private val commonViewModel by viewModel<CommonViewModel>()

    private val linearLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * Full list taken from the intent; every search filters this list, and an empty search puts it
     * back in the adapter unchanged.
     */
    private var originalData: List<CountryItemBean> = ArrayList()
    private val timeZoneAdapter: TimeZoneAdapter by lazy {
        // Adapter callback with a zone: it becomes the result directly, without the
        // "update_timezone" bus post made by a single-zone row click.
        TimeZoneAdapter {
            setResult(RESULT_OK, Intent().putExtra("timeZoneSelected", it))
            finish()
        }.apply {
            setEmptyView(PlaceHolderView(this@CommTimeZoneActivity))
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as CountryItemBean
                val availableTimeZones = item.availableTimeZones
                // Rows with a null or empty zone list do nothing on click.
                if (availableTimeZones.isNullOrEmpty()) return@setOnItemClickListener

                // A country with exactly one zone is picked at once, its zone returned and its
                // tzId posted on "update_timezone"; with two or more zones the click only toggles
                // expansion so a zone can be chosen inside the row.
                if (availableTimeZones.size == 1) {
                    item.isSelected = true
                    availableTimeZones[0].let {
                        setResult(RESULT_OK, Intent().putExtra("timeZoneSelected", it))
                        LiveEventBus.get<String>("update_timezone").post(it.tzId)
                        finish()
                    }
                } else {
                    item.isExpanded = !item.isExpanded
                }
                // Passing the item as payload asks for a partial rebind of just this row.
                adapter.notifyItemChanged(position, item)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding = ActivityTimeZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setOnClickListener {
            // The list scrolls back to the top only when CommonUtils.isFastClicked(500L) reports
            // true for this title bar click.
            if (CommonUtils.isFastClicked(500L)) {
                binding.rvTimeZone.smoothScrollToPosition(0)
            }
        }
        binding.rvTimeZone.adapter = timeZoneAdapter
        binding.rvTimeZone.layoutManager = linearLayoutManager

        // Filters on every text change; the IME search action below also hides the keyboard and
        // runs the same filter.
        binding.edtSearch.afterTextChanged {
            searchByKeywords()
        }
        binding.edtSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(this@CommTimeZoneActivity)
                searchByKeywords()
                return@setOnEditorActionListener true
            }
            // Other editor actions are not consumed, so their default handling still runs.
            return@setOnEditorActionListener false
        }
    }

    override fun initData() {
        super.initData()
        val intent = intent
        if (intent != null) {
            originalData = intent.getParcelableArrayListExtraCompat(
                "countryData", CountryItemBean::class.java
            )
            val selectedTimeZoneId = intent.getStringExtra("timeZoneId")
            // toMutableList copies only the list, so marking an element selected changes the zone
            // object held by the bean itself.
            originalData.forEachIndexed { index, timeZoneBean ->
                val availableTimeZoneList =
                    timeZoneBean.availableTimeZones?.toMutableList() ?: mutableListOf()
                if (availableTimeZoneList.size > 1) timeZoneBean.isExpanded = true
                val i = availableTimeZoneList.indexOfFirst { it.tzId == selectedTimeZoneId }
                // Countries without the preselected zone id are skipped. The scroll runs for each
                // match, so the last matching country decides the position.
                if (i == -1) return@forEachIndexed
                else if (availableTimeZoneList.size == 1) {
                    timeZoneBean.isSelected = true
                } else {
                    availableTimeZoneList[i].isSelected = true
                }
                // Keep the preselected entry around the upper third of the screen: offset is a
                // third of screen height, e.g. 2400 px gives 800 px.
                linearLayoutManager.scrollToPositionWithOffset(
                    index, getScreenHeight(this) / 3
                )
            }
            timeZoneAdapter.setList(originalData)
        }
    }

    private fun searchByKeywords() {
        val alias = binding.edtSearch.text?.trim().toString()
        if (alias.isEmpty()) {
            timeZoneAdapter.setList(originalData)
            return
        }
        // A country stays when any of its zones has the alias in tzId or tzOffset, ignoring case,
        // or when its name contains it. For example, "+08" keeps countries with a zone offset
        // containing "+08". A null zone list keeps the country, but an empty list drops it even on
        // a name match, since any() on an empty list is false.
        val filteredList =
            originalData.filter { timeZoneBean ->
                val availableTimeZones = timeZoneBean.availableTimeZones
                val countryName = timeZoneBean.countryName
                availableTimeZones?.any {
                    it.tzId.contains(alias, true)
                            || it.tzOffset.contains(alias, true)
                            || countryName?.contains(alias, true) ?: false
                } ?: true
            }
        timeZoneAdapter.setList(filteredList)
    }


}
