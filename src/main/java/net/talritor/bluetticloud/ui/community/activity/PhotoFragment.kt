package net.talritor.bluetticloud.ui.community.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.PhotoFragmentBinding

class PhotoFragment(val url: String) : Fragment(R.layout.photo_fragment) {
    private lateinit var binding: PhotoFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view already inflated from the layout passed to the Fragment constructor.
        binding = PhotoFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

        binding.photoview.bluettiLoadUrl(url, 0)

        // Tapping the photo closes the whole viewer, not just this page.
        binding.photoview.setOnClickListener {
            activity?.finish()
        }
    }

}
