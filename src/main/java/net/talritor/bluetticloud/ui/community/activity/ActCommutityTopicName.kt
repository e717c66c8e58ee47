/*
 * Shows a list of community topics and returns the one the user picks to the calling screen as an
 * activity result. initView sets up the layout with the save button hidden, then topsListInfo
 * loads the topics through ModelCommunity and puts them in an AdpterCmTopicStorage adapter,
 * passing along the topic id from the intent. The adapter's callback shows or hides the save
 * button, and tapping save runs goFrontPost, which reads the chosen topic back from the adapter,
 * sets the result and finishes.
 */
package net.talritor.bluetticloud.ui.community.activity

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ActCmStorageBinding
import net.talritor.bluetticloud.ui.community.adapter.AdpterCmTopicStorage
import net.talritor.bluetticloud.ui.community.bean.BeanQstFollowers
import net.talritor.bluetticloud.ui.community.data.viewmodel.ModelCommunity
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActCommutityTopicName :BaseFullActivity() {
    lateinit var binding : ActCmStorageBinding
    /**
     * Read lazily from the DATAID extra on first use, so it is null when the caller supplied no
     * id; it is handed to the adapter on each load.
     */
    val topId: String? by lazy {
        intent.getStringExtra(DATAID)
    }

    val viewModel: ModelCommunity by viewModel()

    /**
     * Stays null until the first successful load, which is why goFrontPost checks it before asking
     * for the chosen topic.
     */
    var adpterCmTopicStorage : AdpterCmTopicStorage? =null
    companion object {
        val DATAID = "dataID"
    }

    /**
     * binding must be assigned before topsListInfo runs, because the adapter callback and the list
     * setup both use it.
     */
    override fun initView() {
        super.initView()
        LogUtils.show("topId",topId)
        binding = ActCmStorageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headTopView.tvTitle.text=""
        binding.headTopView.tvRight.text=getString(R.string.save)

        binding.headTopView.tvRight.setOnClickListener {
            goFrontPost()
        }
        // The save button is hidden until the adapter reports a non-null bean.
        binding.headTopView.tvRight.visibility=View.GONE
        topsListInfo()
    }

    fun topsListInfo(){
        LogUtils.show("topsListInfo",BeanQstFollowers())
        // Observed against this activity's lifecycle; each Success with non-null data builds a new
        // adapter and replaces the old one, and other results are ignored.
        viewModel.topsListInfo(BeanQstFollowers()).observe(this,{
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    if (data != null) {
                        adpterCmTopicStorage = AdpterCmTopicStorage(data.content,2).apply {
                            topId =this@ActCommutityTopicName.topId
                            // A null bean hides the save button and any non-null bean shows it,
                            // whatever its isCheck value.
                            callBack =  AdpterCmTopicStorage.CallBack { bean ->
                                if(bean==null){
                                    binding.headTopView.tvRight.visibility=View.GONE
                                }else{
                                    if(bean.isCheck){

                                    }else{

                                    }
                                    binding.headTopView.tvRight.visibility=View.VISIBLE
                                }
                            }
                        }

                        binding.rvTopics.adapter=adpterCmTopicStorage

                    }

                }
                else -> {}
            }
        })
    }

    /**
     * The result code is TOPICRESULT in every branch; the TOPICKEY extra is added only when an
     * adapter exists and getTopicInfo returns non-null, so the caller must check for it.
     */
    fun goFrontPost(){

        val intent =Intent()
        if(adpterCmTopicStorage!=null){
            val topicInfo = adpterCmTopicStorage!!.getTopicInfo()
            if(topicInfo!=null){
                intent.putExtra(ActCommutityPost.TOPICKEY, topicInfo)

                setResult(ActCommutityPost.TOPICRESULT,intent)
                if(topicInfo==null){
                    setResult(ActCommutityPost.TOPICRESULT,intent)
                }
            }else{
                setResult(ActCommutityPost.TOPICRESULT,intent)
            }
        }else{
            setResult(ActCommutityPost.TOPICRESULT,intent)
        }

        finish()

    }


}
