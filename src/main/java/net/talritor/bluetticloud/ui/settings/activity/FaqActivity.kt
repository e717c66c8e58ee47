/*
 * Hosts a help page that shows FaqFragment inside fl_content, choosing the FAQ category from an
 * integer code in the launching intent.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.FaqType
import net.talritor.bluetticloud.databinding.MeHelpcenterHelpBinding
import net.talritor.bluetticloud.ui.settings.fragment.FaqFragment

class FaqActivity : BaseFullActivity() {
    private lateinit var binding: MeHelpcenterHelpBinding
    companion object {
        const val CODE = "code"
        /**
         * Starts this screen with the code stored under CODE, and initView reads it back and hands
         * it to the fragment.
         */
        fun go(context: Context, code: Int) {
            val intent = Intent(context, FaqActivity::class.java)
            intent.putExtra(CODE, code)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()

        // The layout is inflated before the transaction because the fragment needs the fl_content
        // container to exist.
        binding = MeHelpcenterHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager.beginTransaction().add(
            R.id.fl_content,
            FaqFragment().apply {
                // FaqFragment receives its type under the key "FaqType". This screen passes the
                // requested code, or the STANDARD code when none was given.
                arguments = Bundle().apply { putInt("FaqType", intent.getIntExtra(CODE, FaqType.STANDARD.code)) }
            }
        )
            .commit()

    }


}
