/*
 * A security settings menu that hides the phone entry. Taps on the email, password and
 * delete-account rows open their own activities. The activity itself is the click listener for
 * every row.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.SecurityCenterLayoutBinding
import net.talritor.lib_base.base.BaseFullActivity

class SecurityCenterActivity : BaseFullActivity(), View.OnClickListener {

    private lateinit var binding: SecurityCenterLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecurityCenterLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The phone row is hidden, but it still gets a listener below.
        binding.securityPhone.visibility = View.GONE

        binding.apply {
            // The qualified this is needed because inside apply, this refers to the binding.
            securityPhone.setOnClickListener(this@SecurityCenterActivity)
            securityEmail.setOnClickListener(this@SecurityCenterActivity)
            changePwd.setOnClickListener(this@SecurityCenterActivity)
            deleteAccount.setOnClickListener(this@SecurityCenterActivity)
        }


    }

    override fun onClick(v: View) {
        // Dispatch is by view id. security_phone has no branch, so tapping it would do nothing.
        when (v.id) {
            R.id.security_email -> {
                startActivity(Intent(this, ChangeEmailActivity::class.java))

            }

            R.id.change_pwd -> {
                startActivity(Intent(this, ChangePwdActivity::class.java))
            }

            R.id.delete_account -> {
                startActivity(Intent(this, CloseAccountActivity::class.java))
            }
        }
    }
}
