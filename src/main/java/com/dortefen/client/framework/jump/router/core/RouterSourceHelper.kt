/*
 * Turns caller objects of many kinds into IRouterSource wrappers. It also closes a source's
 * activity unless that activity is the home screen. The wrappers' sourceClose methods call
 * closeActivityExceptHome.
 */
package com.dortefen.client.framework.jump.router.core

import android.app.Activity
import android.app.Dialog
import android.app.Fragment
import android.content.Context
import android.text.TextUtils
import android.view.View

object RouterSourceHelper {
    @JvmStatic
    fun of(source: Any?): IRouterSource? {
        // Order matters here. Activity is a Context, so it must be matched before Context, or
        // every activity would get the plain ContextRouterSource. An existing IRouterSource is
        // returned unchanged, and null or an unknown type gives null.
        return when (source) {
            is IRouterSource -> source
            is Fragment -> FragRouterSource(source)
            is androidx.fragment.app.Fragment -> FragXRouterSource(source)
            is Dialog -> DialogRouterSource(source)
            is Activity -> ActRouterSource(source)
            is View -> ViewRouterSource(source)
            is Context -> ContextRouterSource(source)
            else -> null
        }
    }

    fun closeActivityExceptHome(act: Activity?) {
        // Activities that are already finishing or destroyed are skipped. The home screen is
        // recognised only by its simple class name, so renaming that class would let it be closed.
        act?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {

            // the home activity is never closed
            if(TextUtils.equals(it.javaClass.simpleName,"JobMainInterfaceActivity")){
                return
            }

            it.finish()
        }
    }

}
