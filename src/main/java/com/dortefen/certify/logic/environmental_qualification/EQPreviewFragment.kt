/*
 * Shows a captured video or photo for preview and uploads it, using the activity-scoped
 * EnvironmentalQualificationViewModel for the input (previewType, previewUrl, previewUrlName,
 * photoClick) and for the result (setPageJumps, setReturnParameter). Video goes through two steps:
 * videoUpload fetches domain, token and fileId with a PPU cookie, then wosVidoUpload hands the
 * file to WUploadManager, which reports progress and success. Photo also goes through two steps:
 * photoUploadAuthentication first recompresses the image to JPEG, then asks for an upload URL and
 * file name, and photoUpload sends the compressed file there with an HTTP PUT. The upload mask is
 * shown when an upload button is pressed, and each success or failure branch hides it again. Views
 * are reachable only between onCreateView and onDestroyView, which nulls _binding.
 */
package com.dortefen.certify.logic.environmental_qualification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.didiglobal.booster.instrument.ShadowToast
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.databinding.CertifyFragmentEqPreviewBinding
import com.dortefen.certify.logic.environmental_qualification.vm.EnvironmentalQualificationViewModel
import com.dortefen.certify.util.EQWFilePathInfo
import com.dortefen.certify.util.FileUtils
import com.dortefen.certify.widget.VideoView
import com.dortefen.wos.WError
import com.dortefen.wos.WUploadManager
import com.dortefen.xxzl.xznet.Call
import com.dortefen.xxzl.xznet.Callback
import com.dortefen.xxzl.xznet.XZHttpClient
import com.dortefen.xxzl.xznet.XZRequest
import com.dortefen.xxzl.xznet.XZResponse
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class EQPreviewFragment : Fragment() {
    /**
     * Backing field for the view binding; it is non-null only while the fragment's view exists.
     */
    private var _binding: CertifyFragmentEqPreviewBinding? = null
    /**
     * Throws if read after onDestroyView, so some late network callbacks read _binding?. instead.
     */
    private val binding: CertifyFragmentEqPreviewBinding
        get() = _binding!!
    /**
     * Cached in onCreateView so playback can be started in onActivityCreated.
     */
    private lateinit var videoView: VideoView
    private lateinit var viewModel: EnvironmentalQualificationViewModel
    /**
     * Credential endpoint for video; videoUpload appends a filename query parameter.
     */
    private val videoUrlRoot = "https://license.service.example/license/upload/auth/wos"
    /**
     * Credential endpoint for photos; photoUploadAuthentication appends a fixed path and a jpeg
     * suffix.
     */
    private val photoUrlRoot = "https://license.service.example/license/upload/auth/pic"

    companion object {
        fun newInstance() = EQPreviewFragment()
    }

    /**
     * Inflates with attachToParent false because the fragment manager attaches the returned root
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CertifyFragmentEqPreviewBinding.inflate(inflater, container, false)
        videoView = binding.vvEqPreviewVideo
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this is the same instance that other fragments get from that
        // activity, and the preview fields set there are read here.
        viewModel = ViewModelProvider(requireActivity()).get(EnvironmentalQualificationViewModel::class.java)
        // "2" selects the video panel and "1" the photo panel; any other value leaves the panels
        // as laid out but still wires the buttons below.
        if (viewModel.previewType == "2") {
            if (binding.clEqPreviewVideo.visibility == View.GONE) {
                binding.clEqPreviewVideo.visibility = View.VISIBLE
            }
            if (binding.clEqPreviewPhoto.visibility != View.GONE) {
                binding.clEqPreviewPhoto.visibility = View.GONE
            }
            if (binding.clEqPreviewUploadMask.visibility != View.GONE) {
                binding.clEqPreviewUploadMask.visibility = View.GONE
            }
            // previewUrl is treated as a playable local path here and as the upload source later.
            videoView.setVideoPath(viewModel.previewUrl)
            videoView.start()
        } else if (viewModel.previewType == "1") {
            if (binding.clEqPreviewPhoto.visibility == View.GONE) {
                binding.clEqPreviewPhoto.visibility = View.VISIBLE
            }
            if (binding.clEqPreviewVideo.visibility != View.GONE) {
                binding.clEqPreviewVideo.visibility = View.GONE
            }
            if (binding.clEqPreviewUploadMask.visibility != View.GONE) {
                binding.clEqPreviewUploadMask.visibility = View.GONE
            }
            // Decoded at a quarter of the size with EXIF rotation applied, so large camera photos
            // fit in the ImageView.
            val bitmap = pictureProcessing(viewModel.previewUrl)
            binding.ivEqPreviewPhoto.setImageBitmap(bitmap)
        }
        binding.btnEqPreviewVideoReshoot.setOnClickListener {
            viewModel.setPageJumps("EQVideoFragment")
        }
        // The mask is shown before the request starts, and every branch of videoUpload and
        // wosVidoUpload hides it again.
        binding.btnEqPreviewVideoUpload.setOnClickListener {
            // 显示蒙版
            binding.clEqPreviewUploadMask.visibility = View.VISIBLE
            // 默认授权视频上传
            val videoName = viewModel.previewUrlName
            // previewUrlName becomes the filename query value of the credential request.
            videoUpload(videoName, viewModel.previewUrl)
        }
        binding.btnEqPreviewPhotoReshoot.setOnClickListener {
            viewModel.setPageJumps("EQPhotoFragment")
        }
        binding.btnEqPreviewPhotoUpload.setOnClickListener {
            // 显示蒙版
            binding.clEqPreviewUploadMask.visibility = View.VISIBLE
            // Photo upload reports no byte progress, so the ring is set straight to full.
            binding.cpvEqPreview.progress = 100
            // 默认授权图片上传
            photoUploadAuthentication(viewModel.previewUrl)
        }
        // Back returns to the capture fragment that matches the preview type; other types do
        // nothing.
        binding.ivEqPreviewBack.setOnClickListener {
            if (viewModel.previewType == "2") {
                viewModel.setPageJumps("EQVideoFragment")
            } else if (viewModel.previewType == "1") {
                viewModel.setPageJumps("EQPhotoFragment")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be freed; callbacks that finish after this find
        // _binding null.
        _binding = null
    }

    /**
     * 视频鉴权上传
     */
    fun videoUpload(filename: String, fileUrl: String) {
        val urlRequest = "$videoUrlRoot?filename=$filename"
        // The server identifies the user by the PPU value from the app singleton, sent as a
        // cookie.
        val cookie = "PPU=${CertifyApp.getInstance().getPPU()}"
        val httpRequest = XZRequest.Builder().url(urlRequest).header("Cookie", cookie).build()
        // A new client per call; enqueue delivers the callbacks on a background thread.
        val httpCall = XZHttpClient().newCall(httpRequest)
        val callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Network callbacks arrive off the main thread, so view and Toast work is posted
                // to the UI thread. Nothing is posted if the fragment has been detached by
                // then.
                val act = activity ?: return
                act.runOnUiThread {
                    _binding?.clEqPreviewUploadMask?.visibility = View.GONE
                    ShadowToast.show(
                        Toast.makeText(
                            act,
                            "视频鉴权上传失败",
                            Toast.LENGTH_LONG
                        )
                    )
                }
            }

            override fun onResponse(call: Call, xzResponse: XZResponse) {
                // The body can be read only once, so it is kept as a string for parsing.
                val jsonView = xzResponse.body().string()
                try {
                    val dataJson = JSONObject(jsonView)
                    // getInt and getString throw JSONException when a key is missing or has the
                    // wrong type, which leads to the generic failure toast in the catch block.
                    val code = dataJson.getInt("code")
                    val msg = dataJson.getString("msg")
                    // On code 0, domain, token and fileId must all be inside "body"; one missing
                    // key lands in the catch block.
                    if (code == 0) {
                        val body = dataJson.getJSONObject("body")
                        val domain = body.getString("domain")
                        val token = body.getString("token")
                        val fileId = body.getString("fileId")
                        // 进行视频鉴权上传
                        wosVidoUpload(fileUrl, token, fileId, domain)
                    } else {
                        // A non-zero code shows the server's msg text instead of a fixed message.
                        activity!!.runOnUiThread {
                            _binding?.clEqPreviewUploadMask?.visibility = View.GONE
                            ShadowToast.show(
                                Toast.makeText(
                                    activity,
                                    msg,
                                    Toast.LENGTH_LONG
                                )
                            )
                        }
                    }
                } catch (e: JSONException) {
                    activity!!.runOnUiThread {
                        binding.clEqPreviewUploadMask.visibility = View.GONE
                        ShadowToast.show(
                            Toast.makeText(
                                activity,
                                "视频鉴权上传失败",
                                Toast.LENGTH_LONG
                            )
                        )
                    }
                }
            }
        }
        httpCall.enqueue(callback)
    }

    /**
     * 视频上传
     * filePath :授权录制视频URL
     * wosToken:wos Sdk上传的凭证
     * fileId：文件id【视频鉴权接口返回】
     * apiHost: 上传域名【视频鉴权接口返回】
     */
    fun wosVidoUpload(filePath: String, wosToken: String, fileId: String, apiHost: String) {
        // Logging is turned off and the manager is initialised with the current activity on each
        // upload.
        WUploadManager.setOpenLog(false)
        WUploadManager.get().init(activity, true)
        // 初始化上传参数，第一个参数为要上传的文件路径
        val tokenInfo = EQWFilePathInfo(filePath, wosToken, fileId, 0)
        // 异步上传
        WUploadManager.get().uploadAsync(tokenInfo, object : WUploadManager.OnUploadListener {
            override fun onUploadSuccess(url: String?, mWosUrl: WUploadManager.WosUrl?) {
                binding.clEqPreviewUploadMask.visibility = View.GONE
                // On success the screen jumps back, and the result carries "0", the local path and
                // the server fileId.
                viewModel.setPageJumps("EnvironmentalQualificationActivity")
                viewModel.setReturnParameter(EnvironmentalQualificationViewModel.ReturnParameter("0", filePath, fileId))
            }

            override fun onUploadFailed(url: String?, error: WError?) {
                binding.clEqPreviewUploadMask.visibility = View.GONE
                ShadowToast.show(
                    Toast.makeText(
                        activity,
                        "视频上传失败",
                        Toast.LENGTH_LONG
                    )
                )
            }
        }, object : WUploadManager.OnUploadProgressListener {
            override fun onUploadProgress(url: String?, bytesSent: Long, totalBytes: Long) {
                // Multiplying by 1.0 forces floating-point division; for example, 512 of 2048
                // bytes gives 0.25 × 100 = 25, where integer division would give 0.
                binding.cpvEqPreview.progress = ((1.0 * bytesSent / totalBytes) * 100).toInt()
            }
        })
    }

    /**
     * 图片鉴权上传
     */
    fun photoUploadAuthentication(filePath: String) {
        // Target file for the compressed copy, named by FileUtils.
        val compressFile = FileUtils.createBitmapFileName(activity)
        // 先进行压缩图片在上传图片
        val compressPicture = qualityCompressOnly(filePath, compressFile)
        // The jpeg suffix matches the default JPEG format of qualityCompressOnly.
        val photoUrlRequest = "$photoUrlRoot?path=authlicense&suffix=jpeg"
        // Unlike the video request, no cookie header is set.
        val httpRequest = XZRequest.Builder().url(photoUrlRequest).build()
        val httpCall = XZHttpClient().newCall(httpRequest)
        val callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity!!.runOnUiThread {
                    binding.clEqPreviewUploadMask.visibility = View.GONE
                    ShadowToast.show(
                        Toast.makeText(
                            activity,
                            "图片上传失败,请重试",
                            Toast.LENGTH_LONG
                        )
                    )
                }
            }

            override fun onResponse(call: Call, xzResponse: XZResponse) {
                val string = xzResponse.body().string()
                try {
                    val jsonObject = JSONObject(string)
                    val code = jsonObject.getInt("code")
                    val msg = jsonObject.getString("msg")
                    // Codes other than 0 show the server message and hide the
                    // mask.
                    when (code) {
                        0 -> {
                            // Here url and fileName are read from the top level of the response,
                            // not from a nested body object.
                            val urlPhoto = jsonObject.getString("url")
                            val fileNamePhoto = jsonObject.getString("fileName")
                            // A failed compression yields the same failure toast even though the
                            // credential request succeeded.
                            if (compressPicture != null) {
                                val path = compressPicture.path
                                photoUpload(urlPhoto, path, fileNamePhoto)
                            } else {
                                activity!!.runOnUiThread {
                                    binding.clEqPreviewUploadMask.visibility = View.GONE
                                    ShadowToast.show(
                                        Toast.makeText(
                                            activity,
                                            "图片上传失败,请重试",
                                            Toast.LENGTH_LONG
                                        )
                                    )
                                }
                            }
                        }
                        else -> activity!!.runOnUiThread {
                            _binding?.clEqPreviewUploadMask?.visibility = View.GONE
                            ShadowToast.show(
                                Toast.makeText(
                                    activity,
                                    msg,
                                    Toast.LENGTH_LONG
                                )
                            )
                        }
                    }
                } catch (e: JSONException) {
                    activity!!.runOnUiThread {
                        binding.clEqPreviewUploadMask.visibility = View.GONE
                        ShadowToast.show(
                            Toast.makeText(
                                activity,
                                "图片上传失败,请重试", Toast.LENGTH_LONG
                            )
                        )
                    }
                }
            }
        }
        httpCall.enqueue(callback)
    }


    /**
     * 图片上传
     * url：上传地址
     * filePath：压缩后图片路径
     * fileNamePhoto：上传后的文件名
     */
    fun photoUpload(url: String, filePath: String, fileNamePhoto: String) {
        val file = File(filePath)
        // The file is sent as the request body with an image/jpeg type, in a PUT to the URL the
        // server returned.
        val fileRequestBody = RequestBody.create(MediaType.parse("image/jpeg; charset=utf-8"), file)
        val request = Request.Builder().url(url).put(fileRequestBody).build()
        val call = OkHttpClient().newCall(request)
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                activity!!.runOnUiThread {
                    binding.clEqPreviewUploadMask.visibility = View.GONE
                    ShadowToast.show(
                        Toast.makeText(
                            activity,
                            "图片上传失败,请重试",
                            Toast.LENGTH_LONG
                        )
                    )
                }
            }

            // Only a successful HTTP status is treated as a finished upload here; other
            // statuses report an error like onFailure.
            override fun onResponse(call: okhttp3.Call, response: Response) {
                // The status is read before close, because the body is not needed and closing
                // releases the connection.
                val uploaded = response.isSuccessful
                response.close()
                // The mask is hidden in both outcomes; the toast appears only on failure.
                activity!!.runOnUiThread {
                    binding.clEqPreviewUploadMask.visibility = View.GONE
                    if (!uploaded) {
                        ShadowToast.show(Toast.makeText(activity, "图片上传失败,请重试", Toast.LENGTH_LONG))
                    }
                }
                // On failure, stop after the UI update so no result is reported.
                if (!uploaded) return
                // 进行页面结束刷新回显
                viewModel.setPageJumps("EnvironmentalQualificationActivity")
                // The result pairs viewModel.photoClick with the compressed local path and a
                // public URL built by appending the returned file name to a fixed prefix.
                viewModel.setReturnParameter(EnvironmentalQualificationViewModel.ReturnParameter(viewModel.photoClick, filePath, "https://pic1.imagecdn.example/authlicense/$fileNamePhoto"))
            }
        })
    }

    /**
     * @Description 图片处理
     */
    fun pictureProcessing(imgpath: String): Bitmap {
        //对于大图 进行缩小压缩
        val options = BitmapFactory.Options()
        // Keeps every fourth pixel in each dimension, so a 4000×3000 photo decodes to 1000×750 at
        // about a sixteenth of the memory.
        options.inSampleSize = 4
        val bitmap = BitmapFactory.decodeFile(imgpath, options)
        // Orientation is read from EXIF separately, since decoding does not rotate the pixels; if
        // reading fails, degree stays 0 and the image is shown as decoded.
        var exif: ExifInterface? = null
        try {
            exif = ExifInterface(imgpath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var degree = 0
        if (exif != null) {
            val ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            // Only the three pure rotations are mapped; mirrored, transposed, normal and undefined
            // orientations all give 0 and skip rotation.
            degree = when (ori) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }
        return if (degree != 0) { // 旋转图片
            val m = Matrix()
            m.postRotate(degree.toFloat())
            val width = bitmap.width
            val height = bitmap.height
            // Rotating by 90 or 270 swaps the sides, so a 1000×750 bitmap becomes 750×1000; filter
            // true smooths the resampling.
            Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true)
        } else {
            bitmap
        }
    }

    /**
     * 使用Bitmap的compress方法压缩成文件 （图片压缩][质量压缩]）
     *
     * @param sourceFile           源文件的path
     * @param targetFileName       目标文件
     * @param format               压缩格式默认为 format = Bitmap.CompressFormat.JPEG
     * @param quality              压缩质量百分比 quality 0-100 越高图片质量越高
     * <p>
     * 在Android中,可使用bitmap.compress(format, quality, stream)
     * 来进行质量压缩(这里的bitmap对象是原图bitmap对象)
     */
    fun qualityCompressOnly(sourceFile: String, targetFileName: File, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 60): File? {
        // Starts as the target file and is set to null on any write failure, so callers get either
        // the written file or null.
        var file: File? = targetFileName
        val options = BitmapFactory.Options()
        // Full resolution, no downsampling, so only the JPEG quality reduces the size.
        options.inSampleSize = 1
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha, which JPEG output does not
        // keep anyway.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        val srcBitmap: Bitmap
        // decodeFile returns null for an unreadable or undecodable file, and the elvis operator
        // turns that into a null result just as a thrown exception does.
        srcBitmap = try {
            BitmapFactory.decodeFile(sourceFile, options)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } ?: return null
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(targetFileName)
            // compress returns false when it cannot encode, which also counts as failure.
            if (!srcBitmap.compress(format, quality, outputStream)) file = null
        } catch (e: IOException) {
            e.printStackTrace()
            file = null
        } finally {
            //刷新输出流 强制写入文件
            outputStream?.flush()
            //关闭输出流
            outputStream?.close()

            //回收bitmap
            srcBitmap.recycle()
        }
        // When not null, this is the same File object passed in as targetFileName.
        return file
    }

}
