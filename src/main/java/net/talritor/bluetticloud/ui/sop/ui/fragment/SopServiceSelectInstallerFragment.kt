/*
 * Lets the user pick installers for an installation appointment and submit the order, falling back
 * to the official contact details for the region when no installer is found. initPageData reads
 * the address, model and questionnaire from the fragment arguments and registers observers for the
 * installer pages and for the official info. initPageView requests the first installer page, wires
 * pull-to-refresh and load-more paging through pageNumber and totalPage, and collects checked
 * installation ids from the adapter callback. The apply button sends those ids with the address,
 * model and questionnaire through hasInstaller.
 */
package net.talritor.bluetticloud.ui.sop.ui.fragment

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.databinding.FragmentSopServiceSelectInstallerBinding
import net.talritor.bluetticloud.ui.service.activity.AfterSaleListActivity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel
import net.talritor.bluetticloud.ui.sop.data.QuestionBean
import net.talritor.bluetticloud.ui.sop.data.SopInstallerAddParam
import net.talritor.bluetticloud.ui.sop.ui.adapter.ContactEmailAdapter
import net.talritor.bluetticloud.ui.sop.ui.adapter.ContactPhoneAdapter
import net.talritor.bluetticloud.ui.sop.ui.adapter.SelectInstallerAdapter
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

