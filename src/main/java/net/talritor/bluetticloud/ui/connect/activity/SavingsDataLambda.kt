/*
 * Displays the total savings from a successful statistics response as an approximate amount
 * followed by the user's currency.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.device.data.bean.DeviceStatisticsSavingsBean
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.lib_network.ApiResult

internal class SavingsDataLambda(
    private val view: KeyValueVerticalView,
) : (ApiResult<DeviceStatisticsSavingsBean>) -> Unit {
    override operator fun invoke(it: ApiResult<DeviceStatisticsSavingsBean>) {
        // Failures leave the view unchanged.
        if (it is ApiResult.Success) {
            val data = it.data
            // A null body, a null total or unparsable text shows as 0.00; for example, "12.3"
            // becomes 12.30.
            val value = data?.savingsAmountTotal?.toFloatOrNull() ?: 0F
            val formattedValue = "%.02f".format(value)
            view.setValue("≈ $formattedValue ${BluettiUtils.getUserAdditions()?.currency}")
        }
    }
}
