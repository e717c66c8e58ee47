/*
 * Runs a three-page onboarding guide over a ViewPager of step images and marks "introduction_v1.2"
 * as seen as soon as it opens. step is a 1-based page number that both the next button and the
 * page-change listener keep in sync. Each change redraws the title, tips and indicator dots for
 * index step - 1. Pressing the button on the last page, or tapping the skip text, starts
 * StartActivity and finishes this activity.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ActivityIntroductionBinding
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.putSpValue

class IntroductionActivity : BaseFullActivity() {
    lateinit var binding: ActivityIntroductionBinding
    /**
     * 1-based, so it runs from 1 to imgList.size and is converted to an index with step - 1.
     */
    private var step = 1
    private val stepTitleStringRes =
        arrayListOf(R.string.guide_step1_title, R.string.guide_step2_title, R.string.guide_step3_title)
    lateinit var imgList:Array<Int>

    override fun initView() {
        super.initView()
        binding = ActivityIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag is written before the user finishes the guide, so leaving early still counts as
        // seen.
        putSpValue(
            "introduction_v1.2", true
        )
        val strList = arrayOf(
            getString(R.string.guide_step1_tips),
            getString(R.string.guide_step2_tips),
            getString(R.string.guide_step3_tips)
        )
        imgList = arrayOf(R.mipmap.step_one, R.mipmap.step_two, R.mipmap.step_three)
        binding.viewPager.adapter = ImgAdapter(this, imgList)
        binding.btnNext.setOnClickListener {
            // On the last page (step 3 of 3) the button leaves the guide. Otherwise step grows,
            // for example from 1 to 2, and the pager moves to index 1.
            if (step >= imgList.size) {
                startActivity(Intent(this, StartActivity::class.java))
                finish()
            } else {
                // Setting currentItem below fires onPageSelected, which replaces this text with
                // guide_start_app_tips when the new page is the last.
                binding.btnNext.text = getString(R.string.next_page)
                binding.tvPass.visibility = View.VISIBLE
                step++
            }
            binding.viewPager.currentItem = if (step > 0) step - 1 else 0
            binding.tvStep.text = getString(stepTitleStringRes.getOrNull(step - 1) ?: 0)
            binding.tvTips.text = strList[step - 1]
            initIndicator(step - 1)
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Converts a swipe's 0-based position back into step, so a later button press
                // continues from the page that is shown.
                step = position + 1
                binding.tvStep.text = getString(stepTitleStringRes.getOrNull(position) ?: 0)
                binding.tvTips.text = strList[position]
                initIndicator(position)
                if (step >= imgList.size) {
                    binding.btnNext.text = getString(R.string.guide_start_app_tips)
                    binding.tvPass.visibility = View.INVISIBLE
                    // Clamps step to the page count so the next button press reaches the
                    // StartActivity branch.
                    step = imgList.size
                } else {
                    binding.btnNext.text = getString(R.string.next_page)
                    binding.tvPass.visibility = View.VISIBLE
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.tvPass.setOnClickListener {
            startActivity(Intent(this, StartActivity::class.java))
            finish()
        }
        // Draws the first dot as selected before any page event arrives.
        initIndicator(step - 1)
    }

    /**
     * Clears and rebuilds every dot on each call, highlighting only the one at index. Each dot is
     * 13dp by 5dp with 4dp side margins.
     */
    private fun initIndicator(index: Int) {
        binding.llIndicator.removeAllViews()
        for (i in 0 until imgList.size) {
            val view = View(this).apply {
                background = getDrawable(
                    if (i == index) R.drawable.shape_indicator_selected else R.drawable.shape_indicator
                )
                layoutParams = LinearLayout.LayoutParams(
                    dp2px(context, 13f),
                    dp2px(context, 5f)
                ).apply {
                    setMargins(dp2px(context, 4f), 0, dp2px(context, 4f), 0)
                }
            }
            binding.llIndicator.addView(view)
        }
    }
}
