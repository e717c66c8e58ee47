/*
 * Holds the state of a bind-account screen and wraps repository calls as LiveData. The state is a
 * title, a selected country and a phone flag that starts false. The selected country's code is
 * read only when the captcha request runs, so it should be set before the returned LiveData is
 * observed.
 */
package net.talritor.bluetticloud.ui.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.ui.common.repo.CommonRepository
import net.talritor.bluetticloud.ui.login.repo.UserAccountRepository
import net.talritor.lib_network.ApiResult

class BindAccountViewModel(
    private val commonRepository: CommonRepository,
    private val userAccountRepository: UserAccountRepository
) : ViewModel() {

    private val _title = MutableLiveData<String>()
    val title : LiveData<String> get() = _title

    fun setTitle(title: String) {
        _title.value = title
    }


    private val _countryBean = MutableLiveData<CountryItemBean>()
    val countryBean: LiveData<CountryItemBean> get() = _countryBean
    fun setCountryBean(bean: CountryItemBean) {
        _countryBean.value = bean
    }


    private val _isPhone = MutableLiveData<Boolean>(false)
    val isPhone: LiveData<Boolean> get() = _isPhone
    /**
     * Cleared by switch_, so text entered before the mode flips is dropped.
     */
    var account: String = ""

    fun switch_() {
        account = ""
        // A missing value counts as false, so from the initial false the first call sets true and
        // the next sets false again.
        _isPhone.value = !(_isPhone.value ?: false)
    }

    /**
     * Each call builds a new LiveData that emits one result, once it is observed.
     */
    fun supportPhone(): LiveData<ApiResult<Boolean>> = flow {
        emit(commonRepository.isPhone())
    }.asLiveData()

    /**
     * 获取验证码
     * @param humanCode 人机验证码
     */
    fun getCaptcha(
        recipient: String,
        scene: String,
        humanCode: String? = null
    ): LiveData<ApiResult<String>> = flow {
        // If no country was set, the country code sent is an empty string.
        emit(
            userAccountRepository.getCaptcha(recipient,
                TemplateCode.NEW_ACCOUNT_CAPTCHA.value,
                true,
                scene,
                countryBean.value?.countryCode ?: "",
                humanCode)
        )
    }.asLiveData()
}
