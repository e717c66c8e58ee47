package net.talritor.bluetticloud.di

import kotlin.collections.emptyList

import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityHomeViewModel
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityTopicViewModel
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityAttentionFansViewmodel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityCreatePostLifeViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityEventViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityHomeViewModelV3
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityLifestyleViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityMsgViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityNewsViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityUserInfoViewModelV3
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.ui.connectv2.viewmodel.DeviceAT1PornSettingsViewModel
import net.talritor.bluetticloud.ui.connectv2.viewmodel.DeviceUpgradeViewModel
import net.talritor.bluetticloud.ui.device.data.model.CertSignViewModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceAboutViewModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceBindConfigurationViewModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceVersionModel
import net.talritor.bluetticloud.ui.device.data.model.FirmwareDownloadViewModel
import net.talritor.bluetticloud.ui.installer.vm.InstallerViewModel
import net.talritor.bluetticloud.ui.login.viewmodel.BindAccountViewModel
import net.talritor.bluetticloud.ui.login.viewmodel.ForgotPwViewModel
import net.talritor.bluetticloud.ui.login.viewmodel.LoginViewModel
import net.talritor.bluetticloud.ui.login.viewmodel.RegisterViewModel
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import net.talritor.bluetticloud.ui.service.data.viewmodel.WikiViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.IntegralViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopCheckoutViewModel
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.EvaluationQuestionViewModel
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.EvaluationResultViewModel
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.TradeInRecycleOrderViewModel
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.TradeInViewModel

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Plays the role of a Koin `module { }` declaration block. Invoking it with a Module registers
 * every ViewModel below into that module. Nothing is resolved or constructed here; instances are
 * only built later when a screen asks for one.
 */
