/*
 * Builds a default password rule set from embedded JSON and runs the two password reset requests,
 * publishing their results through LiveData. configDefault lives in the companion object, so it
 * can run without a view model instance; it parses the JSON and hands the decoded rules to
 * LoginTextProvider. Each reset method starts a PassportApi request, and its callback posts either
 * the server bean or a locally built error bean to the matching LiveData. Observers should
 * subscribe to the LiveData before the request runs so they receive the posted outcome.
 */
package com.dortefen.loginsdk.broker.resetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortefen.loginsdk.config.LoginTextProvider
import com.dortefen.loginsdk.log.LOGGER
import com.dortefen.loginsdk.model.PassportCommonBean
import com.dortefen.loginsdk.model.password.CompositeRule
import com.dortefen.loginsdk.network.RequestCallback
import com.dortefen.loginsdk.network.PassportApi
import com.dortefen.loginsdk.utils.ErrorCode
import org.json.JSONObject

class ResetPasswordViewModel : ViewModel() {

    /**
     * Created on first access and set only by retrieveUserResetPwd; a null server result is posted
     * as-is, so observers must handle null.
     */
    val resetPasswordResult: MutableLiveData<PassportCommonBean> by lazy { MutableLiveData<PassportCommonBean>() }

    /**
     * Set only by forgetPwdResetPwd, with the same null and error behaviour as
     * resetPasswordResult.
     */
    val forgetPwdResetPwdResult: MutableLiveData<PassportCommonBean> by lazy { MutableLiveData<PassportCommonBean>() }

    companion object {

        private const val TAG = "ResetPasswordViewModel"
        /**
         * Two composite rules, each with a description, a minRequiredMatches count and regex
         * rules. Escaping is doubled: the Kotlin text "\\\\s" becomes "\\s" in the JSON, which the
         * JSON parser turns into the regex \s.
         */
        private const val defaultRule = "{\n" +
                "                \"compositeRules\": [\n" +
                "                    {\n" +
                "                        \"comboId\": 1,\n" +
                "                        \"description\": \"密码长度必须为8-16位且不能包含空格\",\n" +
                "                        \"minRequiredMatches\": 2,\n" +
                "                        \"rules\": [\n" +
                "                            {\n" +
                "                                \"regular\": \"^.{8,16}$\",\n" +
                "                                \"ruleId\": 1,\n" +
                "                                \"validatePass\": true\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"regular\": \".*\\\\s.*\",\n" +
                "                                \"ruleId\": 9,\n" +
                "                                \"validatePass\": false\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"validateByFrontend\": true\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"comboId\": 2,\n" +
                "                        \"description\": \"密码必须同时包含大写字母、小写字母、数字\",\n" +
                "                        \"minRequiredMatches\": 3,\n" +
                "                        \"rules\": [\n" +
                "                            {\n" +
                "                                \"regular\": \".*[A-Z].*\",\n" +
                "                                \"ruleId\": 2,\n" +
                "                                \"validatePass\": true\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"regular\": \".*[a-z].*\",\n" +
                "                                \"ruleId\": 3,\n" +
                "                                \"validatePass\": true\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"regular\": \".*\\\\d.*\",\n" +
                "                                \"ruleId\": 4,\n" +
                "                                \"validatePass\": true\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"validateByFrontend\": true\n" +
                "                    }\n" +
                "                ]\n" +
                "        }"


        /**
         * Rebuilds the rule list and replaces LoginTextProvider's rules. It returns without
         * changes if the key is missing, is not an array or the array is empty.
         */
        @JvmStatic
        fun configDefault() {

            try {
                val json = JSONObject(defaultRule)
                if (!json.has("compositeRules")) return
                val passwordRules = json.optJSONArray("compositeRules") ?: return
                if (passwordRules.length() > 0) {
                    try {
                        val list: ArrayList<CompositeRule> = ArrayList()
                        val length = passwordRules.length()
                        for (index in 0 until length) {
                            // Entries that are not JSON objects are skipped rather than aborting
                            // the whole list.
                            val obj = passwordRules.optJSONObject(index) ?: continue
                            val compositeRule = CompositeRule()
                            try {
                                // A rule whose decode throws is logged and left out, so the others
                                // still apply. If every entry fails, an empty list is still set.
                                compositeRule.decode(obj)
                                list.add(compositeRule)
                            } catch (e: Exception) {
                                LOGGER.d(TAG, "passwordRules e", e)
                                continue
                            }
                        }
                        LoginTextProvider.setPasswordRules(list)
                    } catch (e: Exception) {
                        LOGGER.d(TAG, "parseOtherConfig:", e)
                    }
                }
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Reset request that sends only the new password and a token. The result arrives
     * asynchronously through forgetPwdResetPwdResult.
     */
    fun forgetPwdResetPwd(password: String?, token: String?) {
        PassportApi.forgetPwdResetPwd(password, token, object : RequestCallback<PassportCommonBean>() {
            override fun onError(exception: Exception?) {
                val bean = PassportCommonBean()
                // Every failure, whatever its exception, becomes this one fixed code, with its
                // message looked up from ErrorCode.
                bean.code = -145
                bean.msg = ErrorCode.getErrorMsg(bean.code)
                // postValue can be called from any thread and delivers on the main thread; if two
                // posts happen before delivery, only the last is dispatched.
                forgetPwdResetPwdResult.postValue(bean)
            }

            override fun onSuccess(result: PassportCommonBean?) {
                forgetPwdResetPwdResult.postValue(result)
            }
        }).execute()
    }

    /**
     * Same flow as forgetPwdResetPwd, but it also sends the user name and challenge token and
     * reports through resetPasswordResult.
     */
    fun retrieveUserResetPwd(userName: String?, password: String?, challengeToken: String?, token: String?) {
        PassportApi.retrieveUserResetPwd(userName, password, challengeToken, token, object : RequestCallback<PassportCommonBean>() {
            override fun onError(exception: Exception?) {
                val bean = PassportCommonBean()
                bean.code = -145
                bean.msg = ErrorCode.getErrorMsg(bean.code)
                resetPasswordResult.postValue(bean)
            }

            override fun onSuccess(result: PassportCommonBean?) {
                resetPasswordResult.postValue(result)
            }
        }).execute()
    }
}
