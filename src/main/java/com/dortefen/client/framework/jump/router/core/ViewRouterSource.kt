/*
 * Wraps a View as a router source. Its name and context come from the view, and closing finishes
 * the view's context only when that context is an Activity.
 */
package com.dortefen.client.framework.jump.router.core

import android.app.Activity
import android.content.Context
import android.view.View
import com.dortefen.client.framework.zlog.path.UserPathMgr

class ViewRouterSource(val source: View): IRouterSource {

   override fun  sourceName(): String {
       return UserPathMgr.getClassName(source)
    }

    override fun sourceClose() {
        // A view's context can be a wrapper around an activity rather than the activity itself. In
        // that case the check fails and nothing is closed.
        sourceContext().takeIf { it is Activity }?.let {
            RouterSourceHelper.closeActivityExceptHome(it as Activity)
        }
    }

    override fun sourceContext(): Context {
        return source.context
    }
}