internal object ViewModelModule : Function1<Module, Unit> {
    /**
     * Each registration below repeats the same three steps: build a definition, add it to the
     * module's definition set, then flag it as a ViewModel. The order of the registrations does
     * not affect lookup, because definitions are keyed by class, not by position.
     */
    override fun invoke(module: Module) {
        /**
        ViewModel
        Login ViewModel
         */
        val bindAccountViewModelFunction: Function2<Scope, DefinitionParameters, BindAccountViewModel> = {
            _, _ ->
            BindAccountViewModel()
        }
        // Kind.Factory means Koin runs the lambda on every resolution and keeps no instance of its
        // own. Reuse across configuration changes comes only from the ViewModel flag set below.
        // The empty secondaryTypes list makes BindAccountViewModel resolvable only by its exact
        // class, not by any supertype or interface. makeOptions(false) asks for no override and no
        // eager creation beyond whatever the module itself enables.
        val bindAccountViewModelDefinition = BeanDefinition(module.rootScope, BindAccountViewModel::class, definition = bindAccountViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        // A second definition for the same class in this module is rejected at load time unless
        // override is enabled. Copying a block without changing its type would therefore fail when
        // the module loads, rather than silently replacing the earlier entry.
        module.definitions.addDefinition(bindAccountViewModelDefinition)
        // Without this flag the definition is a plain factory, and the androidx viewModel lookups
        // would not route it through the ViewModelStore. It can run after addDefinition because
        // the set holds this same definition object, and the flag is not part of the definition's
        // identity.
        bindAccountViewModelDefinition.setIsViewModel()

        // Like every lambda in this module, this one ignores both the Scope and the
        // DefinitionParameters. Any parameters a caller passes when requesting LoginViewModel are
        // dropped, and no other dependency is injected through the constructor.
        val loginViewModelFunction: Function2<Scope, DefinitionParameters, LoginViewModel> = {
            _, _ ->
            LoginViewModel()
        }
        val loginViewModelDefinition = BeanDefinition(module.rootScope, LoginViewModel::class, definition = loginViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(loginViewModelDefinition)
        loginViewModelDefinition.setIsViewModel()

        val registerViewModelFunction: Function2<Scope, DefinitionParameters, RegisterViewModel> = {
            _, _ ->
            RegisterViewModel()
        }
        val registerViewModelDefinition = BeanDefinition(module.rootScope, RegisterViewModel::class, definition = registerViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(registerViewModelDefinition)
        registerViewModelDefinition.setIsViewModel()

        val forgotPwViewModelFunction: Function2<Scope, DefinitionParameters, ForgotPwViewModel> = {
            _, _ ->
            ForgotPwViewModel()
        }
        val forgotPwViewModelDefinition = BeanDefinition(module.rootScope, ForgotPwViewModel::class, definition = forgotPwViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(forgotPwViewModelDefinition)
        forgotPwViewModelDefinition.setIsViewModel()

        /**
         * After sale ViewModel
         */
        val afterSaleViewModelFunction: Function2<Scope, DefinitionParameters, AfterSaleViewModel> = {
            _, _ ->
            AfterSaleViewModel()
        }
        // AfterSaleViewModel is registered through the root scope like every other entry here. It
        // is therefore not tied to any custom Koin scope, and its lifetime is decided by the
        // ViewModelStore owner that requests it.
        val afterSaleViewModelDefinition = BeanDefinition(module.rootScope, AfterSaleViewModel::class, definition = afterSaleViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(afterSaleViewModelDefinition)
        afterSaleViewModelDefinition.setIsViewModel()

        /**
         * Partner ViewModel
         */
        val partnerViewModelFunction: Function2<Scope, DefinitionParameters, PartnerViewModel> = {
            _, _ ->
            PartnerViewModel()
        }
        val partnerViewModelDefinition = BeanDefinition(module.rootScope, PartnerViewModel::class, definition = partnerViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(partnerViewModelDefinition)
        partnerViewModelDefinition.setIsViewModel()

        val userViewModelFunction: Function2<Scope, DefinitionParameters, UserViewModel> = {
            _, _ ->
            UserViewModel()
        }
        val userViewModelDefinition = BeanDefinition(module.rootScope, UserViewModel::class, definition = userViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(userViewModelDefinition)
        userViewModelDefinition.setIsViewModel()

        val addressViewModelFunction: Function2<Scope, DefinitionParameters, AddressViewModel> = {
            _, _ ->
            AddressViewModel()
        }
        val addressViewModelDefinition = BeanDefinition(module.rootScope, AddressViewModel::class, definition = addressViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(addressViewModelDefinition)
        addressViewModelDefinition.setIsViewModel()

        val updateAccountModelFunction: Function2<Scope, DefinitionParameters, UpdateAccountModel> = {
            _, _ ->
            UpdateAccountModel()
        }
        val updateAccountModelDefinition = BeanDefinition(module.rootScope, UpdateAccountModel::class, definition = updateAccountModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(updateAccountModelDefinition)
        updateAccountModelDefinition.setIsViewModel()

        val deviceBaseModelFunction: Function2<Scope, DefinitionParameters, DeviceBaseModel> = {
            _, _ ->
            DeviceBaseModel()
        }
        // DeviceBaseModel, DeviceGroupModel and DeviceVersionModel are flagged as ViewModels just
        // like the types named ...ViewModel. The flag is what marks them, not their names.
        val deviceBaseModelDefinition = BeanDefinition(module.rootScope, DeviceBaseModel::class, definition = deviceBaseModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(deviceBaseModelDefinition)
        deviceBaseModelDefinition.setIsViewModel()

        val deviceGroupModelFunction: Function2<Scope, DefinitionParameters, DeviceGroupModel> = {
            _, _ ->
            DeviceGroupModel()
        }
        val deviceGroupModelDefinition = BeanDefinition(module.rootScope, DeviceGroupModel::class, definition = deviceGroupModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(deviceGroupModelDefinition)
        deviceGroupModelDefinition.setIsViewModel()

        val deviceVersionModelFunction: Function2<Scope, DefinitionParameters, DeviceVersionModel> = {
            _, _ ->
            DeviceVersionModel()
        }
        val deviceVersionModelDefinition = BeanDefinition(module.rootScope, DeviceVersionModel::class, definition = deviceVersionModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(deviceVersionModelDefinition)
        deviceVersionModelDefinition.setIsViewModel()

        val firmwareDownloadViewModelFunction: Function2<Scope, DefinitionParameters, FirmwareDownloadViewModel> = {
            _, _ ->
            FirmwareDownloadViewModel()
        }
        val firmwareDownloadViewModelDefinition = BeanDefinition(module.rootScope, FirmwareDownloadViewModel::class, definition = firmwareDownloadViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(firmwareDownloadViewModelDefinition)
        firmwareDownloadViewModelDefinition.setIsViewModel()

        val deviceAboutViewModelFunction: Function2<Scope, DefinitionParameters, DeviceAboutViewModel> = {
            _, _ ->
            DeviceAboutViewModel()
        }
        val deviceAboutViewModelDefinition = BeanDefinition(module.rootScope, DeviceAboutViewModel::class, definition = deviceAboutViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(deviceAboutViewModelDefinition)
        deviceAboutViewModelDefinition.setIsViewModel()

        val deviceBindConfigurationViewModelFunction: Function2<Scope, DefinitionParameters, DeviceBindConfigurationViewModel> = {
            _, _ ->
            DeviceBindConfigurationViewModel()
        }
        val deviceBindConfigurationViewModelDefinition = BeanDefinition(module.rootScope, DeviceBindConfigurationViewModel::class, definition = deviceBindConfigurationViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(deviceBindConfigurationViewModelDefinition)
        deviceBindConfigurationViewModelDefinition.setIsViewModel()

        val deviceUpgradeViewModelFunction: Function2<Scope, DefinitionParameters, DeviceUpgradeViewModel> = {
            _, _ ->
            DeviceUpgradeViewModel()
        }
        val deviceUpgradeViewModelDefinition = BeanDefinition(module.rootScope, DeviceUpgradeViewModel::class, definition = deviceUpgradeViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(deviceUpgradeViewModelDefinition)
        deviceUpgradeViewModelDefinition.setIsViewModel()

        val deviceAT1PornSettingsViewModelFunction: Function2<Scope, DefinitionParameters, DeviceAT1PornSettingsViewModel> = {
            _, _ ->
            DeviceAT1PornSettingsViewModel()
        }
        // This definition follows the same no-argument factory pattern. Any settings state the
        // class needs must come from inside the class, because nothing is passed in here.
        val deviceAT1PornSettingsViewModelDefinition = BeanDefinition(module.rootScope, DeviceAT1PornSettingsViewModel::class, definition = deviceAT1PornSettingsViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(deviceAT1PornSettingsViewModelDefinition)
        deviceAT1PornSettingsViewModelDefinition.setIsViewModel()

        val commonViewModelFunction: Function2<Scope, DefinitionParameters, CommonViewModel> = {
            _, _ ->
            CommonViewModel()
        }
        // CommonViewModel gets a separate instance for each ViewModelStore owner that requests it.
        // Two screens resolving it do not share state through this registration.
        val commonViewModelDefinition = BeanDefinition(module.rootScope, CommonViewModel::class, definition = commonViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(commonViewModelDefinition)
        commonViewModelDefinition.setIsViewModel()

        val shopViewModelV2Function: Function2<Scope, DefinitionParameters, ShopViewModelV2> = {
            _, _ ->
            ShopViewModelV2()
        }
        val shopViewModelV2Definition = BeanDefinition(module.rootScope, ShopViewModelV2::class, definition = shopViewModelV2Function, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(shopViewModelV2Definition)
        shopViewModelV2Definition.setIsViewModel()

        val shopCheckoutViewModelFunction: Function2<Scope, DefinitionParameters, ShopCheckoutViewModel> = {
            _, _ ->
            ShopCheckoutViewModel()
        }
        val shopCheckoutViewModelDefinition = BeanDefinition(module.rootScope, ShopCheckoutViewModel::class, definition = shopCheckoutViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(shopCheckoutViewModelDefinition)
        shopCheckoutViewModelDefinition.setIsViewModel()

        val integralViewModelFunction: Function2<Scope, DefinitionParameters, IntegralViewModel> = {
            _, _ ->
            IntegralViewModel()
        }
        val integralViewModelDefinition = BeanDefinition(module.rootScope, IntegralViewModel::class, definition = integralViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(integralViewModelDefinition)
        integralViewModelDefinition.setIsViewModel()

        val fileViewModelFunction: Function2<Scope, DefinitionParameters, FileViewModel> = {
            _, _ ->
            FileViewModel()
        }
        val fileViewModelDefinition = BeanDefinition(module.rootScope, FileViewModel::class, definition = fileViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(fileViewModelDefinition)
        fileViewModelDefinition.setIsViewModel()

        /**
         * Community v2
         */
        val communityViewModelFunction: Function2<Scope, DefinitionParameters, CommunityViewModel> = {
            _, _ ->
            CommunityViewModel()
        }
        // The community v2 classes and the v3 classes registered further down are distinct types
        // with distinct keys, so both sets can be resolved side by side.
        val communityViewModelDefinition = BeanDefinition(module.rootScope, CommunityViewModel::class, definition = communityViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityViewModelDefinition)
        communityViewModelDefinition.setIsViewModel()

        val communityHomeViewModelFunction: Function2<Scope, DefinitionParameters, CommunityHomeViewModel> = {
            _, _ ->
            CommunityHomeViewModel()
        }
        // CommunityHomeViewModel and CommunityHomeViewModelV3 are separate classes. Resolving one
        // never yields the other, since the key is the exact class and secondaryTypes is empty.
        val communityHomeViewModelDefinition = BeanDefinition(module.rootScope, CommunityHomeViewModel::class, definition = communityHomeViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityHomeViewModelDefinition)
        communityHomeViewModelDefinition.setIsViewModel()

        val communityTopicViewModelFunction: Function2<Scope, DefinitionParameters, CommunityTopicViewModel> = {
            _, _ ->
            CommunityTopicViewModel()
        }
        val communityTopicViewModelDefinition = BeanDefinition(module.rootScope, CommunityTopicViewModel::class, definition = communityTopicViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityTopicViewModelDefinition)
        communityTopicViewModelDefinition.setIsViewModel()

        val certSignViewModelFunction: Function2<Scope, DefinitionParameters, CertSignViewModel> = {
            _, _ ->
            CertSignViewModel()
        }
        // CertSignViewModel sits among the community entries, but position has no effect. It
        // resolves by its own class like any other entry.
        val certSignViewModelDefinition = BeanDefinition(module.rootScope, CertSignViewModel::class, definition = certSignViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(certSignViewModelDefinition)
        certSignViewModelDefinition.setIsViewModel()

        /**
         * Community v3
         */
        val communityHomeViewModelV3Function: Function2<Scope, DefinitionParameters, CommunityHomeViewModelV3> = {
            _, _ ->
            CommunityHomeViewModelV3()
        }
        // From here on the v3 community ViewModels use the same factory, root-scope and flag steps
        // as all the registrations above.
        val communityHomeViewModelV3Definition = BeanDefinition(module.rootScope, CommunityHomeViewModelV3::class, definition = communityHomeViewModelV3Function, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityHomeViewModelV3Definition)
        communityHomeViewModelV3Definition.setIsViewModel()

        val communityEventViewModelFunction: Function2<Scope, DefinitionParameters, CommunityEventViewModel> = {
            _, _ ->
            CommunityEventViewModel()
        }
        val communityEventViewModelDefinition = BeanDefinition(module.rootScope, CommunityEventViewModel::class, definition = communityEventViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityEventViewModelDefinition)
        communityEventViewModelDefinition.setIsViewModel()

        val communityNewsViewModelFunction: Function2<Scope, DefinitionParameters, CommunityNewsViewModel> = {
            _, _ ->
            CommunityNewsViewModel()
        }
        val communityNewsViewModelDefinition = BeanDefinition(module.rootScope, CommunityNewsViewModel::class, definition = communityNewsViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityNewsViewModelDefinition)
        communityNewsViewModelDefinition.setIsViewModel()

        val communityUserInfoViewModelV3Function: Function2<Scope, DefinitionParameters, CommunityUserInfoViewModelV3> = {
            _, _ ->
            CommunityUserInfoViewModelV3()
        }
        val communityUserInfoViewModelV3Definition = BeanDefinition(module.rootScope, CommunityUserInfoViewModelV3::class, definition = communityUserInfoViewModelV3Function, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityUserInfoViewModelV3Definition)
        communityUserInfoViewModelV3Definition.setIsViewModel()

        val communityAttentionFansViewmodelFunction: Function2<Scope, DefinitionParameters, CommunityAttentionFansViewmodel> = {
            _, _ ->
            CommunityAttentionFansViewmodel()
        }
        // The key is the class exactly as spelled, CommunityAttentionFansViewmodel. Lookups must
        // use that same class reference.
        val communityAttentionFansViewmodelDefinition = BeanDefinition(module.rootScope, CommunityAttentionFansViewmodel::class, definition = communityAttentionFansViewmodelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityAttentionFansViewmodelDefinition)
        communityAttentionFansViewmodelDefinition.setIsViewModel()

        val communityLifestyleViewModelFunction: Function2<Scope, DefinitionParameters, CommunityLifestyleViewModel> = {
            _, _ ->
            CommunityLifestyleViewModel()
        }
        val communityLifestyleViewModelDefinition = BeanDefinition(module.rootScope, CommunityLifestyleViewModel::class, definition = communityLifestyleViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityLifestyleViewModelDefinition)
        communityLifestyleViewModelDefinition.setIsViewModel()

        val communityCreatePostLifeViewModelFunction: Function2<Scope, DefinitionParameters, CommunityCreatePostLifeViewModel> = {
            _, _ ->
            CommunityCreatePostLifeViewModel()
        }
        val communityCreatePostLifeViewModelDefinition = BeanDefinition(module.rootScope, CommunityCreatePostLifeViewModel::class, definition = communityCreatePostLifeViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityCreatePostLifeViewModelDefinition)
        communityCreatePostLifeViewModelDefinition.setIsViewModel()

        val communityV3ViewModelFunction: Function2<Scope, DefinitionParameters, CommunityV3ViewModel> = {
            _, _ ->
            CommunityV3ViewModel()
        }
        // CommunityV3ViewModel is a separate key from the other community v3 classes. Requesting
        // it never returns CommunityHomeViewModelV3 or any sibling.
        val communityV3ViewModelDefinition = BeanDefinition(module.rootScope, CommunityV3ViewModel::class, definition = communityV3ViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityV3ViewModelDefinition)
        communityV3ViewModelDefinition.setIsViewModel()

        val communityMsgViewModelFunction: Function2<Scope, DefinitionParameters, CommunityMsgViewModel> = {
            _, _ ->
            CommunityMsgViewModel()
        }
        val communityMsgViewModelDefinition = BeanDefinition(module.rootScope, CommunityMsgViewModel::class, definition = communityMsgViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(communityMsgViewModelDefinition)
        communityMsgViewModelDefinition.setIsViewModel()

        val userGuideViewModelFunction: Function2<Scope, DefinitionParameters, UserGuideViewModel> = {
            _, _ ->
            UserGuideViewModel()
        }
        val userGuideViewModelDefinition = BeanDefinition(module.rootScope, UserGuideViewModel::class, definition = userGuideViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(userGuideViewModelDefinition)
        userGuideViewModelDefinition.setIsViewModel()

        val tradeInViewModelFunction: Function2<Scope, DefinitionParameters, TradeInViewModel> = {
            _, _ ->
            TradeInViewModel()
        }
        // The trade-in flow classes registered from here to TradeInRecycleOrderViewModel are
        // independent factories. Sharing data between them has to happen outside this module.
        val tradeInViewModelDefinition = BeanDefinition(module.rootScope, TradeInViewModel::class, definition = tradeInViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(tradeInViewModelDefinition)
        tradeInViewModelDefinition.setIsViewModel()

        val evaluationQuestionViewModelFunction: Function2<Scope, DefinitionParameters, EvaluationQuestionViewModel> = {
            _, _ ->
            EvaluationQuestionViewModel()
        }
        val evaluationQuestionViewModelDefinition = BeanDefinition(module.rootScope, EvaluationQuestionViewModel::class, definition = evaluationQuestionViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(evaluationQuestionViewModelDefinition)
        evaluationQuestionViewModelDefinition.setIsViewModel()

        val evaluationResultViewModelFunction: Function2<Scope, DefinitionParameters, EvaluationResultViewModel> = {
            _, _ ->
            EvaluationResultViewModel()
        }
        val evaluationResultViewModelDefinition = BeanDefinition(module.rootScope, EvaluationResultViewModel::class, definition = evaluationResultViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(evaluationResultViewModelDefinition)
        evaluationResultViewModelDefinition.setIsViewModel()

        val tradeInRecycleOrderViewModelFunction: Function2<Scope, DefinitionParameters, TradeInRecycleOrderViewModel> = {
            _, _ ->
            TradeInRecycleOrderViewModel()
        }
        val tradeInRecycleOrderViewModelDefinition = BeanDefinition(module.rootScope, TradeInRecycleOrderViewModel::class, definition = tradeInRecycleOrderViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(tradeInRecycleOrderViewModelDefinition)
        tradeInRecycleOrderViewModelDefinition.setIsViewModel()

        val wikiViewModelFunction: Function2<Scope, DefinitionParameters, WikiViewModel> = {
            _, _ ->
            WikiViewModel()
        }
        val wikiViewModelDefinition = BeanDefinition(module.rootScope, WikiViewModel::class, definition = wikiViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(wikiViewModelDefinition)
        wikiViewModelDefinition.setIsViewModel()

        val installerViewModelFunction: Function2<Scope, DefinitionParameters, InstallerViewModel> = {
            _, _ ->
            InstallerViewModel()
        }
        // InstallerViewModel is the last definition added. Because lookup is by class, new entries
        // can go anywhere in this method without changing how existing ones resolve.
        val installerViewModelDefinition = BeanDefinition(module.rootScope, InstallerViewModel::class, definition = installerViewModelFunction, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(false))
        module.definitions.addDefinition(installerViewModelDefinition)
        installerViewModelDefinition.setIsViewModel()
    }
}
