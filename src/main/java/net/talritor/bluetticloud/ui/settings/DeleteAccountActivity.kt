/*
 * Only inflates the delete-account layout and shows it; no listeners or view model are wired here.
 */
package net.talritor.bluetticloud.ui.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import net.talritor.bluetticloud.databinding.DeleteAccountActivityBinding

class DeleteAccountActivity : AppCompatActivity() {
    private lateinit var binding: DeleteAccountActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DeleteAccountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
