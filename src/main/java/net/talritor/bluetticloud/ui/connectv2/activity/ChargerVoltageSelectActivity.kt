/*
 * Lets the user pick a charger voltage model from a searchable list and returns the choice to the
 * caller as an activity result. initData requests the "ModelVoltage" dictionary from
 * DeviceBaseModel, and its observer fills options, which the adapter displays. Typing or pressing
 * the search key narrows the list into searchList by model key. Tapping a row marks it selected
 * and finishes with that row's value and key. A DATA_SET_RESULT bus listener can also show a
 * success dialog that closes the screen.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceChargerSettingVoltSelectActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChargerVoltageSelectActivity: BaseConnActivity(false) {
    private lateinit var binding: DeviceChargerSettingVoltSelectActivityBinding
    private val deviceVM by viewModel<DeviceBaseModel>()
    /**
     * Full option list from the dictionary; it starts empty and grows only in the voltageModelList
     * observer.
     */
    private val options = mutableListOf<DeviceDictionaryBean>()
    /**
     * Holds the rows of options whose key contains the search text, rebuilt by each search.
     */
    private val searchList = mutableListOf<DeviceDictionaryBean>()
    private lateinit var optionsAdapter: ChargerVoltageModelSelectAdapter


    /**界面实例化*/
    override fun initView() {
        super.initView()
        binding = DeviceChargerSettingVoltSelectActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding.layoutTitle) {
            tvTitle.text = getString(R.string.device_charging_voltage)
            tvTitle.visibility = View.GONE
            tvNotes.text = getString(R.string.charger_voltage_select_by_model_msg1) + ""
        }

        optionsAdapter =
            ChargerVoltageModelSelectAdapter().apply {
                // position indexes the adapter's current data, so during a search it refers to the
                // filtered list rather than options; all rows are deselected first so only the
                // tapped row shows as selected.
                setOnItemClickListener { adapter, _, position ->
                    data.forEach {
                        it.isSelected = false
                    }
                    data[position].isSelected = true
                    notifyDataSetChanged()
                    setResult(
                        RESULT_OK,
                        Intent()
                            .putExtra(
                                "valueSelected",
                                data[position].value.toIntOrNull() ?: 0
                            )
                            .putExtra("modelSelected", data[position].key)
                    )
                    finish()
                }
            }
        // options is still empty here, so rows appear only once the dictionary observer fills it.
        optionsAdapter.setList(options)
        binding.rvModels.adapter = optionsAdapter

        // Clearing the field restores the full list; any other text filters as it is typed.
        binding.edtSearch.afterTextChanged {
            if (it.isEmpty()) {
                searchList.clear()
                optionsAdapter.setNewInstance(options)
            } else {
                searchByKeywords()
            }
        }

        // Returning true consumes the search action; other IME actions fall through to default
        // handling.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                searchByKeywords()
                true
            } else {
                false
            }
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight = binding.root.height
            val keyboardHeight = screenHeight - rect.bottom
            // keyboardHeight is the root view's height minus the visible frame's bottom; for
            // example, a 2000 px root with the bottom at 1200 gives 800, which is above 500, so
            // the notes are hidden to leave room.
            if (keyboardHeight > screenHeight * 0.25) { // 假设键盘高度超过屏幕高度的25%，认为键盘弹出
                binding.layoutTitle.tvNotes.visibility = View.GONE
            } else {
                binding.layoutTitle.tvNotes.visibility = View.VISIBLE
            }
        }
    }

    /**初始化数据*/
    override fun initData() {
        super.initData()
        BluettiUtils.getUserCountryId()
        //监听修改数据，修改成功则退出本页面
        LiveEventBus.get(
            "DATA_SET_RESULT", DeviceOperationResult::class.java
        ).observe(this) {
            // Only results for this address are handled; a non-zero result while
            // currActivityIsThis holds shows the success dialog, and confirming it closes the
            // screen.
            if (it.addr == 15601) {
                if (it.result != 0 && currActivityIsThis) {
                    ShowDialogUtils.showCommonDialog(
                        this@ChargerVoltageSelectActivity,
                        message = getString(R.string.set_success),
                        iconRes = getThemeAttr(R.attr.common_ic_success_sm_2).resourceId,
                        positiveMethod = {
                            finish()
                        }
                    )
                }
            }
        }
        deviceVM.voltageModelList.observe(this) { voltageModelList ->
            options.addAll(0, voltageModelList ?: mutableListOf())
            optionsAdapter.setList(options)
            optionsAdapter.notifyDataSetChanged()
        }
        deviceVM.getDictionaryByCode("ModelVoltage")
    }

    private fun searchByKeywords() {
        val keywords = binding.edtSearch.text?.trim().toString()
        // With no options or blank search text, the whole list is shown instead of an empty
        // filter.
        if (options.isEmpty() || keywords.isEmpty()) {
            optionsAdapter.setList(options)
            return
        }
        searchList.clear()
        options.forEach { item ->
            if (item.key?.contains(keywords, true) == true) {
                searchList.add(item)
            }
        }
        optionsAdapter.setNewInstance(searchList)
        optionsAdapter.notifyDataSetChanged()
    }

    /**
     * Fades in only when the view is not already visible, starting from alpha 0; hiding always
     * runs the fade-out and sets GONE when it ends.
     */
    fun View.setVisibleWithAnimation(isVisible: Boolean, duration: Long = 300) {
        if (isVisible) {
            if (visibility != View.VISIBLE) {
                this.alpha = 0f
                this.visibility = View.VISIBLE
                this.animate().alpha(1f).setDuration(duration).start()
            }
        } else {
            this.animate().alpha(0f).setDuration(duration).withEndAction {
                this.visibility = View.GONE
            }.start()
        }
    }
}
