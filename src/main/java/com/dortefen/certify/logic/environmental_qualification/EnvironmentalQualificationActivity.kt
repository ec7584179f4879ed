/*
 * Collects an environmental certification submission of two photos, one video, a location fix and
 * agreement consent, then posts them as one form request. Capture happens in fragments shown
 * inside fg_eq_shoot, and the shared ViewModel reports back through pageJumps (which screen to
 * show) and returnParameter (dataType "0" video, "1" and "2" photos). Every input updates a field
 * and then calls submitJudge, which recomputes the submit button background from the same five
 * conditions the submit click checks. Location is read only after permission is granted, through
 * getLocation, which keeps one listener registered at a time and drops it in onDestroy. Every
 * finish call here sets result code 402 with a "code" extra: "0" when leaving, "1" after a
 * successful upload.
 */
package com.dortefen.certify.logic.environmental_qualification

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dortefen.bangjob.permission.LogProxy
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.R
import com.dortefen.certify.databinding.ActivityEnvironmentalQualificationBinding
import com.dortefen.certify.logic.environmental_qualification.vm.EnvironmentalQualificationViewModel
import com.dortefen.certify.util.SauronUtil
import com.dortefen.dynamic.permission.DynamicPermissionManager
import com.dortefen.dynamic.permission.Permission
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback
import com.dortefen.xxzl.common.utils.BusinessPermissionApply
import com.dortefen.xxzl.xznet.Call
import com.dortefen.xxzl.xznet.Callback
import com.dortefen.xxzl.xznet.FormBody
import com.dortefen.xxzl.xznet.XZHttpClient
import com.dortefen.xxzl.xznet.XZRequest
import com.dortefen.xxzl.xznet.XZRequestBody
import com.dortefen.xxzl.xznet.XZResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class EnvironmentalQualificationActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; getLocation and the location callbacks write to it, so they must not
     * run before onCreate.
     */
    lateinit var binding: ActivityEnvironmentalQualificationBinding
    private var selectAgreement = false
    /**
     * Holds the submitData value returned for photo slot "1"; an empty string means not captured
     * yet, and both submitJudge and the submit click treat "" as missing.
     */
    private var photograph1Url = ""
    private var photograph2Url = ""
    private var videoUrl = ""
    /**
     * Longitude first, then latitude, joined by a comma, e.g. "116.4,39.9"; stays empty until the
     * first fix arrives.
     */
    var longitudeAndLatitude = ""
    /**
     * The listener most recently created by getLocation, kept so that a repeat call and onDestroy
     * can unregister it.
     */
    private var activeLocationListener: LocationListener? = null

    private val submitURL = "https://license.vendor.example/license/envlicense/submit"

    /**
     * Prefers the cached GPS fix and falls back to the cached network fix; returns null when
     * neither provider has one.
     */
    private fun getlocation(context: Context): Location? {
        val mgr = context.getSystemService(LOCATION_SERVICE) as LocationManager
        val gps = mgr.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val network = mgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        return if (gps != null) gps else network
    }

    /**
     * Registers for updates from one provider, network before GPS, at a 500 ms minimum interval
     * and 0 m minimum distance, and also reads that provider's cached fix. Whichever yields a
     * position first writes longitudeAndLatitude, sets the status text, unregisters the listener
     * and calls submitJudge.
     */
    fun getLocation() {
        try {
            var gpsEnabled: Boolean
            var networkEnabled: Boolean
            // -1.0 marks "no fix yet"; only the cached-fix branches below overwrite these before
            // the check further down.
            var lat = -1.0
            var lon = -1.0
            val locationManager = applicationContext
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val locationListener: LocationListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    lat = location.latitude
                    lon = location.longitude
                    longitudeAndLatitude = "$lon,$lat"
                    binding.tvEqHomeEnvironmentAddressName.text = "定位已获取"
                    // Removing the listener inside its own callback makes it one-shot: the first
                    // fix ends the updates.
                    locationManager.removeUpdates(this)
                    submitJudge()
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {
                    binding.tvEqHomeEnvironmentAddressName.text = "请开启定位服务以获取位置"
                }
            }
            // Unregisters the previous listener before replacing it, so repeated taps do not leave
            // several listeners delivering fixes.
            activeLocationListener?.let { locationManager.removeUpdates(it) }
            activeLocationListener = locationListener
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // With both providers off only a toast is shown; nothing is registered and lat stays
            // -1.0, so the final block is skipped.
            if (!gpsEnabled && !networkEnabled) {
                Toast.makeText(
                    this,
                    "无法获取定位信息，请打开GPS或网络数据，重新点击",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Network is checked first, so when both providers are on only the network
                // provider is registered.
                if (networkEnabled) {
                    locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        500,
                        0F,
                        locationListener
                    )
                    // Read after registering, so a cached fix lets the block below finish at once
                    // and remove the listener just added.
                    val location =
                        locationManager
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    if (location != null) {
                        lat = location.latitude
                        lon = location.longitude
                    }
                } else if (gpsEnabled) {
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        500,
                        0F,
                        locationListener
                    )
                    LogProxy.d("GPS", "GPS Enabled")
                    val location =
                        locationManager
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    if (location != null) {
                        lat = location.latitude
                        lon = location.longitude
                    }
                }
            }
            // Only reached with a cached fix; otherwise the result arrives later through
            // onLocationChanged.
            if (lat != -1.0) {
                longitudeAndLatitude = "$lon,$lat"
                binding.tvEqHomeEnvironmentAddressName.text = "定位已获取"
                locationManager.removeUpdates(locationListener)
                submitJudge()
            }
        } catch (e: Exception) {
            // Any exception, including a SecurityException from LocationManager when permission is
            // missing, is only printed.
            e.printStackTrace()
        }
    }

    /**
     * Unregisters before super so LocationManager no longer calls a listener that writes into this
     * activity's binding.
     */
    override fun onDestroy() {
        activeLocationListener?.let {
            (applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .removeUpdates(it)
        }
        activeLocationListener = null
        super.onDestroy()
    }

    /**
     * While the capture container is showing, back closes it and restores the main layout instead
     * of leaving the screen.
     */
    override fun onBackPressed() {
        if (binding.fgEqShoot.visibility == View.VISIBLE) {
            binding.fgEqShoot.visibility = View.GONE
            binding.llEqShoot.visibility = View.VISIBLE
        } else {
            val intent = Intent()
            intent.putExtra("code", "0")
            // Same result as the back icon: result 402 with code "0".
            setResult(402, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnvironmentalQualificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read once here and captured by the submit click, which requires both to be non-empty.
        val appid = intent.getStringExtra("appid")
        val enterpriseName = intent.getStringExtra("enterpriseName")
        if (enterpriseName != null) {
            binding.tvEqHomeEnvironmentCompanyName.text = enterpriseName
        }
        val model =
            ViewModelProvider(this)[EnvironmentalQualificationViewModel::class.java]

        // Fragment names swap the content of fg_eq_shoot with commitNow, so the replacement
        // completes before the observer returns; this activity's name closes the container; any
        // other string is ignored.
        model.pageJumps.observe(this) {
            when (it) {
                "EnvironmentalQualificationActivity" -> {
                    if (binding.fgEqShoot.visibility == View.VISIBLE) {
                        binding.fgEqShoot.visibility = View.GONE
                        binding.llEqShoot.visibility = View.VISIBLE
                    }
                }
                "EQPhotoFragment" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fg_eq_shoot, EQPhotoFragment.newInstance())
                        .commitNow()
                }
                "EQPreviewFragment" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fg_eq_shoot, EQPreviewFragment.newInstance())
                        .commitNow()
                }
                "EQVideoFragment" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fg_eq_shoot, EQVideoFragment.newInstance())
                        .commitNow()
                }

            }
        }

        // previewUrl is a local path used only for the thumbnail, while submitData is the value
        // stored for the upload.
        model.returnParameter.observe(this) {
            when (it.dataType) {
                "0" -> {
                    // Takes a frame from the video as the thumbnail and releases the retriever
                    // right after.
                    val mmr = MediaMetadataRetriever()
                    mmr.setDataSource(it.previewUrl)
                    var bitmap = mmr.frameAtTime
                    mmr.release()
                    binding.clEqHomeVideo.visibility = View.GONE
                    binding.flEqHomeVideo.visibility = View.VISIBLE
                    binding.ivEqHomeVideoDisplay.setImageBitmap(bitmap)
                    videoUrl = it.submitData

                }
                "1" -> {
                    binding.clEqHomePhoto1.visibility = View.GONE
                    binding.flEqHomePhoto1Display.visibility = View.VISIBLE
                    val bitmap = pictureProcessing(it.previewUrl)
                    binding.ivEqHomePhoto1Display.setImageBitmap(bitmap)
                    photograph1Url = it.submitData
                }
                "2" -> {
                    binding.clEqHomePhoto2.visibility = View.GONE
                    binding.flEqHomePhoto2Display.visibility = View.VISIBLE
                    val bitmap = pictureProcessing(it.previewUrl)
                    binding.ivEqHomePhoto2Display.setImageBitmap(bitmap)
                    photograph2Url = it.submitData
                }
                else -> {
                    // An unknown dataType returns before submitJudge, leaving all state unchanged.
                    return@observe
                }
            }
            submitJudge()
        }

        // setPhotoClick records which slot, "1" or "2", the next photo belongs to, and it runs
        // before the capture fragment is shown. The retry buttons repeat exactly the same steps as
        // the slot taps.
        binding.clEqHomePhoto1.setOnClickListener {
            binding.fgEqShoot.visibility = View.VISIBLE
            binding.llEqShoot.visibility = View.GONE
            model.setPhotoClick("1")
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_eq_shoot, EQPhotoFragment.newInstance())
                .commitNow()
        }
        binding.clEqHomePhoto1Retry.setOnClickListener {
            binding.fgEqShoot.visibility = View.VISIBLE
            binding.llEqShoot.visibility = View.GONE
            model.setPhotoClick("1")
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_eq_shoot, EQPhotoFragment.newInstance())
                .commitNow()
        }
        binding.clEqHomePhoto2.setOnClickListener {
            binding.fgEqShoot.visibility = View.VISIBLE
            binding.llEqShoot.visibility = View.GONE
            model.setPhotoClick("2")
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_eq_shoot, EQPhotoFragment.newInstance())
                .commitNow()
        }
        binding.clEqHomePhoto2Retry.setOnClickListener {
            binding.fgEqShoot.visibility = View.VISIBLE
            binding.llEqShoot.visibility = View.GONE
            model.setPhotoClick("2")
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_eq_shoot, EQPhotoFragment.newInstance())
                .commitNow()
        }
        // The video taps do not call setPhotoClick; the video result arrives with its own dataType
        // "0".
        binding.clEqHomeVideo.setOnClickListener {
            binding.fgEqShoot.visibility = View.VISIBLE
            binding.llEqShoot.visibility = View.GONE
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_eq_shoot, EQVideoFragment.newInstance())
                .commitNow()
        }
        binding.clEqHomeVideoRetry.setOnClickListener {
            binding.fgEqShoot.visibility = View.VISIBLE
            binding.llEqShoot.visibility = View.GONE
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_eq_shoot, EQVideoFragment.newInstance())
                .commitNow()
        }
        // Two permission paths chosen by permissionApplyEnabled; in both, a grant leads to
        // getLocation, and the second path shows a toast on denial.
        binding.tvEqHomeEnvironmentAddressName.setOnClickListener {
            if (BusinessPermissionApply.permissionApplyEnabled()) {
                val permissionApplyResult = PermissionApplyResult()
                BusinessPermissionApply.applyPermission(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    permissionApplyResult
                )
            } else {
                DynamicPermissionManager.from(this)
                    .request(Permission.LOCATION_COARSE)
                    .request(Permission.LOCATION_FINE)
                    .showDefaultRationaleView(
                        "定位权限使用说明",
                        "我们需要你的定位权限，将用于城市定位、地图找房、地图找工作、搜索服务、位置分享、基于位置推荐和筛选服务"
                    )
                    .denied {
                        Toast.makeText(
                            this,
                            "没有定位权限，无法拍照,请授权。",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    .granted {
                        getLocation()
                    }
                    .cancel {}
                    .checkPermission()
            }
        }
        // Toggles consent, swaps the checkbox image and refreshes the submit button state.
        binding.clEqHomeEnvironment.setOnClickListener {
            if (selectAgreement) {
                binding.ivEqHomeEnvironmentChecked.setImageResource(R.drawable.certify_btn_eq_unselected)
                selectAgreement = false
            } else {
                binding.ivEqHomeEnvironmentChecked.setImageResource(R.drawable.certify_btn_eq_select)
                selectAgreement = true
            }
            submitJudge()
        }
        binding.ivEqHomeBack.setOnClickListener {
            val intent = Intent()
            intent.putExtra("code", "0")
            setResult(402, intent)
            finish()
        }
        binding.tvEqHomeCertificationAgreement.setOnClickListener {
            val mBundle = Bundle()
            mBundle.putInt("ii", 1)
            // Opens the agreement page through CertifyApp with a fixed id and a bundle carrying
            // "ii" = 1.
            CertifyApp.startCertify(this, "205678", null, mBundle)
        }
        // Checks run in order of consent, location, then media; the first one that fails shows its
        // own toast and stops, so only one message appears per tap.
        binding.btnEqHomeEnvironmentSubmit.setOnClickListener {
            if (!selectAgreement) {
                Toast.makeText(
                    this,
                    "请先同意认证服务协议",
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            if (longitudeAndLatitude == "") {
                Toast.makeText(
                    this,
                    "请先点击获取位置信息",
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            if (photograph1Url == "" || photograph2Url == "" || videoUrl == "") {
                Toast.makeText(
                    this,
                    "请先完成上传视频和照片",
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            // The intent extras are checked last, so missing appid or enterpriseName is reported
            // only after all user inputs are present.
            if (!appid.isNullOrEmpty() && !enterpriseName.isNullOrEmpty()) {
                // The cookie carries the PPU value held by the CertifyApp instance.
                val cookie = "PPU=" + CertifyApp.getInstance().ppu
                // picList joins the two photo values with "|", e.g. "a.jpg" and "b.jpg" give
                // "a.jpg|b.jpg"; address is the "lon,lat" string.
                val formBody: XZRequestBody = FormBody.Builder()
                    .add("appId", appid).add("uploadSrc", "10006")
                    .add("picList", "$photograph1Url|$photograph2Url")
                    .add("videoName", videoUrl)
                    .add("address", longitudeAndLatitude).add("terminal", "5").build()
                val request: XZRequest = XZRequest.Builder().url(submitURL)
                    .header("Cookie", cookie)
                    .header("xxzlbbid", SauronUtil.getSauronBBID())
                    .post(formBody)
                    .build()
                val call = XZHttpClient().newCall(request)
                // Toasts in both callbacks go through runOnUiThread so they show on the main
                // thread whichever thread delivers the callback.
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        runOnUiThread {
                            Toast.makeText(
                                this@EnvironmentalQualificationActivity,
                                "参数错误，请重试",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onResponse(call: Call, xzResponse: XZResponse) {
                        // The body is read once into a string before parsing.
                        val str: String = xzResponse.body().string()
                        try {
                            val jsonObject = JSONObject(str)
                            // getString throws JSONException when "code" is absent, and a body
                            // that is not JSON fails the same way; both land in the catch below
                            // with the failure toast.
                            val code = jsonObject.getString("code")
                            // Only "0" counts as success, which finishes with code "1"; any other
                            // code shows the failure toast and keeps the screen open.
                            if (code == "0") {
                                val intent = Intent()
                                intent.putExtra("code", "1")
                                setResult(402, intent)
                                finish()
                            } else {
                                runOnUiThread {
                                    Toast.makeText(
                                        this@EnvironmentalQualificationActivity,
                                        "上传失败，请重试",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } catch (e: JSONException) {
                            runOnUiThread {
                                Toast.makeText(
                                    this@EnvironmentalQualificationActivity,
                                    "上传失败，请重试",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                })
            } else {
                Toast.makeText(
                    this,
                    "参数错误，请重试",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Decodes at a quarter of each dimension, e.g. 4000x3000 becomes 1000x750 (one sixteenth of
     * the pixels), then rotates by the EXIF orientation so the preview shows upright.
     */
    fun pictureProcessing(imgpath: String): Bitmap {
        val options = BitmapFactory.Options()
        options.inSampleSize = 4
        var bitmap = BitmapFactory.decodeFile(imgpath, options)
        //创建ExifInterface对象
        var ei: ExifInterface? = null
        try {
            // On IOException ei stays null, orientation becomes null and the image is returned
            // unrotated.
            ei = ExifInterface(imgpath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        //获取图片的旋转信息
        val orientation =
            ei?.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                0
            )
        var degree = 0
        // Only the three plain rotations are handled; the default 0, ORIENTATION_NORMAL and the
        // mirrored orientations leave degree at 0.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
        }
        if (degree != 0) {
            //旋转图片
            val m = Matrix()
            m.postRotate(degree.toFloat())
            // Returns a rotated copy; 90 and 270 swap width and height, e.g. 1000x750 becomes
            // 750x1000, and filter true smooths the resampling.
            bitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
        }
        return bitmap
    }

    /**
     * Changes only the button background; the button stays clickable, and the submit click repeats
     * all the checks itself.
     */
    fun submitJudge() {
        if (selectAgreement && longitudeAndLatitude != "" && photograph1Url != "" && photograph2Url != "" && videoUrl != "") {
            binding.btnEqHomeEnvironmentSubmit.setBackgroundResource(R.drawable.certify_btn_eq_home_btn_submit_bg)
        } else {
            binding.btnEqHomeEnvironmentSubmit.setBackgroundResource(R.drawable.certify_btn_eq_home_btn_submit_bg_unsubmitted)
        }
    }

    /**
     * Callback for the BusinessPermissionApply path; a false result does nothing, so the location
     * text keeps its current value.
     */
    inner class PermissionApplyResult : PermissionApplyResultCallback {
        override fun permissionApplyResult(result: Boolean) {
            if (result) {
                getLocation()
            }
        }
    }

}
