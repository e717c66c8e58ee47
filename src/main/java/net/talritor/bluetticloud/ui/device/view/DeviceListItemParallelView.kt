/*
 * Renders one list card for a device that owns a list of child devices, with an expandable nested
 * list of those children. Each updateView call recomputes the parallel status onto the bean,
 * applies edit-mode selection styling and builds a fresh child adapter whose click listeners
 * forward the tapped child to the callback. Expansion state is stored in the bean's
 * isShowParallelDevices, so a rebind restores it. The inner adapter draws each child's role,
 * connection state and battery level.
 */
package net.talritor.bluetticloud.ui.device.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.DeviceListItemParallelSubBinding
import net.talritor.bluetticloud.databinding.DeviceListItemParallelViewBinding
import net.talritor.bluetticloud.ui.connect.DeviceListItemAction
import net.talritor.bluetticloud.ui.device.adapter.DeviceItemActionCallBack
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.lib_base.utils.getThemeAttr

class DeviceListItemParallelView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	private var binding = DeviceListItemParallelViewBinding.inflate(LayoutInflater.from(context))

	init {
		addView(binding.root)
	}

	fun updateView(
		device: DeviceBean,
		showItem: Boolean,
		isEditable: Boolean = false,
		deviceItemActionCallBack: DeviceItemActionCallBack?
	) {

		binding.run {
			ivDevice.bluettiLoadRound(device.imgUrl)
			tvName.text = device.name

			// Parallel is active when at least two parallel units exist and one of them is the master (0x11)
			device.isParallelSuccess = device.devices?.filter { it.machineType == 2 }.let {

				// Example: children with machineType [2, 2, 1] and one type-2 child at address
				// 0x11 give true; a null list, one type-2 child or no 0x11 gives false.
				it != null && it.size >= 2 && it.any { device ->
					device.machineAddressSetting == 0x11
				}
			}

			ivParallelStatus.setImageResource(
				context.getThemeAttr(if (device.isParallelSuccess) R.attr.device_ic_item_parallel else R.attr.device_ic_item_parallel_offline).resourceId
			)

			// The selector and the selected card background appear only in edit mode, so a stale
			// isSelected has no visible effect outside it.
			ivSelect.isVisible = isEditable
			ivSelect.isSelected = isEditable && device.isSelected
			root.setBackgroundResource(
				when {
					isEditable && device.isSelected -> {
						R.drawable.bg_layout_card_round_selected
					}

					else -> {
						R.drawable.bg_layout_card_round
					}
				}
			)
			// The arrow is available only when showItem is true and editing is off, which is also
			// the only case in which the arrow's click handler can run.
			ivArrow.isVisible = showItem && isEditable.not()
			ivArrow.setImageResource(
				context.getThemeAttr(
					if (device.isShowParallelDevices) R.attr.common_ic_arrow_unfold
					else R.attr.common_ic_arrow_fold
				).resourceId
			)
			// The child list needs all three conditions, so edit mode collapses it visually
			// without changing the stored expansion flag.
			rvDevices.isVisible = device.isShowParallelDevices && showItem && isEditable.not()

			// A new adapter is created on every call, so its listeners capture this call's device
			// and callback.
			val mAdapter = DeviceParallelDevicesAdapter().apply {
				addChildClickViewIds(R.id.iv_bluetooth_mode)
				setOnItemChildClickListener { _, view, position ->
					if (view.id == R.id.iv_bluetooth_mode) {
						// The position indexes device.devices, the same order that setNewInstance
						// receives below; the inner `device` is the tapped child, not the card's
						// bean.
						device.devices?.get(position)?.let { device ->
							deviceItemActionCallBack?.onActionCall(
								device,
								DeviceListItemAction.BLUETOOTH_CONN
							)
						}
					}
				}
				setOnItemClickListener { _, _, position ->
					device.devices?.get(position)?.let { device ->
						deviceItemActionCallBack?.onActionCall(device, DeviceListItemAction.CLOUD_CONN)

					}
				}
			}
			mAdapter.setNewInstance(device.devices?.toMutableList())
			rvDevices.adapter = mAdapter
			// Toggling flips the flag on the bean and updates only the list and arrow; it skips
			// the showItem and edit checks because the arrow is visible only when both already
			// pass.
			ivArrow.setOnClickListener {
				device.isShowParallelDevices = device.isShowParallelDevices.not()
				rvDevices.isVisible = device.isShowParallelDevices
				ivArrow.setImageResource(
					context.getThemeAttr(
						if (device.isShowParallelDevices) R.attr.common_ic_arrow_unfold
						else R.attr.common_ic_arrow_fold
					).resourceId
				)
			}
		}
	}

	inner class DeviceParallelDevicesAdapter :
		BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.device_list_item_parallel_sub) {
		override fun convert(holder: BaseViewHolder, item: DeviceBean) {
			// Binds to the recycled itemView, so every field set below must be set in all branches
			// to avoid showing a previous row's values.
			val binding = DeviceListItemParallelSubBinding.bind(holder.itemView)
			binding.run {
				tvName.text = item.name
				tvType.setText(
					when {
						// Role label: type 2 at 0x11 is master, any other type 2 is slave,
						// anything else is standalone.
						item.machineType == 2 && item.machineAddressSetting == 0x11 -> {
							R.string.device_machine_address_master
						}
						item.machineType == 2 -> {
							R.string.device_machine_address_slave
						}
						else -> {
							R.string.device_machine_address_stand_alone
						}
					}
				)
				// Unlike the card header, a child's icon depends only on machineType, not on its
				// address.
				ivParallelStatus.setImageResource(
					context.getThemeAttr(
						if (item.machineType == 2) R.attr.device_ic_item_parallel else R.attr.device_ic_item_parallel_offline

					).resourceId
				)
				tvSoc.text = "${item.batSOC}%"
				// The SOC ranges overlap at 20 and the first match wins: 20 gives error colour, 21
				// to 80 warn, and anything else (above 80 or below 0) success.
				if (item.sessionState == DeviceState.Online) {
					tvConnStatus.setText(R.string.device_online)
					tvSoc.setTextColor(
						context.getThemeAttr(
							when (item.batSOC) {
								in 0..20 -> {
									R.attr.app_textColor_error
								}
								in 20..80 -> {
									R.attr.app_textColor_warn
								}
								else -> {
									R.attr.app_textColor_success
								}
							}
						).data
					)
					pbSoc.progressDrawable = AppCompatResources.getDrawable(
						context,
						when (item.batSOC) {
							in 0..20 -> {
								R.drawable.device_progressbar_soc_low
							}
							in 20..80 -> {
								R.drawable.device_progressbar_soc_warn
							}
							else -> {
								R.drawable.device_progressbar_soc_high
							}
						}
					)
					pbSoc.progress = item.batSOC
				} else {
					// Offline children always read 0% with an empty bar, replacing the batSOC text
					// set above.
					tvConnStatus.setText(R.string.device_offline)
					tvSoc.setTextColor(context.getThemeAttr(R.attr.app_textColor_secondary).data)
					tvSoc.text = "0%"
					pbSoc.progress = 0
				}
			}
		}
	}
}
