/*
 * Shows the saved community post drafts in a list, or an empty-state layout when there are none,
 * and hands a picked draft back to the screen that opened it. On start it reads the isShowEdit
 * extra and asks AssetPostAct for the draft count. Only when the count is above zero does it load
 * the list and build the adapter. The adapter gets two callbacks: one confirms and deletes a
 * draft, the other either just closes or returns the draft through setResult.
 */
package net.talritor.bluetticloud.ui.community.activity

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ActCmDraftboxBinding
import net.talritor.bluetticloud.ui.community.adapter.AdpterDraftbox
import net.talritor.bluetticloud.ui.community.helper.AssetPostAct
import net.talritor.bluetticloud.ui.community.room.draft.BeanDraftbox
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.toast

class ActCommunityDraftBox  : BaseFullActivity(), View.OnClickListener {

    companion object {
        const val DRAFBOX = "DRAFBOX"
        /**
         * The caller must compare resultCode against this value, since it is not RESULT_OK.
         */
        const val RESULT = 13107
        const val isShowEdit = "isShowEdit"
    }

    private lateinit var binding: ActCmDraftboxBinding
    private val assetActPost by lazy { AssetPostAct() }
    private lateinit var adpterDraftbox: AdpterDraftbox
    var isShowEditDialog = false
    override fun initView() {
        super.initView()
        isShowEditDialog = intent.getBooleanExtra(isShowEdit,false)
        binding = ActCmDraftboxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        assetActPost.getRoomDraftSize { count ->
            if (count > 0) {
                binding.layoutEmpty.layout2.visibility = View.GONE
                binding.ryView.visibility = View.VISIBLE
                assetActPost.getRoomList { mutalist ->
                    runOnUiThread {
                        adpterDraftbox = AdpterDraftbox(mutalist,
                            { draft ->
                                ShowDialogUtils.showCommonDialog(this, getString(R.string.community_remove_draft_tips))
                                {
                                    assetActPost.deleteStringRoomDraft(draft.timeID) {
                                        runOnUiThread {
                                            toast(resources.getString(R.string.community_delete_success_tips))
                                        }
                                    }
                                    // The row leaves the list at once, without waiting for the
                                    // storage delete; the toast shows only when that delete
                                    // reports back.
                                    adpterDraftbox.data.remove(draft)
                                    adpterDraftbox.notifyDataSetChanged()
                                }
                            },
                            {
                                draft ->
                               if(isShowEditDialog) {
                                   finish()
                               }else{
                                   goEditInfo(draft)
                               }


                            })
                        binding.ryView.adapter = adpterDraftbox
                    }

                }
            } else {
                binding.layoutEmpty.layout2.visibility = View.VISIBLE
                binding.ryView.visibility = View.GONE
            }
            LogUtils.show("getRoomDraftSize", count)
        }
    }

    private fun goEditInfo(draft: BeanDraftbox) {
        val intent = Intent()
        // Putting the draft in an extra requires BeanDraftbox to be Serializable or Parcelable.
        intent.putExtra(DRAFBOX, draft)
        setResult(RESULT, intent)
        finish()
    }

    override fun onClick(v: View?) {

    }
}