//预约安装-选择安装人员页面
class SopServiceSelectInstallerFragment :
    BaseCommonFragment<SopViewModel, FragmentSopServiceSelectInstallerBinding>() {
    /**
     * Address passed in the arguments; its country, province, city and formatted text drive the
     * installer query, its id goes into the order, and its countryId is used for the official-info
     * lookup.
     */
    private var addressBean: UserAddressBean? = null
    private var selectInstallerAdapter: SelectInstallerAdapter? = null
    private var contactPhoneAdapter: ContactPhoneAdapter? = null
    private var contactEmailAdapter: ContactEmailAdapter? = null
    /**
     * Page count from the last non-empty installer response; while it stays 0, load-more never
     * sends a request.
     */
    private var totalPage = 0
    /**
     * Collects every non-empty page received; the apply button only checks whether it is empty.
     */
    private var list: MutableList<InstallApplyModel> = mutableListOf()
    /**
     * Ids currently checked in the installer list, kept in sync by the adapter's check callback.
     */
    private var installationIds: MutableList<String> = mutableListOf()
    private var model: String = ""
    private var questionnaireListJson: String = ""
    private var questionnaireList: MutableList<QuestionBean> = mutableListOf()

    /**
     * One-based page index sent with each installer request.
     */
    private var pageNumber = 1

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initPageData() {
        addressBean = arguments?.getParcelable("address")
        // A missing argument turns into the text "null" here rather than an empty string, because
        // toString is called on a nullable value.
        model = arguments?.getString("model").toString()
        questionnaireListJson = arguments?.getString("questionnaireList").toString()
        // The parsed questionnaire is not changed in this fragment and is sent as-is with the
        // order.
        questionnaireList = Gson().fromJson(questionnaireListJson, object : TypeToken<MutableList<QuestionBean>>() {}.type)
        mViewModel.officialInfoLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    // A non-empty regionCode counts as having official info; otherwise the empty
                    // view is shown with the no-connection placeholder icon from the theme.
                    if(!it.data?.regionCode.isNullOrEmpty()){
                        mViewBinding.viewEmpty.isVisible = false
                    } else {
                        mViewBinding.viewEmpty.isVisible = true
                        mViewBinding.viewEmpty.setIconRes(
                            requireActivity().getThemeAttr(R.attr.common_ic_placeholder_no_connect).resourceId
                        )
                    }
                    mViewBinding.tvCountryName.text = it.data?.regionName
                    //电话列表
                    contactPhoneAdapter?.setList(it.data?.contactInfo?.contactPhone)
                    //邮箱列表
                    contactEmailAdapter?.setList(it.data?.contactInfo?.contactEmail)
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(
                        requireActivity(), it.exception.msg.toString()
                    )
                }

                else -> {}
            }
        }
        mViewModel.installerDataSourceLiveData.observe(viewLifecycleOwner) {
            // The refresh spinner is stopped for every result, success or error.
            if (mViewBinding.refreshLayout.isRefreshing){
                mViewBinding.refreshLayout.isRefreshing = false
            }
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    if (data != null){
                        if (data.content.isNotEmpty()) {
                            mViewBinding.llHasInstaller.visibility = View.VISIBLE
                            mViewBinding.llNoInstaller.visibility = View.GONE
                            totalPage = data.totalPages
                            list.addAll(data.content)
                            // Page 1 replaces the adapter contents, so a refresh does not
                            // duplicate rows; later pages are appended to the adapter's data,
                            // followed by a full redraw.
                            if (pageNumber == 1) {
                                selectInstallerAdapter?.setList(data.content)
                            } else {
                                selectInstallerAdapter?.data?.addAll(data.content)
                                selectInstallerAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            // An empty page switches to the no-installer layout and asks for
                            // official info for the address country. That result reaches the
                            // officialInfoLiveData observer above, which fills the phone and email
                            // lists.
                            mViewBinding.llHasInstaller.visibility = View.GONE
                            mViewBinding.llNoInstaller.visibility = View.VISIBLE
                            mViewModel.getOfficialInfo(
                                addressBean?.countryId.toString()
                            )
                        }
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(
                        requireActivity(), it.exception.msg.toString()
                    )
                }

                else -> {}
            }
        }
    }


    /**
     * Sends the address fields with the current pageNumber; the fifth argument is always an empty
     * string here.
     */
    private fun loadInstaller() {
        val addressFormat: String = addressBean?.addressFormat.toString()
        val city: String = addressBean?.cityName.toString()
        val countryId: String = addressBean?.countryId.toString()
        val provinceName: String = addressBean?.provinceName.toString()
        mViewModel.getInstallerDataSource(
            addressFormat, city, countryId, provinceName,"",pageNumber
        )
    }


    override fun initPageView() {
        loadInstaller()

        mViewBinding.rvSelectInstaller.apply {
            selectInstallerAdapter = SelectInstallerAdapter()
            adapter = selectInstallerAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        mViewBinding.refreshLayout.apply {
            setRecyclerView(mViewBinding.rvSelectInstaller)//设置关联的列表
            setOnRefreshListener {
                isRefreshing = true
                // Resetting to 1 makes the observer replace the list instead of appending to it.
                pageNumber = 1
                loadInstaller()
            }
            setOnLoadMoreListener {
                // pageNumber moves forward on every load-more gesture, and a request goes out only
                // while the new value does not exceed the totalPage from the last response.
                pageNumber += 1
                // Example: with totalPage 3, the gesture after page 3 has loaded sets pageNumber
                // to 4 and no request is sent; each further gesture keeps increasing it.
                if (pageNumber <= totalPage) {
                    loadInstaller()
                }else {
                    return@setOnLoadMoreListener
                }
            }
        }
        // A check adds the id; an uncheck removes one matching id, if the list holds it.
        selectInstallerAdapter?.onCheckLister = (object : ((Boolean, String) -> Unit){
            override fun invoke(check: Boolean, installationId: String) {
                if (check) {
                    installationIds.add(installationId)
                }else {
                    if (installationIds.contains(installationId)) {
                        installationIds.remove(installationId)
                    }
                }
            }
        })

        //联系电话
        mViewBinding.rvContactPhone.apply {
            contactPhoneAdapter = ContactPhoneAdapter()
            adapter = contactPhoneAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        //联系邮箱
        mViewBinding.rvContactEmail.apply {
            contactEmailAdapter = ContactEmailAdapter()
            adapter = contactEmailAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // If no installer was ever loaded, the order is submitted at once with an empty id list.
        // If installers were listed but none is checked, a warning is shown and nothing is sent.
        // Otherwise the order is submitted with the checked ids.
        mViewBinding.applyInstall.setOnClickListener {
            if (list.isEmpty()) {
                hasInstaller()
            }
            else if (installationIds.isEmpty()) {
                XToastUtils.showWarn(
                    requireActivity(), getString(R.string.sop_user_select_installer_text)
                )
                return@setOnClickListener
            }
            else{
                hasInstaller()
            }
        }
    }

    /**
     * Builds the order from the fragment arguments and the current selection. On success it opens
     * the after-sale list; on error it shows the server message.
     */
    private fun hasInstaller() {
        val param = SopInstallerAddParam()
        param.model = this.model
        param.addressId = addressBean?.id.toString()
        param.installationIds = installationIds
        param.questionnaireList = questionnaireList
        // Each call creates a new LiveData and attaches a new observer to it, so every click sends
        // its own request.
        val liveData = mViewModel.getInstallationOrderAdd(param)
        liveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    it.data
                    startActivity(Intent(requireContext(), AfterSaleListActivity::class.java))
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(
                        requireActivity(), it.exception.msg.toString()
                    )
                }

                else -> {}
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_sop_service_select_installer
}
