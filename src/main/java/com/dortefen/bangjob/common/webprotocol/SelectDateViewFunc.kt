/*
 * Shows a native month-day-time picker for a web page and returns the chosen moment in
 * milliseconds. invoke builds a preset label from Params.mList and opens JobActionSheetTimePicker.
 * On confirm, the listener prefixes the year, parses the text with SimpleDateFormat and sends the
 * epoch milliseconds through callbackWeb.
 */
package com.dortefen.bangjob.common.webprotocol

import android.content.Context

import com.dortefen.bangbang.uicomponents.v2.custom.timepicker.JobActionSheetTimePicker
import com.dortefen.bangjob.job.utils.TimePickerTrace
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.base.BaseActivity
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

import java.text.SimpleDateFormat
import java.util.Calendar

class SelectDateViewFunc(context: WebContext) : AbstractWebInvokeParser<SelectDateViewFunc.Params>(context) {
    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {

        data?.let {

            // Only a BaseActivity host opens the picker. For any other host nothing happens and
            // true is still returned.
            if (context.context is BaseActivity) {
                // The year is read when invoke runs, not when the user confirms, and the confirm
                // listener reuses it.
                val mNowYear = Calendar.getInstance().get(Calendar.YEAR)
                val list = (data.mList)

                var selectTime = ""

                // mList must hold exactly four entries: month, day, hour and minute. For example,
                // [3, 15, 9, 30] gives the preset "3月15日9时30分". Any other size leaves the preset
                // empty.
                if (list?.size == 4) {
                    selectTime =
                            "${list[0]}月${list[1]}日${list[2]}时${list[3]}分"
                }


                val picker = JobActionSheetTimePicker(
                        activity as Context,
                        selectTime,
                        TimePickerTrace((activity as BaseActivity).pageInfo())

                )

                picker.let {

                    it.setOnConfirmListener { _, time ->

                        val format = SimpleDateFormat("yy年MM月dd日HH时mm分")

                        // The picker's text has no year, so the year read in invoke is prepended
                        // to fit the "yy年MM月dd日HH时mm分" pattern.
                        val selectTime = "${mNowYear}年${time}"

                        try {
                            // The page receives the picked time in milliseconds. The picker offers
                            // days from today on, so a day before today is next year's. A parse
                            // failure is only logged, and nothing is sent.
                            val picked = Calendar.getInstance().apply { setTime(format.parse(selectTime)) }
                            // For example, picking a day whose day-of-year is 10 when today is day
                            // 200 moves the result one year ahead. A day equal to today stays in
                            // the current year.
                            if (picked.get(Calendar.DAY_OF_YEAR) < Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) picked.add(Calendar.YEAR, 1)
                            callbackWeb(picked.timeInMillis.toString())
                        } catch (err: Exception) {
                            Logger.e(err.toString())
                        }

                    }

                    it.show()
                }

            }

        }

        // Returns true whether or not a picker was shown.
        return true
    }

    class Params {
        var mList: ArrayList<Any>? = null
    }

}
