/*
 * Runs a runtime-permission request for one Activity as a chained builder. The caller sets the
 * permissions with request(), sets the granted, denied and cancel callbacks and optional rationale
 * or denied views, then calls checkPermission(). The flattened permission list goes first through
 * InterceptorManager together with the shared static config. On continue, the manager either
 * reports a grant at once, shows the rationale view, or asks the system through a headless
 * PermissionsFragment. The fragment reports back through mHelper, and getPermissionResult routes
 * the outcome to the callbacks. cleanUp() then dismisses the top dialog and empties the required
 * list, so a later request must call request() again.
 */
package com.dortefen.dynamic.permission

import android.Manifest
import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dortefen.bangjob.permission.LogProxy
import com.dortefen.dynamic.permission.data.PermissionTip
import com.dortefen.dynamic.permission.dialog.DefaultDialog
import com.dortefen.dynamic.permission.dialog.TopDialog
import com.dortefen.dynamic.permission.fragment.PermissionsFragment
import com.dortefen.dynamic.permission.interceptor.InterceptorCallback
import com.dortefen.dynamic.permission.interceptor.InterceptorManager
import com.dortefen.dynamic.permission.listener.DeniedCallBack
import com.dortefen.dynamic.permission.listener.RationalCallBack
import com.dortefen.dynamic.permission.view.CustomDeniedView
import com.dortefen.dynamic.permission.view.CustomRationaleView
import com.dortefen.wmda.autobury.WmdaAgent

/**
 * The constructor is private, so instances come only from from(); each one keeps its own activity,
 * callbacks and permission lists.
 */
