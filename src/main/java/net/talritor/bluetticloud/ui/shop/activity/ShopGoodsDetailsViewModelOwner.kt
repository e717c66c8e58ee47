/*
 * Supplies a Koin ViewModelOwner built from the activity, which serves as both store owner and
 * saved-state owner.
 */
package net.talritor.bluetticloud.ui.shop.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ShopGoodsDetailsViewModelOwner(private val activity: ComponentActivity) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
