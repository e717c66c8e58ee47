/*
 * Builds the choice list for an AT1Porn setting screen: each AT1Porn has a fixed list of allowed
 * AT1PornType entries, which are turned into SelectTextBean options with labels resolved through
 * the Context. The option whose value equals the type stored for that AT1Porn in at1Settings is
 * marked selected, so at1Settings must hold current values before options are requested.
 */
package net.talritor.bluetticloud.ui.connectv2.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType

class DeviceAT1PornSettingsViewModel : ViewModel() {

    /**
     * Read on every getPornTypeSelectOptions call, so options reflect whatever this holds at that
     * moment.
     */
    var at1Settings = AT1BaseSettings()

    fun getPornTypeSelectOptions(ctx: Context, pornSelected: AT1Porn): List<SelectTextBean> {
        // Any AT1Porn not listed below reaches the else branch and gets an empty list.
        return when (pornSelected) {
            // An empty allowed list means no options, whatever configSL4.type holds.
            AT1Porn.SMART_LOAD_4 -> buildOptions(
                ctx,
                listOf(),
                at1Settings.configSL4.type,
            )

            // List order here becomes display order.
            AT1Porn.SMART_LOAD_3 -> buildOptions(
                ctx,
                listOf(
                    AT1PornType.EV_CHARGE,
                    AT1PornType.PV,
                    AT1PornType.ESS,
                    AT1PornType.LOAD_NORMAL,
                ),
                at1Settings.configSL3.type,
            )

            AT1Porn.SMART_LOAD_2 -> buildOptions(
                ctx,
                listOf(
                    AT1PornType.GENERATOR,
                    AT1PornType.PV,
                    AT1PornType.ESS,
                    AT1PornType.LOAD_NORMAL,
                ),
                at1Settings.configSL2.type,
            )

            AT1Porn.SMART_LOAD_1 -> buildOptions(
                ctx,
                listOf(AT1PornType.PV, AT1PornType.ESS, AT1PornType.LOAD_NORMAL),
                at1Settings.configSL1.type,
            )

            AT1Porn.PCS1 -> buildOptions(
                ctx,
                listOf(AT1PornType.LOAD_NORMAL, AT1PornType.ESS),
                at1Settings.configPCS1.type,
            )

            AT1Porn.PCS2 -> buildOptions(
                ctx,
                listOf(AT1PornType.LOAD_NORMAL, AT1PornType.ESS),
                at1Settings.configPCS2.type,
            )

            else -> listOf()
        }
    }

    private fun buildOptions(
        ctx: Context,
        pornType: List<AT1PornType>,
        pornSelectedType: Int,
    ): List<SelectTextBean> {
        // Example: if configPCS1.type equals ESS's value, PCS1 yields LOAD_NORMAL unselected and
        // ESS selected; a stored type matching no entry leaves every option unselected.
        return pornType.map {
            SelectTextBean(
                value = it.value,
                showName = ctx.getString(it.nameRes),
                isSelected = pornSelectedType == it.value
            )
        }
    }


}
