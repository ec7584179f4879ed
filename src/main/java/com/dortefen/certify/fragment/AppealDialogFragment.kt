/*
 * A dialog that either opens an existing appeal's details or submits a new certification appeal.
 * The caller sets the record flag and two web URLs through setData before showing it, and
 * onSaveInstanceState and onCreate carry those three values across recreation. onCreateView picks
 * the prompt text from the flag, and onActivityCreated wires the buttons. The affirm button
 * branches on the same flag: with a record it opens infoUrl in a web page; otherwise it posts a
 * multipart form to the appeal endpoint, reports the outcome with a toast and dismisses on
 * success.
 */
package com.dortefen.certify.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.didiglobal.booster.instrument.ShadowToast
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.databinding.CertifyFragmentAppealDialogBinding
import com.dortefen.xxzl.common.Kolkie
import com.dortefen.xxzl.xznet.Call
import com.dortefen.xxzl.xznet.Callback
import com.dortefen.xxzl.xznet.MultipartBody
import com.dortefen.xxzl.xznet.XZHttpClient
import com.dortefen.xxzl.xznet.XZRequest
import com.dortefen.xxzl.xznet.XZRequestBody
import com.dortefen.xxzl.xznet.XZResponse

import org.json.JSONException
import org.json.JSONObject

import java.io.IOException

class AppealDialogFragment : DialogFragment() {
    /**
     * This flag decides both the prompt text and what the affirm button does; it stays false until
     * setData or restored state changes it.
     */
    private var hasAppealRecord = false
    private var infoUrl: String = ""
    private var listUrl: String = ""

    /**
     * Backing field for the view binding; it is set in onCreateView, and the binding getter throws
     * if read before that.
     */
    private var _binding: CertifyFragmentAppealDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on recreation; the restored URLs already carry the suffix setData added,
        // so it is not appended a second time.
        if (savedInstanceState != null) {
            hasAppealRecord = savedInstanceState.getBoolean("hasAppealRecord")
            infoUrl = savedInstanceState.getString("infoUrl", "")
            listUrl = savedInstanceState.getString("listUrl", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("hasAppealRecord", hasAppealRecord)
        outState.putString("infoUrl", infoUrl)
        outState.putString("listUrl", listUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CertifyFragmentAppealDialogBinding.inflate(inflater, container, false)
        val view = binding.root

        // The flag is read here, so setData has to run before the view is created for the matching
        // text to show.
        if (hasAppealRecord) {
            binding.tvCertifyAppealDialogDescribe.text = "已有此认证类型的申诉工单在流程中，请等候结果，确认查看详情吗？"
        } else {
            binding.tvCertifyAppealDialogDescribe.text = "发起申诉后，工作人员将对您提交的信息进行复核，确认发起申诉吗？"
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.ivCertifyAppealDialogCancel.setOnClickListener { dismiss() }
        binding.btnCertifyAppealDialogCancel.setOnClickListener { dismiss() }

        // The record link opens listUrl whatever the flag says.
        binding.tvCertifyAppealDialogRecord.setOnClickListener {
            val intent = Kolkie.newBuilder(
                activity
            ).webURL(listUrl).build()
            requireActivity().startActivity(intent)
        }

        binding.btnCertifyAppealDialogAffirm.setOnClickListener {
            if (hasAppealRecord) {
                val intent = Kolkie.newBuilder(
                    activity
                ).webURL(infoUrl).build()
                requireActivity().startActivity(intent)
            } else {
                //申诉接口
                val PPU = "PPU=" + CertifyApp.getInstance().PPU
                val requestBody: XZRequestBody = MultipartBody.Builder().setType(
                    MultipartBody.FORM
                )
                    .addFormDataPart("authType", "700")
                    .build()
                val request: XZRequest = XZRequest.Builder()
                    .url("https://license.service.example/license/authAppeal/submit")
                    .header("Cookie", PPU)
                    .post(requestBody)
                    .build()

                // enqueue runs the request asynchronously; the callbacks post every toast and the
                // dismiss through runOnUiThread.
                val call: Call = XZHttpClient().newCall(request)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // On a network failure only a retry toast appears; if the fragment has no
                        // activity by then, nothing is shown.
                        activity?.runOnUiThread(Runnable {
                            ShadowToast.show(
                                Toast.makeText(
                                    activity,
                                    "网络错误，请重试",
                                    Toast.LENGTH_LONG
                                )
                            )
                        })
                    }

                    @Throws(IOException::class)
                    override fun onResponse(
                        call: Call,
                        xzResponse: XZResponse
                    ) {
                        // The body is read once and parsed as JSON. A code of 200 counts as
                        // success; any other code, including a missing one where optInt gives 0,
                        // gets the same retry toast as a network failure.
                        val body = xzResponse.body().string()
                        try {
                            val jsonObject = JSONObject(body)
                            val code = jsonObject.optInt("code")
                            if (code == 200) {
                                // activity is checked each time because the fragment may be
                                // detached by the time the response arrives; the toast and the
                                // dismiss are then skipped.
                                if (activity != null) {
                                    activity!!.runOnUiThread(Runnable {
                                        ShadowToast.show(
                                            Toast.makeText(
                                                activity,
                                                "申诉提交成功",
                                                Toast.LENGTH_LONG
                                            )
                                        )
                                        // isAdded guards dismiss in case the fragment was removed
                                        // between posting this runnable and running it.
                                        if (isAdded) dismiss()
                                    })
                                }
                            } else {
                                if (activity != null) {
                                    activity!!.runOnUiThread(Runnable {
                                        ShadowToast.show(
                                            Toast.makeText(
                                                activity,
                                                "网络错误，请重试",
                                                Toast.LENGTH_LONG
                                            )
                                        )
                                    })
                                }
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON is only logged: the user sees no toast and the dialog
                            // stays open.
                            e.printStackTrace()
                        }
                    }
                })
            }
        }
    }

    /**
     * Both URLs get the extra parameters joined with '&', so the URLs passed in are taken to
     * already have a query string; for example "a?x=1" becomes "a?x=1&from=yrz&isAccountCert=1".
     */
    fun setData(hasAppealRecord: Boolean, listUrl: String, infoUrl: String) {
        this.hasAppealRecord = hasAppealRecord
        this.infoUrl = "$infoUrl&from=yrz&isAccountCert=1"
        this.listUrl = "$listUrl&from=yrz&isAccountCert=1"
    }
}
