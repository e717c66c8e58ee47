package net.talritor.bluetticloud.ui.device

import android.view.View
import androidx.lifecycle.Observer
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceGroupDetailsActivityBinding
import net.talritor.bluetticloud.ui.device.data.bean.BeanMember
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import net.talritor.bluetticloud.ui.device.itf.ItfPopVIew
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.bluetticloud.ui.device.view.PopDialog
import net.talritor.bluetticloud.widget.CommonEditDialog
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *
 * Device Group details
 *
 */
class DeviceGroupDetailsActivity : BaseFullActivity(), View.OnClickListener {
    /**
     * Inflated in beforeSetView and attached as the content view in initView, so beforeSetView has
     * to run before initView reads binding.root.
     */
    lateinit var binding: DeviceGroupDetailsActivityBinding

    lateinit var dataList: ArrayList<BeanMember>
    lateinit var groupId: String
    /**
     * Koin supplies this model lazily on first access; every network call in this screen goes
     * through it and returns LiveData that is observed with this activity as owner.
     */
    val viewmodel: DeviceGroupModel by viewModel()

    override fun beforeSetView() {
        binding = DeviceGroupDetailsActivityBinding.inflate(layoutInflater)
    }

    public override fun initData() {
    }

    public override fun initView() {
        setContentView(binding.root)
        // The id read here is used by upData from onResume, by the rename dialog and by
        // delGroupHttp, so initView must run before any of them.
        groupId = intent.getStringExtra("STRINGVALUE") ?: ""
        dataList = ArrayList()
        binding.headTopView.leftView.setOnClickListener { finish() }
        binding.headTopView.rightView.setOnClickListener(this)
        binding.headTopView.tvRight.setOnClickListener(this)
        binding.tvGroupName.endTextView.setOnClickListener {
            // Renaming sends the group id plus the typed value; only on success is the label
            // changed locally, which avoids a reload of the whole group.
            val editDialog = CommonEditDialog.Builder(this,
                    CommonEditDialog.DialogCallBack { dialog, value ->
                        viewmodel.deviceGroupUpdate(groupId, value).observe(
                            this@DeviceGroupDetailsActivity,
                            Observer {
                                if (it is ApiResult.Success) {
                                    binding.tvGroupName.setEndText(value)
                                    // Result code 546 is also set after a successful delete, so
                                    // the caller gets the same code for rename and delete.
                                    setResult(546)
                                    toast(R.string.modifySuccess)
                                } else {
                                    toast(R.string.modifyFail)
                                }
                            })
                    })
                    .setInputHint(getString(R.string.prompt_content))
                    .setTitle(getString(R.string.group_detail))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .create()
            editDialog.show()
        }
        binding.tvGroupDevice.setOnClickListener {
            // Stores the id in the shared DeviceControlValue object before finishing with result
            // 804, so the caller can read which group was chosen.
            DeviceControlValue.groupId = groupId
            setResult(804)
            finish()
        }
        // The member list stays hidden, and upData notifies its adapter through a safe call, so
        // nothing happens when no adapter is set.
        binding.recyclerview.visibility = View.GONE
        //hide member bottom
        binding.tvMember.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The group is fetched again on every resume, so changes made while this screen was in the
        // background are shown.
        upData()
    }

    private fun upData() {
        viewmodel.deviceGroupFind(groupId).observe(this, Observer {
            when (it) {
                is ApiResult.Success -> {
                    // Clearing first keeps repeated resumes from adding the same members twice.
                    dataList.clear()
                    val data = it.data
                    data?.let {
                        binding.tvGroupName.setEndText(it.groupName)
                        dataList.addAll(it.memberlist)
                        binding.recyclerview.adapter?.notifyDataSetChanged()
                        //默认组不让删除
                        if (it.isDefault == 1) {
                            // Hiding the right icon removes the way into the menu that holds the
                            // delete action.
                            binding.headTopView.showRightIcon(false)
                        }
                    }
                }
                else -> {
                    LogUtils.show(this, "fail")
                }
            }
        })
    }


    override fun onClick(v: View) {
        // Both rightView and tvRight send clicks here, but only the rightView id opens the menu.
        when (v.id) {
            binding.headTopView.rightView.id -> {
                PopDialog.showMenu(v, this, object : ItfPopVIew {
                    override fun setDefault() {
                    }

                    override fun inviteGroupMember() {
                    }

                    // Of the three menu callbacks, this is the only one that does anything.
                    override fun delGroup() {
                        delGroupHttp()
                    }

                })
            }
        }
    }

    /**
     * On success the screen closes with result 546; an Error shows its message; any other result
     * gets no response.
     */
    fun delGroupHttp() {
        groupId?.let {
            viewmodel.deviceGroupDelete(groupId).observe(this, Observer {
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        setResult(546)
                        toast(R.string.delsuccess)
                        finish()
                    }
                    is ApiResult.Error -> {
                        toast(it.exception.msg.toString())
                    }
                }
            })
        }
    }
}
