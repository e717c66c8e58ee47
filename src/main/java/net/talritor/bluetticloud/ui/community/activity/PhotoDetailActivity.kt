/*
 * Shows a swipeable full-screen gallery of the photo URLs passed in the intent, with one
 * PhotoFragment per URL, and lets the user save the photo being shown. startAct packs the URL list
 * and a zero-based start index into extras, and initView reads them back, builds the pager and
 * sets the counter and the start page. The url field follows the selected page. Tapping save asks
 * for the storage-write permission, and once it is granted Glide loads that URL as a bitmap and
 * passes it to SavePhotoUtils.initFile.
 */
package net.talritor.bluetticloud.ui.community.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.tools.ToastUtils

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PhotoDetailActivityBinding
import net.talritor.bluetticloud.utils.SavePhotoUtils
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.listener.OnMultiClickListener
import net.talritor.lib_base.utils.LogUtils

class PhotoDetailActivity : BaseFullActivity() {

   private lateinit var binding: PhotoDetailActivityBinding
    lateinit var resource: Bitmap
    lateinit var url: String

    override fun initView() {
        binding= PhotoDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the intent lacks the extra; the pager then gets an empty page list.
        var urlList =intent.getStringArrayListExtra(URL_LIST)
        LogUtils.show("urlList $urlList")
        var list = ArrayList<Fragment>()
        urlList?.forEach {
            list.add(PhotoFragment.newInstance(it))
        }

        binding.viewpager.adapter = PhotoFragmentAdapter(list,supportFragmentManager)
        var position = intent.getIntExtra(POSITION,0)
        // With an index past the end, the start page, counter, url and save button are all left
        // unset; position 2 of 3 URLs passes and shows "3/3".
        if (urlList!=null && position < urlList.size){

            url = urlList[position]
            LogUtils.show("position $position url $url")
            // The counter is one-based, so position 0 of 5 reads "1/5".
            binding.tvSum.text = ("${position+1}/${urlList?.size}")
            binding.viewpager.currentItem= position
            binding.tvSave.setOnClickListener(object : OnMultiClickListener() {
                override fun onViewClick(v: View) {
                    requestPermissionLaunch.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            })
        }


        binding.viewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Same one-based counter as at start, so swiping to index 3 of 5 shows "4/5".
                binding.tvSum.text = ("${position+1}/${urlList?.size}")
                // Keep the photo to save in step with the page shown
                urlList?.getOrNull(position)?.let { url = it }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the activity result API requires; the callback receives true only when the permission is
     * granted.
     */
    val requestPermissionLaunch =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it){
                savePhoto()
            }else{
                ToastUtils.s(this,getString(R.string.pls_grant_permission_to_save_photo))
            }
        }

    private fun savePhoto() {
        // url is read when save is tapped, so it is the page currently shown; Glide loads it
        // asynchronously and the file is written only once the bitmap is ready.
        Glide.with(this).asBitmap().load(url).into(object : SimpleTarget<Bitmap?>(){

            override fun onResourceReady(res: Bitmap, transition: Transition<in Bitmap?>?) {
                SavePhotoUtils.initFile(this@PhotoDetailActivity,res)
            }

        })

    }

    companion object {
        const val POSITION = "position"
        const val URL_LIST= "url_list"

        /**
         * position is a zero-based index into urlList and is checked against its size in initView.
         */
        fun startAct(context: Context, position: Int, urlList :ArrayList<String>) {
            val intent = Intent(context, PhotoDetailActivity::class.java).apply {
                putStringArrayListExtra(URL_LIST,urlList)
                putExtra(POSITION,position)
            }
            context.startActivity(intent)
        }
    }
}
