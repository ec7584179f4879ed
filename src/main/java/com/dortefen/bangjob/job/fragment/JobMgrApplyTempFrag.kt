/*
 * Shows a page with one button that routes to a target read from the fragment arguments. If the
 * target is missing or empty, it falls back to "bjob:deliverList". newInstance stores the target
 * in the bundle, and onCreateView reads it once when the view is inflated. The fragment also gives
 * the screen-anomaly monitoring its root view and a monitor instance.
 */
package com.dortefen.bangjob.job.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortefen.bangjob.R
import com.dortefen.client.framework.jump.router.core.router
import com.dortefen.client.framework.mvp.RxActionFragment
import com.dortefen.hrg.sam.ScreenAnomalyMonitor
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor
import kotlin.jvm.JvmStatic

class JobMgrApplyTempFrag : RxActionFragment(), IViewScreenAnomalyMonitor {

    /**
     * Built once per fragment instance and returned by getMonitorAction, so each call gets the
     * same monitor.
     */
    private val screenAnomalyMonitor: ScreenAnomalyMonitor =
        ScreenAnomalyMonitor.create("mrg_deliver_page", this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root1 = inflater.inflate(R.layout.frag_job_mgr_child_temp_layout, container, false)
        // Null arguments, a missing key or an empty string all give the default route; the click
        // listener captures this value.
        val target = arguments?.getString(ARG_TARGET_ROUTER)?.takeIf { it.isNotEmpty() }?:"bjob:deliverList"
        root1.findViewById<View>(R.id.job_mgr_child_temp_btn).setOnClickListener {
            target.router().navigation(this)
        }
   return root1
    }

    override fun getScreenScanView(): View? {
        // Null before onCreateView and after the view is destroyed.
        return view
    }

    override fun getMonitorAction(): IScreenAnomalyAction {
         return screenAnomalyMonitor
    }

    companion object {
        private const val ARG_TARGET_ROUTER = "arg_target_router"

        @JvmStatic
        fun newInstance(targetRouter: String?): JobMgrApplyTempFrag {
            val frag = JobMgrApplyTempFrag()
            val bundle = Bundle()
            // A null target is stored as is and turned into the default route in onCreateView.
            bundle.putString(ARG_TARGET_ROUTER,targetRouter)
            frag.arguments = bundle
            return frag
        }
    }
}
