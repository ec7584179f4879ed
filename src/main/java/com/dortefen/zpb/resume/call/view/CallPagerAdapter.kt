/*
 * Feeds ViewPager2 one fragment per TabItem, with the tab list as the only state. setTabItems or
 * clear replace the list and notify the pager. getItemId and containsItem both derive ids from the
 * infoId hash, so the pager can keep fragments whose infoId is still present.
 */
package com.dortefen.zpb.resume.call.view

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.resume.call.bean.CallInfosItemBean

class CallPagerAdapter(private val mContext: Context, fragmentManager: FragmentManager,
                      lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    val tabItems: MutableList<TabItem> = ArrayList()

    fun setTabItems(newItems: List<TabItem>) {
        Logger.d(TAG, "setTabItems: size=" + tabItems.size)
        tabItems.clear()
        tabItems.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tabItems.size
    }

    override fun createFragment(pos: Int): Fragment {
        Logger.d(TAG, "createFragment: pos=$pos")
        val tabItem = tabItems[pos]
        // Instantiates the fragment class by name with the tab's bundle as arguments, so className
        // must name a Fragment subclass with a public no-argument constructor.
        return Fragment.instantiate(mContext, tabItem.className, tabItem.bundle)
    }

    /**
     * The stable id is the infoId hash, or 0 when info or infoId is null. As a result, all tabs
     * without an infoId share id 0.
     */
    override fun getItemId(position: Int): Long {
        val tabItem = tabItems[position]
        return (tabItem.info?.infoId?.hashCode() ?: 0).toLong()
    }

    /**
     * Scans linearly with the same hashing as getItemId, so an id counts as present if any current
     * tab would produce it.
     */
    override fun containsItem(itemId: Long): Boolean {
        for (item in tabItems) {
            if ((item.info?.infoId?.hashCode() ?: 0).toLong() == itemId) {
                return true
            }
        }
        return false
    }

    fun clear() {
        tabItems.clear()
        notifyDataSetChanged()
    }

    data class TabItem(val className: String, val info: CallInfosItemBean?) {
        /**
         * Builds a new Bundle on each access, holding only infoId under ARG_INFO_ID, which may be
         * null.
         */
        val bundle: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString(ARG_INFO_ID, info?.infoId)
                return bundle
            }
    }

    companion object {
        private val TAG: String = CallPagerAdapter::class.java.simpleName
        const val ARG_INFO_ID = "info_id"
    }
}
