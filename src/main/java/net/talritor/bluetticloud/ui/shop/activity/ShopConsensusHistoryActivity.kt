/*
 * Shows a read-only list of negotiation records handed in by the caller. start puts the list into
 * the intent under NEGOTIATION_LIST. When initData runs, it reads the list back and either binds
 * it to a HistoryAdapter or shows the empty-state layout.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ShopConsensusHistoryActivityBinding
import net.talritor.bluetticloud.ui.shop.data.bean.Negotiation

class ShopConsensusHistoryActivity : BaseFullActivity() {

    private lateinit var binding: ShopConsensusHistoryActivityBinding

    override fun initView() {
        super.initView()
        binding = ShopConsensusHistoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        // The list comes from the intent extra, so it is still present when the screen is restored.
        val negotiationList = intent.getParcelableArrayListExtra<Negotiation>(NEGOTIATION_LIST).orEmpty()
        if (negotiationList.isNotEmpty()) {
            val adapter = HistoryAdapter()
            adapter.addData(negotiationList)
            binding.rvHistory.adapter = adapter
            binding.empty.layout2.isVisible = false
        } else {
            binding.empty.layout2.isVisible = true
        }
    }

    companion object {
        const val NEGOTIATION_LIST = "negotiation_list"
        fun start(context: Context, list: List<Negotiation>) {
            // The list is cast to ArrayList before it is put into the intent, so callers must pass
            // a list that really is an ArrayList.
            context.startActivity(
                Intent(
                    context,
                    ShopConsensusHistoryActivity::class.java
                ).putParcelableArrayListExtra(NEGOTIATION_LIST, list as ArrayList<Negotiation>)
            )
        }
    }
}
