/*
 * Shows one photo whose URL is stored in the fragment's arguments, and closes the hosting activity
 * when the photo is tapped. newInstance writes the URL under a private key, and the url getter
 * reads it back on each access, giving an empty string when the key is absent.
 */
package net.talritor.bluetticloud.ui.community.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.PhotoFragmentBinding

class PhotoFragment : Fragment(R.layout.photo_fragment) {
    private lateinit var binding: PhotoFragmentBinding

    // Kept in arguments, so a fragment the system recreates still has its picture.
    val url: String get() = requireArguments().getString(URL).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view already inflated from the layout passed to the Fragment constructor.
        binding = PhotoFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

        binding.photoview.bluettiLoadUrl(url, 0)

        // A tap closes the whole gallery activity, not only this page.
        binding.photoview.setOnClickListener {
            activity?.finish()
        }
    }

    companion object {
        private const val URL = "url"

        fun newInstance(url: String) = PhotoFragment().apply {
            arguments = Bundle().apply { putString(URL, url) }
        }
    }
}
