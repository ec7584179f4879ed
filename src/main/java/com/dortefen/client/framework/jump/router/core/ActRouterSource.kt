/*
 * Wraps an Activity as a router source. Its name comes from UserPathMgr, closing finishes the
 * activity unless it is the home screen, and the activity itself is the context.
 */
package com.dortefen.client.framework.jump.router.core

import android.app.Activity
import android.content.Context
import com.dortefen.client.framework.zlog.path.UserPathMgr

class ActRouterSource(val source: Activity): IRouterSource {

   override fun  sourceName(): String {
       return UserPathMgr.getClassName(source)
    }

    override fun sourceClose() {
        RouterSourceHelper.closeActivityExceptHome(source)
    }

    override fun sourceContext(): Context = source
}
