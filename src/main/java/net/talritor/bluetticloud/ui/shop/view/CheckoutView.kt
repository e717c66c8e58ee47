/*
 * A checkout popup that inflates its binding, adds it as its only child and wires the
 * confirm-purchase section. The minus and plus buttons edit a quantity that lives only as the text
 * of tvQuantity. The confirm button then swaps that section for the order-confirm section.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopPopupCheckoutBinding

/**
 * 结算弹框view
 */
class CheckoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val viewBinding = ShopPopupCheckoutBinding.inflate(LayoutInflater.from(context))

    init {
        addView(viewBinding.root)

        with(viewBinding.layoutConfirmPurchase) {
            tvQuantity.setText("1")
            quantitySub.setOnClickListener {
                // Unparseable text counts as 1, and 1 is the floor, so "3" becomes "2" while "1"
                // stays as it is.
                val num = tvQuantity.text.toString().toIntOrNull() ?: 1
                if (num == 1) {
                    return@setOnClickListener
                }
                tvQuantity.setText("${num - 1}")
            }
            quantityAdd.setOnClickListener {
                // There is no upper limit here; unparseable text counts as 1 and becomes "2".
                val num = tvQuantity.text.toString().toIntOrNull() ?: 1
                tvQuantity.setText("${num + 1}")
            }
            btnConfirm.setOnClickListener {
                // This hides only the purchase section, and the order-confirm section from the
                // same binding takes its place.
                root.visibility = View.GONE
                viewBinding.layoutOrderConfirm.root.visibility  = View.VISIBLE
            }
        }
    }

    private fun loadGoodsCover(imageView: ImageView, imgUrl: String?) {
        imageView.bluettiLoadUrl(
            imgUrl,
            placeholder = R.mipmap.device_cover_default
        )
    }
}
