/*
 * Wraps a platform android.app.Fragment. Closing finishes its host activity. The host activity is
 * also the context, and it is null when the fragment is detached.
 */
package com.dortefen.client.framework.jump.router.core

import android.app.Fragment
import android.content.Context
import com.dortefen.client.framework.zlog.path.UserPathMgr

class FragRouterSource(val source: Fragment): IRouterSource {

   override fun  sourceName(): String {
       return UserPathMgr.getClassName(source)
    }

    override fun sourceClose() {
        RouterSourceHelper.closeActivityExceptHome(source.activity)
    }

    override fun sourceContext(): Context {
        return source.activity
    }

}
