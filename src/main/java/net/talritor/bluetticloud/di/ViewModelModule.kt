/*
 * Registers the app's screen ViewModels with a Koin module, so that Android screens can obtain
 * them by class through Koin's viewModel lookup. ViewModelModule is a function object taking a
 * Module; when invoked on one, it builds a typed lambda for each ViewModel and hands it to
 * module.viewModel. It also adds one single definition, for RepositoryCommunity. Each lambda
 * either forwards its Scope and DefinitionParameters to a top-level definition function or calls
 * the constructor directly, filling each argument with scope.get(). No instance is created here:
 * construction happens when a screen first requests a ViewModel, and its dependencies are resolved
 * then from the same container.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.community.data.repository.RepositoryCommunity
import net.talritor.bluetticloud.ui.community.data.viewmodel.ModelCommunity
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
import net.talritor.bluetticloud.ui.device.data.model.IotRealDataModel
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
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModel
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.EvaluationQuestionViewModel
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.EvaluationResultViewModel
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.TradeInRecycleOrderViewModel
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.TradeInViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implementing Function1<Module, Unit> lets this object be passed wherever a Module.() -> Unit
 * declaration block is accepted, because a receiver function type and a plain one-argument
 * function type are the same type to Kotlin. The definitions exist only after invoke has run on a
 * Module that Koin then loads.
 */
