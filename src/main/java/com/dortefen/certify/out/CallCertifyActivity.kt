/*
 * Starts certification with the certifyType and certifyUrl extras it was launched with. When
 * request 23000 returns, it passes that result code back with an empty intent and finishes.
 */
package com.dortefen.certify.out

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.R

class CallCertifyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_canera_and_photo)
        val bundle = intent
        val certifyType = bundle.getStringExtra("certifyType")
        val certifyUrl = bundle.getStringExtra("certifyUrl")
        CertifyApp.startCertify(this, certifyType, certifyUrl, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored and the activity stays open.
        when (requestCode) {
            23000 -> {
                setResult(resultCode, Intent())
                finish()
            }
        }
    }
}
