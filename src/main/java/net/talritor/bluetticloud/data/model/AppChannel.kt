package net.talritor.bluetticloud.data.model

/**
 * The store the app was installed from, with the page that downloads its update.
 */
enum class AppChannel(val downloadUrl: String) {
    GOOGLE("https://play.google.com/store/apps/details?id=net.talritor.bluetticloud")
}
