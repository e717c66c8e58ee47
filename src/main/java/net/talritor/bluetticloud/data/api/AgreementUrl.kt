/*
 * Builds the web address of an agreement, policy or information page for a given AgreementType,
 * choosing the path by type and adding the current theme and language to it. Theme and language
 * are read again on every call, so a URL matches the settings at the moment it is requested. The
 * base host comes from EnvManager, so the same type points at a different server when the
 * environment changes.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.themeIsDark
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.lib_base.base.BaseApp

object AgreementUrl {

    fun getAgreementUrl(type:AgreementType):String {
        // Resolved on each call from the application context: a dark theme gives theme=dark,
        // anything else gives theme=light.
        val darkThemeStr = if (BaseApp.context.themeIsDark()){"dark"}else{"light"}
        val lang: String = BluettiUtils.getLocaleOld()
        // The when has no else branch, so each new AgreementType value needs its own case here
        // before this compiles. For example, with a dark theme and the locale string en,
        // USER_AGREEMENT gives baseUrl + /agreements/en/v1/user_agreement.html?theme=dark.
        return when(type){
            AgreementType.USER_AGREEMENT -> "${EnvManager.baseUrl}/agreements/$lang/v1/user_agreement.html?theme=$darkThemeStr"
            AgreementType.PRIVACY_POLICY -> "${EnvManager.baseUrl}/agreements/$lang/v1/privacy_policy.html?theme=$darkThemeStr"
            AgreementType.CLOSE_ACCOUNT -> "${EnvManager.baseUrl}/agreements/$lang/v1/logout_terms.html?theme=$darkThemeStr"
            AgreementType.PARTNER_AGREEMENT -> "${EnvManager.baseUrl}/agreements/$lang/star/register_agreement.html?theme=$darkThemeStr"
            // Uses the path without v1 and adds the #UA-AFTER-SALES-POLICY fragment, so the
            // browser scrolls to that section of the user agreement page.
            AgreementType.AFTER_SALE_AGREEMENT -> "${EnvManager.baseUrl}/agreements/$lang/user_agreement.html?theme=$darkThemeStr#UA-AFTER-SALES-POLICY"
            AgreementType.ABOUT_US -> "${EnvManager.baseUrl}/agreements/$lang/about_us.html?theme=$darkThemeStr"

            // The V1_ cases build exactly the same URLs as USER_AGREEMENT, PRIVACY_POLICY and
            // CLOSE_ACCOUNT above.
            AgreementType.V1_USER_AGREEMENT -> "${EnvManager.baseUrl}/agreements/$lang/v1/user_agreement.html?theme=$darkThemeStr"
            AgreementType.V1_PRIVACY_POLICY -> "${EnvManager.baseUrl}/agreements/$lang/v1/privacy_policy.html?theme=$darkThemeStr"
            AgreementType.V1_CLOSE_ACCOUNT -> "${EnvManager.baseUrl}/agreements/$lang/v1/logout_terms.html?theme=$darkThemeStr"
            // The two subscribe pages use h5_URL instead of baseUrl and carry neither the language
            // nor the theme.
            AgreementType.SUBSCRIBE_BRAND_PROTOCOL -> "${EnvManager.h5_URL}/app/subscribePage/dist/index.html"
            AgreementType.SUBSCRIBE_PROTOCOL -> "${EnvManager.h5_URL}/app/subscribePage/dist/index.html?mode=view"
        }
    }
}
