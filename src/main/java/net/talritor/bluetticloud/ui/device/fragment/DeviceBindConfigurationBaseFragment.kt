/*
 * An empty Fragment subclass that adds no behaviour beyond the base Fragment.
 */
package net.talritor.bluetticloud.ui.device.fragment

import androidx.fragment.app.Fragment

class DeviceBindConfigurationBaseFragment: Fragment() {
}
