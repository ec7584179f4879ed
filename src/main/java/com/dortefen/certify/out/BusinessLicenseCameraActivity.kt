package com.dortefen.certify.out

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.dortefen.certify.util.FileUtils
import java.io.FileOutputStream

/**
 * 证件拍照：调起相机，照片存为 certify/photoType.jpg，以 Uri 与 RotationAngle 交回
 */
class BusinessLicenseCameraActivity : AppCompatActivity() {
    private val TAKE_PHOTO = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bitmap = data?.extras?.get("data") as? Bitmap
        if (requestCode != TAKE_PHOTO || resultCode != RESULT_OK || bitmap == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val file = FileUtils.createDiskFile(this, "${intent.getStringExtra("photoType") ?: "photo"}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)).putExtra("RotationAngle", 0f))
        finish()
    }
}
