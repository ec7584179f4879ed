/*
 * Wraps an AndroidX Fragment. Closing finishes its host activity, and the context is the
 * fragment's own context, which is null when the fragment is detached.
 */
package com.dortefen.client.framework.jump.router.core

import android.content.Context
import androidx.fragment.app.Fragment
import com.dortefen.client.framework.zlog.path.UserPathMgr

class FragXRouterSource(val source: Fragment): IRouterSource {

   override fun  sourceName(): String {
       return UserPathMgr.getClassName(source)
    }

    override fun sourceClose() {
        RouterSourceHelper.closeActivityExceptHome(source.activity)
    }

    override fun sourceContext(): Context? {
        return source.context
    }
}
