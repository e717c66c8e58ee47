/*
 * Lets the user toggle entries in a province list received through the intent, then returns the
 * entire list, with each entry's isSelect flag, to the caller when the confirm button is pressed.
 */
package net.talritor.bluetticloud.ui.partner.activity

import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerSelectProvinceActivityBinding
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean

/*
 * 选择省份
 * */
class PartnerSelectProvinceActivity : BaseFullActivity() {

    private lateinit var binding: PartnerSelectProvinceActivityBinding
    /**
     * Assigned only when the intent carries the LIST extra; initData reads it, so the extra is a
     * precondition.
     */
    private lateinit var list: List<KeyValueBean>

    companion object {
        const val LIST = "list"
        // Passed to setResult as the result code, not used as a request code here.
        const val CODE = 222
    }

    override fun initView() {
        super.initView()
        binding = PartnerSelectProvinceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getParcelableArrayListExtra<KeyValueBean>(LIST)?.let {
            list = it
        }
    }

    override fun initData() {
        //确定
        binding.btnSure.setOnClickListener {
            // Sends back every entry, selected or not, under the same LIST key it came in with.
            setResult(CODE, intent.putParcelableArrayListExtra(LIST, list as ArrayList<KeyValueBean>))
            finish()
        }
        // A zero change duration makes a toggled row redraw at once, with no fade.
        binding.rvProvince.itemAnimator?.changeDuration = 0
        binding.rvProvince.adapter = ProvinceAdapter().apply {
            this.addData(list)
            setOnItemClickListener { adapter, view, position ->
                list[position].isSelect = !list[position].isSelect
                // The flag is flipped on the activity's own list entry, so the returned list
                // reflects it; this call just redraws that row.
                this.notifyItemChanged(position)

            }
        }
    }
}
