/*
 * Wraps a Dialog as a router source. Closing dismisses it only while it is showing, and its
 * context comes from the dialog.
 */
package com.dortefen.client.framework.jump.router.core

import android.app.Dialog
import android.content.Context
import com.dortefen.client.framework.zlog.path.UserPathMgr

class DialogRouterSource(val source: Dialog): IRouterSource {

   override fun  sourceName(): String {
       return UserPathMgr.getClassName(source)
    }

    override fun sourceClose() {
        source.takeIf { it.isShowing }?.dismiss()
    }

    override fun sourceContext(): Context {
        return source.context
    }
}
