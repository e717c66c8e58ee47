/*
 * Shows the signed-in user's current email address and starts the email change flow from it. The
 * address is read from BluettiUtils.getUserInfo() in onCreate and shown on screen. The activity is
 * its own click listener: tapping the change button opens EmailConfirmActivity and passes the
 * address as the "email" extra.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.ChangeEmailActivityBinding
import net.talritor.bluetticloud.ui.login.viewmodel.LoginViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.lib_base.base.BaseFullActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeEmailActivity : BaseFullActivity(), View.OnClickListener {

    private val loginViewModel: LoginViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()

    private lateinit var binding: ChangeEmailActivityBinding

    /**
     * Set only once in onCreate. If the user info has no email, this stays null and the extra is
     * null as well.
     */
    private var userEmail: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeEmailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.changeEmailBtn.setOnClickListener(this)

        userEmail = BluettiUtils.getUserInfo().email
        binding.email.text = userEmail


    }

    override fun onClick(v: View) {

        // Only the change button is registered with this listener, so this check matches that
        // button's clicks.
        if (v.id == R.id.change_email_btn) {
            startActivity(Intent(this, EmailConfirmActivity::class.java).putExtra("email", userEmail))
        }

    }

}
