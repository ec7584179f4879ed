/*
 * Wraps any Context as a router source. Closing finishes it only when the context is an Activity;
 * any other context is left untouched.
 */
package com.dortefen.client.framework.jump.router.core

import android.app.Activity
import android.content.Context
import com.dortefen.client.framework.zlog.path.UserPathMgr

class ContextRouterSource(val source: Context): IRouterSource {

    override fun sourceName() = UserPathMgr.getClassName(source)

    override fun sourceClose() {
        sourceContext().let {
            if (it is Activity) {
                RouterSourceHelper.closeActivityExceptHome(it)
            }
        }
    }

    override fun sourceContext(): Context = source
}
