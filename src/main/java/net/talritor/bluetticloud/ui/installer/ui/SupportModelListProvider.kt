/*
 * Returns a new empty ArrayList of DeviceModelSimple on each call, so callers never share a list.
 */
package net.talritor.bluetticloud.ui.installer.ui

import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelSimple

/**
 * SupportModelListProvider 提供者
 */
internal object SupportModelListProvider : Function0<ArrayList<DeviceModelSimple>> {

    override fun invoke(): ArrayList<DeviceModelSimple> {
        return ArrayList()
    }
}
