/*
 * Each call returns a fresh, empty LinkedBlockingQueue for write tasks, and inserting null into it
 * throws despite the nullable type.
 */
package net.talritor.bluetticloud.ui.connect

import java.util.concurrent.LinkedBlockingQueue
import net.talritor.lib_ble.bean.BleTaskItem

internal object WriteTaskQueueInitializer : () -> LinkedBlockingQueue<BleTaskItem?>
{
    override fun invoke(): LinkedBlockingQueue<BleTaskItem?> = LinkedBlockingQueue()
}