internal object ViewModelModule : Function1<Module, Unit> {
    /**
     * Each registration below builds its ViewModel through the matching *Definition (or the
     * class's constructor) and declares it with viewModel. The order of the registrations does
     * not affect lookup, because definitions are keyed by class, not by position.
     */
    override fun invoke(module: Module) {
        /**
        ViewModel
        Login ViewModel
         */
        val bindAccountViewModelFunction: Function2<Scope, DefinitionParameters, BindAccountViewModel> = {
            scope, parameters ->
            bindAccountViewModelDefinition(scope, parameters)
        }
        // The declared Function2 return type fixes the class this definition is keyed under.
        // Changing that type argument changes which class screens can request. The lambda body
        // runs each time Koin must create a new BindAccountViewModel, not when the module is
        // built.
        module.viewModel(definition = bindAccountViewModelFunction)

        val loginViewModelFunction: Function2<Scope, DefinitionParameters, LoginViewModel> = {
            scope, parameters ->
            LoginViewModelDefinition(scope, parameters)
        }
        // Any values supplied at the request site, for example with parametersOf, reach
        // LoginViewModelDefinition unchanged inside DefinitionParameters. Whether they are read is
        // decided in that function.
        module.viewModel(definition = loginViewModelFunction)

        val registerViewModelFunction: Function2<Scope, DefinitionParameters, RegisterViewModel> = {
            scope, _ ->
            RegisterViewModel(scope.get())
        }
        // The call-site parameters are ignored here. The single constructor argument is resolved
        // from the scope by its declared type. If no definition exists for that type, Koin throws
        // a resolution exception when the screen first requests RegisterViewModel, not while this
        // module is being declared.
        module.viewModel(definition = registerViewModelFunction)

        val forgotPwViewModelFunction: Function2<Scope, DefinitionParameters, ForgotPwViewModel> = {
            scope, parameters ->
            ForgotPwViewModelDefinition(scope, parameters)
        }
        // As with login, both the scope and the parameters are passed through, so any change to
        // ForgotPwViewModel's dependencies is made in its definition function rather than here.
        module.viewModel(definition = forgotPwViewModelFunction)

        /**
         * After sale ViewModel
         */
        val afterSaleViewModelFunction: Function2<Scope, DefinitionParameters, AfterSaleViewModel> = {
            scope, parameters ->
            AfterSaleViewModelDefinition(scope, parameters)
        }
        // AfterSaleViewModel is built entirely by its definition function; this lambda only adapts
        // that function to the Function2 shape that viewModel expects.
        module.viewModel(definition = afterSaleViewModelFunction)

        /**
         * Partner ViewModel
         */
        val partnerViewModelFunction: Function2<Scope, DefinitionParameters, PartnerViewModel> = {
            scope, parameters ->
            PartnerViewModelDefinition(scope, parameters)
        }
        module.viewModel(definition = partnerViewModelFunction)

        val userViewModelFunction: Function2<Scope, DefinitionParameters, UserViewModel> = {
            scope, parameters ->
            UserViewModelDefinition(scope, parameters)
        }
        // UserViewModel, AddressViewModel and UpdateAccountModel each have their own definition,
        // so each is a separate key. Requesting one never yields an instance of another.
        module.viewModel(definition = userViewModelFunction)

        val addressViewModelFunction: Function2<Scope, DefinitionParameters, AddressViewModel> = {
            scope, parameters ->
            AddressViewModelDefinition(scope, parameters)
        }
        module.viewModel(definition = addressViewModelFunction)

        val updateAccountModelFunction: Function2<Scope, DefinitionParameters, UpdateAccountModel> = {
            scope, parameters ->
            UpdateAccountModelDefinition(scope, parameters)
        }
        module.viewModel(definition = updateAccountModelFunction)

        val deviceBaseModelFunction: Function2<Scope, DefinitionParameters, DeviceBaseModel> = {
            scope, parameters ->
            DeviceBaseModelDefinition(scope, parameters)
        }
        // Every device registration from here through DeviceAT1PornSettingsViewModel goes through
        // a definition function with the parameters passed along. Their constructor arguments are
        // therefore chosen in those functions, not in this file.
        module.viewModel(definition = deviceBaseModelFunction)

        val deviceGroupModelFunction: Function2<Scope, DefinitionParameters, DeviceGroupModel> = {
            scope, parameters ->
            DeviceGroupModelDefinition(scope, parameters)
        }
        module.viewModel(definition = deviceGroupModelFunction)

        val deviceVersionModelFunction: Function2<Scope, DefinitionParameters, DeviceVersionModel> = {
            scope, parameters ->
            DeviceVersionModelDefinition(scope, parameters)
        }
        module.viewModel(definition = deviceVersionModelFunction)

        val firmwareDownloadViewModelFunction: Function2<Scope, DefinitionParameters, FirmwareDownloadViewModel> = {
            scope, parameters ->
            FirmwareDownloadViewModelDefinition(scope, parameters)
        }
        // FirmwareDownloadViewModel and DeviceVersionModel are separate definitions. Each
        // ViewModelStore that asks for both gets two independent objects, with no state shared
        // between them through this module.
        module.viewModel(definition = firmwareDownloadViewModelFunction)

        val deviceAboutViewModelFunction: Function2<Scope, DefinitionParameters, DeviceAboutViewModel> = {
            scope, parameters ->
            DeviceAboutViewModelDefinition(scope, parameters)
        }
        module.viewModel(definition = deviceAboutViewModelFunction)

        val deviceBindConfigurationViewModelFunction: Function2<Scope, DefinitionParameters, DeviceBindConfigurationViewModel> = {
            scope, parameters ->
            DeviceBindConfigurationViewModelDefinition(scope, parameters)
        }
        module.viewModel(definition = deviceBindConfigurationViewModelFunction)

        val deviceUpgradeViewModelFunction: Function2<Scope, DefinitionParameters, DeviceUpgradeViewModel> = {
            scope, parameters ->
            DeviceUpgradeViewModelDefinition(scope, parameters)
        }
        module.viewModel(definition = deviceUpgradeViewModelFunction)

        val deviceAT1PornSettingsViewModelFunction: Function2<Scope, DefinitionParameters, DeviceAT1PornSettingsViewModel> = {
            scope, parameters ->
            DeviceAT1PornSettingsViewModelDefinition(scope, parameters)
        }
        // The registered key is the class exactly as named, DeviceAT1PornSettingsViewModel. A
        // request must use that exact class for this definition to match.
        module.viewModel(definition = deviceAT1PornSettingsViewModelFunction)

        val commonViewModelFunction: Function2<Scope, DefinitionParameters, CommonViewModel> = {
            scope, parameters ->
            CommonViewModelDefinition(scope, parameters)
        }
        // Because this is a viewModel definition rather than single, each owner's ViewModelStore
        // gets its own CommonViewModel. Two screens share one instance only when they look it up
        // through the same owner, such as a shared activity.
        module.viewModel(definition = commonViewModelFunction)

        val shopViewModelV2Function: Function2<Scope, DefinitionParameters, ShopViewModelV2> = {
            scope, parameters ->
            ShopViewModelV2Definition(scope, parameters)
        }
        // ShopViewModelV2 is a distinct class from ShopViewModel below, so both definitions
        // coexist and neither replaces the other.
        module.viewModel(definition = shopViewModelV2Function)

        val shopViewModelFunction: Function2<Scope, DefinitionParameters, ShopViewModel> = {
            scope, parameters ->
            ShopViewModel(scope.get())
        }
        // The parameters are named here but never read. ShopViewModel is built from one
        // scope.get() argument, just like the registrations that write _.
        module.viewModel(definition = shopViewModelFunction)

        val shopCheckoutViewModelFunction: Function2<Scope, DefinitionParameters, ShopCheckoutViewModel> = {
            scope, parameters ->
            ShopCheckoutViewModelDefinition(scope, parameters)
        }
        // Checkout construction, and any use of call-site parameters, happens in
        // ShopCheckoutViewModelDefinition.
        module.viewModel(definition = shopCheckoutViewModelFunction)

        val integralViewModelFunction: Function2<Scope, DefinitionParameters, IntegralViewModel> = {
            scope, parameters ->
            IntegralViewModelDefinition(scope, parameters)
        }
        module.viewModel(definition = integralViewModelFunction)

        val fileViewModelFunction: Function2<Scope, DefinitionParameters, FileViewModel> = {
            scope, parameters ->
            FileViewModelDefinition(scope, parameters)
        }
        // FileViewModel follows the same forwarding pattern as CommonViewModel, its neighbour in
        // the common package.
        module.viewModel(definition = fileViewModelFunction)

        /**
         * Community v2
         */
        val communityViewModelFunction: Function2<Scope, DefinitionParameters, CommunityViewModel> = {
            scope, parameters ->
            CommunityViewModelDefinition(scope, parameters)
        }
        // Both community v2 definitions here forward their parameters, while
        // CommunityTopicViewModel below ignores them. Values passed with parametersOf only have an
        // effect on the forwarding ones.
        module.viewModel(definition = communityViewModelFunction)

        val communityHomeViewModelFunction: Function2<Scope, DefinitionParameters, CommunityHomeViewModel> = {
            scope, parameters ->
            CommunityHomeViewModelDefinition(scope, parameters)
        }
        module.viewModel(definition = communityHomeViewModelFunction)

        val communityTopicViewModelFunction: Function2<Scope, DefinitionParameters, CommunityTopicViewModel> = {
            scope, _ ->
            CommunityTopicViewModel(scope.get())
        }
        module.viewModel(definition = communityTopicViewModelFunction)

        val certSignViewModelFunction: Function2<Scope, DefinitionParameters, CertSignViewModel> = {
            scope, _ ->
            CertSignViewModel(scope.get())
        }
        // CertSignViewModel and IotRealDataModel come from the device data package. They are built
        // directly from one resolved dependency each, without any call-site parameters.
        module.viewModel(definition = certSignViewModelFunction)

        val iotRealDataModelFunction: Function2<Scope, DefinitionParameters, IotRealDataModel> = {
            scope, _ ->
            IotRealDataModel(scope.get())
        }
        module.viewModel(definition = iotRealDataModelFunction)

        /**
         * Community v3
         */
        val communityHomeViewModelV3Function: Function2<Scope, DefinitionParameters, CommunityHomeViewModelV3> = {
            scope, _ ->
            CommunityHomeViewModelV3(scope.get(), scope.get())
        }
        // Each scope.get() is inferred from the constructor parameter in its own position and
        // resolved separately. The two arguments may therefore come from different definitions.
        // Reordering the constructor's parameters needs no edit here, as long as every parameter
        // type still has a definition.
        module.viewModel(definition = communityHomeViewModelV3Function)

        val communityEventViewModelFunction: Function2<Scope, DefinitionParameters, CommunityEventViewModel> = {
            scope, _ ->
            CommunityEventViewModel(scope.get())
        }
        module.viewModel(definition = communityEventViewModelFunction)

        val communityNewsViewModelFunction: Function2<Scope, DefinitionParameters, CommunityNewsViewModel> = {
            scope, _ ->
            CommunityNewsViewModel(scope.get())
        }
        module.viewModel(definition = communityNewsViewModelFunction)

        // Community v1 (ui/community): the old feed, topics and follows. Its repository is declared
        // here with it, since nothing else uses it.
        module.single { RepositoryCommunity(get()) }
        // The single RepositoryCommunity above is created once, on its first request, and then
        // handed to everything that resolves that type. Its get() argument is resolved at that
        // moment, and the object outlives any one screen, unlike the ViewModels declared here.
        val modelCommunityFunction: Function2<Scope, DefinitionParameters, ModelCommunity> = {
            scope, _ ->
            ModelCommunity(scope.get())
        }
        module.viewModel(definition = modelCommunityFunction)

        val communityUserInfoViewModelV3Function: Function2<Scope, DefinitionParameters, CommunityUserInfoViewModelV3> = {
            scope, _ ->
            CommunityUserInfoViewModelV3(scope.get(), scope.get())
        }
        // CommunityUserInfoViewModelV3 needs two resolved dependencies. A missing definition for
        // either one fails the whole construction when the screen first requests it.
        module.viewModel(definition = communityUserInfoViewModelV3Function)

        val communityAttentionFansViewmodelFunction: Function2<Scope, DefinitionParameters, CommunityAttentionFansViewmodel> = {
            scope, _ ->
            CommunityAttentionFansViewmodel(scope.get())
        }
        module.viewModel(definition = communityAttentionFansViewmodelFunction)

        val communityLifestyleViewModelFunction: Function2<Scope, DefinitionParameters, CommunityLifestyleViewModel> = {
            scope, _ ->
            CommunityLifestyleViewModel(scope.get(), scope.get())
        }
        // The lifestyle, create-post, V3 and home ViewModels each take two scope-resolved
        // arguments and ignore call-site parameters. Passing parametersOf when requesting them has
        // no effect on their construction.
        module.viewModel(definition = communityLifestyleViewModelFunction)

        val communityCreatePostLifeViewModelFunction: Function2<Scope, DefinitionParameters, CommunityCreatePostLifeViewModel> = {
            scope, _ ->
            CommunityCreatePostLifeViewModel(scope.get(), scope.get())
        }
        module.viewModel(definition = communityCreatePostLifeViewModelFunction)

        val communityV3ViewModelFunction: Function2<Scope, DefinitionParameters, CommunityV3ViewModel> = {
            scope, _ ->
            CommunityV3ViewModel(scope.get(), scope.get())
        }
        module.viewModel(definition = communityV3ViewModelFunction)

        val communityMsgViewModelFunction: Function2<Scope, DefinitionParameters, CommunityMsgViewModel> = {
            scope, _ ->
            CommunityMsgViewModel(scope.get())
        }
        // CommunityMsgViewModel takes one dependency. Like the rest of the v3 group, it is built
        // directly from its constructor rather than through a definition function.
        module.viewModel(definition = communityMsgViewModelFunction)

        val userGuideViewModelFunction: Function2<Scope, DefinitionParameters, UserGuideViewModel> = {
            scope, _ ->
            UserGuideViewModel(scope.get())
        }
        // UserGuideViewModel comes from the service package. Unlike WikiViewModel and
        // AfterSaleViewModel from the same package, it is constructed directly and ignores
        // parameters.
        module.viewModel(definition = userGuideViewModelFunction)

        val tradeInViewModelFunction: Function2<Scope, DefinitionParameters, TradeInViewModel> = {
            scope, _ ->
            TradeInViewModel(scope.get())
        }
        // The trade-in registrations are mixed. TradeInViewModel and EvaluationQuestionViewModel
        // are constructed directly, while the result and recycle-order ViewModels below go through
        // definition functions that receive the parameters.
        module.viewModel(definition = tradeInViewModelFunction)

        val evaluationQuestionViewModelFunction: Function2<Scope, DefinitionParameters, EvaluationQuestionViewModel> = {
            scope, _ ->
            EvaluationQuestionViewModel(scope.get())
        }
        module.viewModel(definition = evaluationQuestionViewModelFunction)

        val evaluationResultViewModelFunction: Function2<Scope, DefinitionParameters, EvaluationResultViewModel> = {
            scope, parameters ->
            EvaluationResultViewModelDefinition(scope, parameters)
        }
        // EvaluationResultViewModel is one of the trade-in ViewModels that forwards
        // DefinitionParameters, so any values a screen passes when requesting it are available to
        // its definition function.
        module.viewModel(definition = evaluationResultViewModelFunction)

        val tradeInRecycleOrderViewModelFunction: Function2<Scope, DefinitionParameters, TradeInRecycleOrderViewModel> = {
            scope, parameters ->
            TradeInRecycleOrderViewModelDefinition(scope, parameters)
        }
        // TradeInRecycleOrderViewModel is constructed in its definition function, which receives
        // the scope and the call-site parameters.
        module.viewModel(definition = tradeInRecycleOrderViewModelFunction)

        val wikiViewModelFunction: Function2<Scope, DefinitionParameters, WikiViewModel> = {
            scope, parameters ->
            WikiViewModelDefinition(scope, parameters)
        }
        // WikiViewModel's dependencies and any use of call-site parameters are decided in
        // WikiViewModelDefinition.
        module.viewModel(definition = wikiViewModelFunction)

        val installerViewModelFunction: Function2<Scope, DefinitionParameters, InstallerViewModel> = {
            scope, parameters ->
            InstallerViewModelDefinition(scope, parameters)
        }
        // The installer registration is the last one that invoke adds. After it returns, the
        // module holds every definition declared above and can be loaded into Koin.
        module.viewModel(definition = installerViewModelFunction)
    }
}
