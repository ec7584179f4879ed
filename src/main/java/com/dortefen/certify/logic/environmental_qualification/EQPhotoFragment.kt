/*
 * Shows a live camera preview, takes one photo and hands the result to the activity's view model.
 * Camera permission is requested through one of two permission helpers, and a grant on either path
 * starts the preview on the texture view through Camera2Manager.onResume. onResume and onPause
 * then start and stop the preview with the fragment's lifecycle. A tap on the capture view saves a
 * picture to a generated file path; on success the fragment sets the preview type, file path and a
 * page name on the view model, and on failure it only re-enables tapping.
 */
package com.dortefen.certify.logic.environmental_qualification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dortefen.certify.databinding.CertifyFragmentEqPhotoBinding
import com.dortefen.certify.logic.environmental_qualification.vm.EnvironmentalQualificationViewModel
import com.dortefen.certify.util.FileUtils
import com.dortefen.dynamic.permission.DynamicPermissionManager
import com.dortefen.dynamic.permission.Permission
import com.dortefen.xxzl.camera2.AutoFitTextureView
import com.dortefen.xxzl.camera2.Camera2Manager
import com.dortefen.xxzl.camera2.port.Camera2PictureCallBack
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback
import com.dortefen.xxzl.common.utils.BusinessPermissionApply

class EQPhotoFragment : Fragment() {
    private var _binding: CertifyFragmentEqPhotoBinding? = null
    /**
     * Capture gate: a tap clears it and only the failure callback sets it back, so after a
     * successful capture further taps on this instance do nothing.
     */
    private var photoSign = true

    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    internal lateinit var viewModel: EnvironmentalQualificationViewModel

    private lateinit var textureView : AutoFitTextureView
    private lateinit var camera2Manager : Camera2Manager

    companion object {
        fun newInstance() =
            EQPhotoFragment().apply {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CertifyFragmentEqPhotoBinding.inflate(inflater, container, false)
        textureView = binding.cvEqPhotoCamera
        // A fresh manager is created with each view, so it works with the texture view of the
        // current binding.
        camera2Manager = Camera2Manager()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the values set below are seen by anything else sharing the
        // activity's view model.
        viewModel = ViewModelProvider(requireActivity()).get(EnvironmentalQualificationViewModel::class.java)

        // Whichever path runs, the preview starts only after the camera permission is granted.
        if (BusinessPermissionApply.permissionApplyEnabled()) {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            BusinessPermissionApply.applyPermission(
                activity,
                permissions,
                PermissionApplyResult()
            )
        } else {
            DynamicPermissionManager.from(requireActivity())
                .request(Permission.CAMERA)
                .showDefaultRationaleView(
                    "相机权限使用说明",
                    "我们需要你的相机权限，将用于拍照、扫一扫、视频通话、视频录制、头像上传、内容发布、认证服务"
                )
                .denied {
                    Toast.makeText(activity, "没有相机权限，无法拍照,请授权。", Toast.LENGTH_LONG).show()
                }
                .granted {
                    camera2Manager.onResume(textureView)
                }.cancel {

                }.checkPermission()
        }

        binding.vEqPhotoClick.setOnClickListener(View.OnClickListener {
            // Ignore repeated taps once a capture has started
            if (!photoSign){
                return@OnClickListener
            }
            photoSign = false

            camera2Manager.takePicture(FileUtils.createBitmapFileName(activity),object :Camera2PictureCallBack{
                override fun success(filePath: String) {
                    viewModel.setPreviewType("1")
                    viewModel.setPreviewUrl(filePath)
                    // Navigation is requested by page name; the fragment does not switch pages
                    // itself.
                    viewModel.setPageJumps("EQPreviewFragment")
                }

                override fun failure(code: Int, msg: String) {
                    // Re-enables the capture view so the user can try again.
                    photoSign = true
                }

            })
        })

        binding.ivEqPhotoBack.setOnClickListener(View.OnClickListener {
            // Requests a return to the activity page by name, the same way capture requests the
            // preview page.
            viewModel.setPageJumps("EnvironmentalQualificationActivity")
        } )
    }

    inner class PermissionApplyResult : PermissionApplyResultCallback {
        override fun permissionApplyResult(allowed: Boolean) {
            if (allowed) {
                camera2Manager.onResume(textureView)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the preview only when permission is already held; before a grant, the
        // permission callbacks start it instead.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.CAMERA"
            ) == PackageManager.PERMISSION_GRANTED) {
            camera2Manager.onResume(textureView)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera while the fragment is paused; onResume starts it again.
        camera2Manager.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