class DynamicPermissionManager private constructor(
        private var activity: Activity
) {

    companion object {
        const val TAG = "PERMISSION"
        /**
         * Shared by every instance and handed to InterceptorManager on each checkPermission(); it
         * stays null until setPermissionConfig() is called.
         */
        private var config: DynamicPermissionConfig? = null
        @JvmField
        var PERMISSION_REQUEST_CODE = 7//权限请求Code

        @JvmStatic
        fun from(activity: Activity): DynamicPermissionManager {
            return DynamicPermissionManager(activity)
        }

        @JvmStatic
        fun hasAllPermission(context: Context?, vararg permissions: String): Boolean {
            if (context == null) return false
            permissions.forEach {
                if (!hasPermission(context, it)) {
                    return false
                }
            }
            return true
        }


        @JvmStatic
        fun setPermissionConfig(config: DynamicPermissionConfig) {
            this.config = config
        }

        /**
         * Any result other than PERMISSION_GRANTED counts as missing.
         */
        private fun hasPermission(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    private var customDeniedView: CustomDeniedView? = null

    private var customRationaleView: CustomRationaleView? = null

    /**
     * No-op defaults, so invoke() works even when the caller never set granted, denied or cancel.
     */
    private var grantedCallback: (Boolean) -> Unit = {

    }

    private var _deniedCallback: (List<String>) -> Unit = {

    }

    private var cancelCallback: () -> Unit = {

    }

    /**
     * Rebuilt from scratch on each permission result; the same ArrayList instance goes to the
     * denied callback and to the denied view, and it is cleared at the start of the next result.
     */
    private val deniedPermission = ArrayList<String>()

    /**
     * Filled by request() without duplicate Permission objects and emptied by cleanUp() after
     * every outcome.
     */
    private val requiredPermissions = mutableListOf<Permission>()

    private var mPrivacyText = ""

    /**
     * The TopDialog shown by the default rationale views; it is dismissed by cleanUp(), by
     * notifyCancelTopDialog and before a new one replaces it.
     */
    private var dialog: TopDialog? = null

    /**
     * 在 set 赋值的时候把当前对象赋值给PermissionFragment的回调里面去
     */
    private val mHelper: DynamicPermissionManagerHelper = object : DynamicPermissionManagerHelper {
        // Each helper forwards to a private member, so the fragment can reach them through the
        // interface while they stay private.
        override fun setGrantedCallbackHelper() {
            setGrantedCallback()
        }

        override fun setDeniedCallBackHelper() {
            setDeniedCallBack()
        }

        override fun areAllPermissionsGrantedHelper(activity: Activity): Boolean {
            return areAllPermissionsGranted(activity)
        }

        override fun getPermissionResultHelper(permissions: Array<out String>, results: IntArray) {
            getPermissionResult(permissions, results)
        }

    }

    /**
     * Contract the PermissionsFragment receives through setPermissionHelper() to call back into
     * this manager.
     */
    interface DynamicPermissionManagerHelper {
        fun setGrantedCallbackHelper()

        fun setDeniedCallBackHelper()

        fun areAllPermissionsGrantedHelper(activity: Activity): Boolean

        fun getPermissionResultHelper(permissions: Array<out String>, results: IntArray)
    }

    /**
     * 如果不在Activity 中使用，可以使用此方法，判断是否拥有权限
     */
    @Deprecated("replace with DynamicPermissionManager.hasAllPermission()")
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // Same check as hasAllPermission(), but it takes a non-null context and needs an instance.
        for (permission in permissions) {
            if (!hasPermission(context, permission)) {
                return false
            }
        }
        return true
    }

    @Synchronized
    private fun requestPermissionsIfNecessaryForResult(activity: Activity, permission: Array<String>) {
            // Below Android 6.0 (M) there are no runtime requests, so the grant is reported
            // directly; this path does not call cleanUp().
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt < Build.VERSION_CODES.M) {
                grantedCallback.invoke(true)
                return
            }
            requestPermissionsFromFragment(activity, permission)
    }

    private fun requestPermissionsFromFragment(activity: Activity, permissions: Array<String>) {
        try {
            // If getPermissionsFragment() returns null, the !! throws, the catch logs the error,
            // and no callback fires for this request.
            var fragmentManager: FragmentManager = activity.fragmentManager
            var fragment :PermissionsFragment = getPermissionsFragment(fragmentManager)!!
            // A fragment added just now is committed asynchronously and is not yet added, so its
            // permissions go to setPreRequestPermissions() instead of a direct request.
            if (fragment.isAdded) {
                fragment.requestPermissions(permissions, PERMISSION_REQUEST_CODE)
            } else {
                fragment.setPreRequestPermissions(permissions)
            }
        } catch (e: Exception) {
            LogProxy.e("PermissionsManager", "requestPermissionsFromFragment", e)
        }
    }

    /**
     * 将这个权限Fragment 提取出来
     */
    private fun getPermissionsFragment(fragmentManager: FragmentManager): PermissionsFragment? {
        // The fragment is found by TAG, so one activity shares a single fragment; the helper is
        // rebound on every call so results reach this manager. Any Throwable yields null.
        try {
            var permissionFragment = findPermissionsFragment(fragmentManager)
            if (permissionFragment == null) {
                permissionFragment = PermissionsFragment()
                // commitAllowingStateLoss() lets the add go through even after the activity has
                // saved its state.
                fragmentManager.beginTransaction().add(permissionFragment, TAG).commitAllowingStateLoss()
            }
            permissionFragment?.setPermissionHelper(mHelper)
            return permissionFragment
        } catch (t: Throwable) {
            return null
        }
    }

    private fun findPermissionsFragment(fragmentManager: FragmentManager): PermissionsFragment? {
        return fragmentManager.findFragmentByTag(TAG) as PermissionsFragment?
    }

    /**
     * A Permission counts as granted only when each of its strings is granted; an empty required
     * list returns true.
     */
    private fun areAllPermissionsGranted(context: Context):Boolean {
        for (permission in requiredPermissions) {
            if (!isGranted(permission, context)) {
                return false
            }
        }
        return true
    }

    private fun isGranted(permission: Permission, context: Context): Boolean {
        for (p in permission.permissions) {
            if (!hasPermission(context, p)) {
                return false
            }
        }
        return true
    }

    /**
     * 获取当前所需权限
     */
    private fun getPermissionList(): Array<String> {
        // Flattens the groups in order; only whole Permission objects are deduplicated, so a
        // string shared by two groups appears twice.
        val list = ArrayList<String>().apply {
            requiredPermissions.forEach { permission ->
                addAll(permission.permissions.toList())
            }
        }
        return list.toTypedArray()
    }


    /**
     * 获取权限是否允许结果
     */
    private fun getPermissionResult(permissions: Array<out String>, results: IntArray) {
        // Guards against arrays of different length; for example, 3 permissions with 2 results
        // checks only the first two.
        val size = permissions.size.coerceAtMost(results.size)
        deniedPermission.clear()
        for (i in 0 until size) {
            if (results[i] == PackageManager.PERMISSION_DENIED) {
                deniedPermission.add(permissions[i])
            }
        }
        deniedPermission.let {
            if (it.size > 0) {//拒绝权限
                if (customDeniedView != null) {
                    // A false result after a denial means the user chose "don't ask again", so
                    // only the settings prompt can help. Only the first denied permission is
                    // checked here.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, it[0])) {//用户点击不再询问
                        // A finishing or destroyed activity cannot host the dialog, so the method
                        // returns without calling any callback.
                        if (isActivityFinished()) {
                            return
                        }
                        // "Go to settings" only opens app settings through the fragment and
                        // reports nothing. "Cancel" delivers the denied list and cleans up.
                        // notifyCancelTopDialog only dismisses the top dialog.
                        customDeniedView?.show(object : DeniedCallBack {
                            override fun notifyToSettingsActivity() {
                                try {
                                    getPermissionsFragment(activity.fragmentManager)?.apply {
                                        startAppSettings()
                                    }
                                } catch (e: Exception) {
                                    LogProxy.e("PermissionsManager", "requestPermissionsFromFragment", e)
                                }
                            }

                            override fun notifyUserToCancel() {
                                _deniedCallback.invoke(deniedPermission)
                                cleanUp()
                            }

                            override fun notifyCancelTopDialog() {
                                dialog?.dismiss()
                            }

                        }, deniedPermission)
                    } else {//用户点击拒绝 但是没有选择不再提醒
                        // The user can still be asked again, so the denial is reported at once
                        // without the settings prompt.
                        setDeniedCallBack()
                    }
                } else {
                    setDeniedCallBack()
                }
            } else {//所有权限全部被允许
                // Also reached when the permissions array is empty, because nothing was added to
                // the denied list.
                setGrantedCallBack()
            }
        }
    }

    /**
     * Identical to setGrantedCallback(); that one is reached through mHelper, and this one from
     * result handling.
     */
    private fun setGrantedCallBack() {
        grantedCallback.invoke(true)
        cleanUp()
    }

    private fun setGrantedCallback() {
        grantedCallback.invoke(true)
        cleanUp()
    }

    private fun setDeniedCallBack() {
        _deniedCallback.invoke(deniedPermission)
        cleanUp()
    }

    /**
     * Since the required list is cleared here, calling checkPermission() again without request()
     * works on an empty list, which counts as all granted.
     */
    private fun cleanUp() {
        dialog?.dismiss()
        requiredPermissions.clear()
    }

    /**
     * 经拦截器检查后请求所需权限
     */
    fun checkPermission() {

        // The permission list is taken before interception; config may still be null here.
        InterceptorManager.doInterceptor(activity, config, getPermissionList(), mPrivacyText, object : InterceptorCallback {
            /**
             * 允许动态权限弹出
             */
            override fun onContinue() {
                handlePermissionRequest()
            }

            /**
             * 拦截动态权限
             */
            override fun onIntercept(permissions: Array<String>) {

            }

        })

    }

    private fun handlePermissionRequest() {
        val baseContext = activity.baseContext
        // When everything is already held, the granted callback fires without any system dialog.
        if (areAllPermissionsGranted(baseContext)) {
            sendPositiveResult()
        } else {
            if (shouldShowCustomApplyDialog()) {
                if (isActivityFinished()) {
                    return
                }
                // The rationale view drives what follows: notifyApplyPermission starts the system
                // request, and notifyUserCancel fires the cancel callback and cleans up.
                customRationaleView?.show(object : RationalCallBack {

                    override fun notifyUserCancel() {
                        cancelCallback.invoke()
                        cleanUp()
                    }

                    override fun notifyApplyPermission() {
                        requestPermissions()
                    }

                })
            } else {
                requestPermissions()
            }
        }
    }

    /**
     * 发送积极的回调，：即申请的权限全部同意了。
     */
    private fun sendPositiveResult() {
        sendResultAndCleanUp()
    }

    // 发送结果并清理
    private fun sendResultAndCleanUp() {
        setGrantedCallBack()
    }

    /**
     * Triggers the system permission request.
     * 请求系统的权限对话框
     */
    private fun requestPermissions() {
        // The list is flattened again at request time, so it reflects requiredPermissions as it is
        // now.
        requestPermissionsIfNecessaryForResult(activity, getPermissionList())
    }

    /**
     * Is a custom rationale view set to show before the system permission dialog?
     */
    private fun shouldShowCustomApplyDialog(): Boolean {
        return customRationaleView != null
    }

    private fun isActivityFinished(): Boolean {
        if (activity.isFinishing) {
            return true
        }
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), which is why the version check
        // comes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
            return true
        }
        return false
    }

    //------------------------------------------Builder------------------------------------------------------

    /**
     * 添加需要申请的权限
     */
    fun request(vararg permission: Permission): DynamicPermissionManager {
        // contains() uses equals(), so repeated permissions are skipped while first-seen order is
        // kept; repeated calls add to the same list.
        permission.forEach {
            if (!requiredPermissions.contains(it)) {
                requiredPermissions.add(it)
            }
        }
        return this
    }


    fun granted(callback: (Boolean) -> Unit): DynamicPermissionManager {
        this.grantedCallback = callback
        return this
    }

    fun denied(callback: (List<String>) -> Unit): DynamicPermissionManager {
        this._deniedCallback = callback
        return this
    }

    fun cancel(callBack: () -> Unit): DynamicPermissionManager {
        this.cancelCallback = callBack
        return this
    }

    /**
     * 展示权限申请框
     */
    fun showCustomRationaleView(baseDialog: CustomRationaleView): DynamicPermissionManager {
        customRationaleView = baseDialog
        return this
    }

    /**
     * 展示权限拒绝框
     */
    fun showCustomDeniedView(dialog: CustomDeniedView): DynamicPermissionManager {
        customDeniedView = dialog
        return this
    }


    fun showDefaultDeniedView(): DynamicPermissionManager {
        // The message is computed when show() runs, from the denied list of the current result.
        customDeniedView = object : CustomDeniedView() {
            override fun show(callBack: DeniedCallBack?, deniedPermission: ArrayList<String>) {
                DefaultDialog().apply {
                    setMessage(getDeniedHintMessage())
                    setTitle("提示")
                    setPositiveButton("去设置") { dialog, which ->
                        WmdaAgent.onDialogClick(dialog, which)
                        dialog.dismiss()
                        callBack?.notifyToSettingsActivity()
                    }
                    setNegativeButton("取消") { dialog, which ->
                        WmdaAgent.onDialogClick(dialog, which)
                        callBack?.notifyUserToCancel()
                        dialog.dismiss()
                    }
                    show(activity.fragmentManager, "")
                }
            }

        }
        return this
    }

    fun showDefaultDeniedView(title: String, message: String): DynamicPermissionManager {
        customDeniedView = object : CustomDeniedView() {
            override fun show(callBack: DeniedCallBack?, deniedPermission: ArrayList<String>) {
                DefaultDialog().apply {
                    setMessage(message)
                    setTitle(title)
                    setPositiveButton("去设置") { dialog, which ->
                        WmdaAgent.onDialogClick(dialog, which)
                        dialog.dismiss()
                        callBack?.notifyToSettingsActivity()
                    }
                    setNegativeButton("取消") { dialog, which ->
                        WmdaAgent.onDialogClick(dialog, which)
                        callBack?.notifyUserToCancel()
                        dialog.dismiss()
                    }
                    show(activity.fragmentManager, "")
                }
            }

        }
        return this
    }

    fun showDefaultRationaleView(titleId: Int, messageId: Int): DynamicPermissionManager {
        val title = activity.getString(titleId)
        return showDefaultRationaleView(title, messageId)
    }

    fun showDefaultRationaleView(titleId: Int, message: String): DynamicPermissionManager {
        val title = activity.getString(titleId)
        return showDefaultRationaleView(title, message)
    }

    fun showDefaultRationaleView(title: String, messageId: Int): DynamicPermissionManager {
        val message = activity.getString(messageId)
        return showDefaultRationaleView(title, message)
    }

    fun showDefaultRationaleView(title: String, message: String): DynamicPermissionManager {
        customRationaleView = object : CustomRationaleView() {
            override fun show(callBack: RationalCallBack?) {
                // The system request starts first, and the TopDialog is then shown alongside it as
                // an explanation; any earlier dialog is dismissed first, so only one is open at a
                // time.
                callBack?.notifyApplyPermission()
                dialog?.dismiss()
                dialog = TopDialog()
                        .setPermissionTitleAndMessage(PermissionTip(title, message))
                dialog?.show(activity.fragmentManager, "")
            }
        }
        return this
    }

    fun showPermissionMessageRationaleView(title: String, vararg permissionTips: PermissionTip): DynamicPermissionManager {
        customRationaleView = object : CustomRationaleView() {
            override fun show(callBack: RationalCallBack?) {
                callBack?.notifyApplyPermission()
                dialog?.dismiss()
                // Same flow as the single-tip version, but the dialog lists every given tip.
                dialog = TopDialog().setPermissionTitleAndMessage(*permissionTips)
                dialog?.show(activity.fragmentManager, "")
            }

        }
        return this
    }

    private fun getDeniedHintMessage(): String {
        val applicationName = getAppName(activity)
        return when {
            // Camera plus microphone together get the video-recording message first. Otherwise
            // only the first denied string decides the text, for example [CAMERA, SEND_SMS] yields
            // whatever Permission.from(CAMERA) maps to. The list is non-empty here because the
            // denied view is shown only when something was denied.
            deniedPermission.contains(Manifest.permission.CAMERA)
                    && deniedPermission.contains(Manifest.permission.RECORD_AUDIO) -> {
                activity.resources.getString(R.string.multiapp_permission_recordvideo_message, applicationName)
            }
            else ->{
                when(Permission.from(deniedPermission[0])){
                    Permission.CAMERA -> activity.resources.getString(R.string.multiapp_permission_camera_message, applicationName)
                    Permission.LOCATION -> {
                        activity.resources.getString(R.string.multiapp_permission_location_message, applicationName )
                    }
                    Permission.STORAGE -> activity.resources.getString(R.string.multiapp_permission_storage_message, applicationName)
                    Permission.MICAROPHONE -> activity.resources.getString(R.string.multiapp_permission_microphone_message, applicationName)
                    Permission.PHONE -> activity.resources.getString(R.string.multiapp_permission_phone_message, applicationName )
                    Permission.CONTACTS -> activity.resources.getString(R.string.multiapp_permission_contacts_message, applicationName)
                    Permission.SMS -> activity.resources.getString(R.string.multiapp_permission_sms_message, applicationName)
                    else -> "检测到当前应用缺少必要权限,请打开所需权限"

                }
            }
        }
    }

    /**
     * Reads the app label through its resource id. If the label is not a resource (labelRes 0) or
     * lookup fails, the exception is caught and null is returned, and that null is passed on as
     * the format argument.
     */
    private fun getAppName(context: Context): String? {
        var packageName: String? = null
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val labelRes = packageInfo.applicationInfo!!.labelRes
            packageName = context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageName
    }

    /**
     * Stored text handed to InterceptorManager on the next checkPermission().
     */
    fun setPrivacyText(text: String): DynamicPermissionManager {
        mPrivacyText = text
        return this
    }



}
