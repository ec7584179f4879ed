package com.dortefen.sdk.privacy

/**
 * 保存宿主设置的隐私权限申请实现，未设置时为null
 */
class PrivateAccessApiManager private constructor() {

    @Volatile
    var privacyAccessApi: IPrivacyAccessApi? = null

    companion object {
        private val INSTANCE = PrivateAccessApiManager()

        fun getInstance(): PrivateAccessApiManager = INSTANCE
    }
}
