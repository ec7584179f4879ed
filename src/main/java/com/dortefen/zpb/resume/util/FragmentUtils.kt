package com.dortefen.zpb.resume.util

import androidx.fragment.app.Fragment

object FragmentUtils {


    /**
     * Null, not added, no activity, removing or detached all return false.
     */
    fun isFragmentSafeToUse(fragment: Fragment?): Boolean {
        // 1. 确保 Fragment 不为空
        if (fragment == null) {
            return false
        }

        // 2. 确保 Fragment 已添加到 Activity
        if (!fragment.isAdded) {
            return false
        }

        // 3. 确保 Fragment 的 Activity 不为空（这依赖于 isAdded）
        if (fragment.activity == null) {
            return false
        }

        // 4. 确保 Fragment 没有在移除或分离进程中
        if (fragment.isRemoving || fragment.isDetached) {
            return false
        }

        return true
    }
}
