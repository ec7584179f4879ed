/*
 * Records a video into the fragment's camera frame once camera and microphone access are granted,
 * then passes the result to an activity-scoped view model. Permissions go through
 * BusinessPermissionApply when it is enabled, otherwise through DynamicPermissionManager, and in
 * both paths the camera is asked for first and the microphone second. Only after both are granted
 * does camera2VideoManager.onResume(frameLayout) start the preview. A long press on the record
 * button starts recording and the button's finish callback stops it. Success stores the preview
 * values in the view model and asks it to jump to "EQPreviewFragment".
 */
package com.dortefen.certify.logic.environmental_qualification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.didiglobal.booster.instrument.ShadowToast
import com.dortefen.certify.databinding.CertifyFragmentEqVideoBinding
import com.dortefen.certify.logic.environmental_qualification.vm.EnvironmentalQualificationViewModel
import com.dortefen.certify.util.FileUtils
import com.dortefen.certify.util.PermissionUtils
import com.dortefen.certify.widget.VideoCircleProgressButtonView
import com.dortefen.dynamic.permission.DynamicPermissionManager
import com.dortefen.dynamic.permission.Permission
import com.dortefen.xxzl.camera2.Camera2Config
import com.dortefen.xxzl.camera2.Camera2VideoManager
import com.dortefen.xxzl.camera2.port.Camera2VideoCallBack
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback
import com.dortefen.xxzl.common.utils.BusinessPermissionApply

class EQVideoFragment : Fragment() {

    private var _binding: CertifyFragmentEqVideoBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null there.
     */
    private val binding get() = _binding!!
    lateinit var frameLayout: FrameLayout
    private lateinit var  viewModel: EnvironmentalQualificationViewModel
    lateinit var camera2VideoManager:Camera2VideoManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CertifyFragmentEqVideoBinding.inflate(inflater, container, false)
        val view = binding.root
        // This container is the one passed to every camera2VideoManager.onResume call below.
        frameLayout = binding.cvEqVideoCamera

        //设置录像使用的摄像头方向
        Camera2Config.setVideoLensDirection(1)
        camera2VideoManager = Camera2VideoManager()

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every fragment that uses the same activity provider gets this
        // same view model instance.
        viewModel = ViewModelProvider(requireActivity()).get(EnvironmentalQualificationViewModel::class.java)

        // Only one of the two permission paths runs, depending on this flag at the time of the
        // call.
        if(BusinessPermissionApply.permissionApplyEnabled()){
            BusinessPermissionApply.applyPermission(getActivity(), arrayOf(Manifest.permission.CAMERA) , cameraPermissionApplyResult())
        }else{
            DynamicPermissionManager.from(requireActivity())
                .request(Permission.CAMERA)
                .showDefaultRationaleView("相机权限使用说明", "我们需要你的相机权限，将用于拍照、扫一扫、视频通话、视频录制、头像上传、内容发布、认证服务")
                .denied {
                    ShadowToast.show(Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_LONG))
                }
                .granted {
                    // The microphone request is nested inside the camera grant, so a denial at
                    // either step shows a toast and the preview is not started.
                    DynamicPermissionManager.from(requireActivity()).request(Permission.RECORDVIDEO)
                        .showDefaultRationaleView("麦克风权限使用说明", "我们需要您的麦克风权限，将用于语音搜索、音视频通话、音视频录制、直播服务、VR带看服务")
                        .denied {
                            ShadowToast.show(Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_LONG))
                        }
                        .granted {
                            camera2VideoManager.onResume(frameLayout)
                        }
                        .cancel {
                        }
                        .checkPermission()
                }
                .cancel {
                }
                .checkPermission()
        }

        // The button's callbacks map a long press to startRecord and its finish event to
        // stopRecord, while a recording that is too short triggers nothing.
        binding.btnEqVideoRecord.setOnLongClickListener(object : VideoCircleProgressButtonView.OnLongClickListener {
            override fun onLongClick() {
                startRecord()
            }

            override fun onRecordFinishedListener() {
                stopRecord()
            }

            override fun onNoMinRecord(currentTime: Int) {

            }

        })

        binding.ivEqVideoBack.setOnClickListener {
            // Navigation is delegated to the view model, and the string names the target.
            viewModel.setPageJumps("EnvironmentalQualificationActivity")
        }

    }

    override fun onResume() {
        super.onResume()
        // Resumes the preview only when both permissions are already held. On first launch, the
        // permission callbacks start the preview instead.
        if(ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&  ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
            camera2VideoManager.onResume(frameLayout)
    }

    override fun onPause() {
        super.onPause()
        // Paused unconditionally, even if the preview was never started.
        camera2VideoManager.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun startRecord() {
        // Camera and microphone are checked before recording, with request code 12. When this reports
        // false, no file is created.
        if (!PermissionUtils.checkPermission(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), 12)) {
            return
        }
        // The name is the current milliseconds followed by "video.mp4", for example 123456 gives
        // "123456video.mp4".
        val name = System.currentTimeMillis().toString() + "video.mp4"
        val file = FileUtils.createDiskFile(
            requireActivity(),
            name
        )
        camera2VideoManager.startRecording(file, object : Camera2VideoCallBack {
            override fun startRecord() {
            }

            override fun success(filePath: String) {
                // Type, path and name are stored before the jump, so they are set by the time the
                // page change is requested.
                viewModel.setPreviewType("2")
                viewModel.setPreviewUrl(filePath)
                viewModel.setPreviewUrlName(name)
                viewModel.setPageJumps("EQPreviewFragment")
            }

            // A failed recording shows a message and the page stays here.
            override fun failure(code: Int, msg: String) {
                // Posted to the UI thread because the toast needs it; if the fragment is detached,
                // activity is null and nothing is shown.
                activity?.runOnUiThread {
                    ShadowToast.show(Toast.makeText(activity, "录制失败", Toast.LENGTH_LONG))
                }
            }

        })
    }

    private fun stopRecord() {
        camera2VideoManager.stopRecording()
    }

    companion object {
        fun newInstance() = EQVideoFragment()

    }

    /**
     * Called after the business camera request. On success it asks for the microphone, and on
     * failure nothing further happens.
     */
    inner class cameraPermissionApplyResult : PermissionApplyResultCallback{
        override fun permissionApplyResult(isAllSuccess: Boolean) {
            if(isAllSuccess)
                // The flag is checked again, so if the business path is now disabled, the
                // microphone request goes through DynamicPermissionManager.
                if(BusinessPermissionApply.permissionApplyEnabled()) {
                    BusinessPermissionApply.applyPermission(getActivity(), arrayOf(Manifest.permission.RECORD_AUDIO) , recordvideoPermissionApplyResult())
                }else{
                    DynamicPermissionManager.from(requireActivity()).request(Permission.RECORDVIDEO)
                        .showDefaultRationaleView("麦克风权限使用说明", "我们需要您的麦克风权限，将用于语音搜索、音视频通话、音视频录制、直播服务、VR带看服务")
                        .denied {
                            ShadowToast.show(Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_LONG))
                        }
                        .granted {
                            camera2VideoManager.onResume(frameLayout)
                        }
                        .cancel {
                        }
                        .checkPermission()
                }
        }
    }

    inner class recordvideoPermissionApplyResult : PermissionApplyResultCallback{
        override fun permissionApplyResult(isAllSuccess: Boolean) {
            // The preview starts only if the microphone request fully succeeded; otherwise the
            // camera stays off.
            if(isAllSuccess)
                camera2VideoManager.onResume(frameLayout)
        }
    }

}
