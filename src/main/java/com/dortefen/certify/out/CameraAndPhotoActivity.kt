/*
 * Opens either the in-app camera screen (when the sign extra is "camera") or the system image
 * picker, then relays the chosen image back to its caller. The camera path forwards the photoType
 * extra and returns the rotation angle that screen reports; the gallery path returns -1 as the
 * angle. Results go back as a Uri string plus RotationAngle under code RESULT_OK_BACK.
 */
package com.dortefen.certify.out

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.dortefen.certify.R

class CameraAndPhotoActivity : AppCompatActivity() {
    /*拍照进入*/
    private val PHOTO_TAKEPHOTO = 1

    /*相册进入*/
    private var PHOTO_PHOTOALBUM = 0
    private var photoType: String? = ""
    private val RESULT_OK_BACK = 401
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_canera_and_photo)
        val bundle = intent
        val sign = bundle.getStringExtra("sign")
        photoType = bundle.getStringExtra("photoType")
        // Any other sign, including a missing one, goes to the gallery.
        if (sign == "camera") {
            openCamera()
        } else {
            openGallery()
        }
    }

    private fun openCamera() {
        val intent = Intent()
        intent.setClass(this, BusinessLicenseCameraActivity::class.java)
        intent.putExtra("photoType", photoType)
        startActivityForResult(intent, PHOTO_TAKEPHOTO)
    }

    private fun openGallery() {
        val intent = Intent(
            "android.intent.action.PICK", null
        )
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
        )
        startActivityForResult(intent, PHOTO_PHOTOALBUM)
    }

    /**
     * Gallery results keep the default -1; camera results pass the angle the camera screen
     * returned, or 0 when it returned none.
     */
    private fun backPhotoUri(uri: Uri, rotationAngle: Float = -1f) {
        val intent = Intent()
        intent.putExtra("Uri", uri.toString())
        intent.putExtra("RotationAngle", rotationAngle)
        setResult(RESULT_OK_BACK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> if (requestCode == PHOTO_TAKEPHOTO) {
                val uri = data!!.data
                if (uri != null) {
                    val rotationAngle = data.getFloatExtra("RotationAngle", 0f)
                    backPhotoUri(uri, rotationAngle)
                }
            } else if (requestCode == PHOTO_PHOTOALBUM) {
                val uri = data!!.data
                if (uri != null) {
                    backPhotoUri(uri)
                }
            }
            // Cancelling either screen closes this one without setting a result; other result
            // codes leave it open.
            RESULT_CANCELED -> finish()
            else -> {
            }
        }
    }
}
