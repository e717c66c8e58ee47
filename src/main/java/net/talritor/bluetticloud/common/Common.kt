package net.talritor.bluetticloud.common

/**
 * Shared intent keys.
 */
object Common {
    object RequestCode {
        const val PARAM_TYPE = "param_type"

        /** The keys under which WebViewActivity reads its URL and title. */
        const val PARAM_URL = "url"
        const val PARAM_NAME = "title"
    }
}
