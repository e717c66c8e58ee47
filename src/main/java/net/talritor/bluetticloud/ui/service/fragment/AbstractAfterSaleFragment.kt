/*
 * Fragment base that takes its layout id and makes each subclass supply an integer title.
 */
package net.talritor.bluetticloud.ui.service.fragment

import androidx.fragment.app.Fragment

abstract class AbstractAfterSaleFragment(
    contentLayoutId: Int
) : Fragment(contentLayoutId) {
    abstract val title: Int

}
