/*
 * Shows a bottom-sheet dialog with an optional title, content and left and right buttons, all
 * taken from a DataLRVo and passed through StringUtils.fromHtml. The private constructor fills the
 * views and skips any view the layout lacks through null checks. show is the only way to build
 * one: it drops requests with no button text, applies the outside-touch flag and routes Activity
 * contexts through DialogUtils. Clicks reach the optional callback with the ButtonType, the button
 * and the dialog.
 */
package com.dortefen.client.module.number.publish.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.utils.DialogUtils
import com.dortefen.client.module.number.publish.utils.StringUtils

class PublishCommonDialogNew private constructor(
    context: Context,
    vo: DataLRVo,
    callback: ((ButtonType, View, PublishCommonDialogNew) -> Unit)? = null
):RxBottomSheetDialog(context,R.style.cm_number_publish_dialog_transparent) {

    init {
        setContentView(R.layout.cm_number_publish_comm_dialog)
        // Called after setContentView so that the bottom sheet container can be looked up.
        setRadiusBg()
        var titleView=this.findViewById<TextView?>(R.id.comm_dialog_title)
        titleView?.let { titleView ->
            if (TextUtils.isEmpty(vo.title)){
                titleView.visibility=View.GONE
            }else{
                titleView.visibility=View.VISIBLE
                titleView.text=StringUtils.fromHtml(vo.title)
            }

        }

        var contentView=this.findViewById<TextView>(R.id.comm_dialog_content)
        contentView?.let {
            var content = vo.content
            if (TextUtils.isEmpty(content)){
                it.visibility=View.GONE
            }else{
                it.visibility=View.VISIBLE
                it.text=StringUtils.fromHtml(content)
                if (vo.isContentCenterLayout==true){
                    it.gravity=Gravity.CENTER
                }
            }
        }

        var btnLeft=this.findViewById<TextView?>(R.id.comm_dialog_btn_left)
        btnLeft?.let { btnLeft ->
            btnLeft.paint.isFakeBoldText = true
            btnLeft.paint.textScaleX = 1.1f
            if (TextUtils.isEmpty(vo.leftBtn)){
                btnLeft.visibility=View.GONE
            }else{
                btnLeft.visibility=View.VISIBLE
                btnLeft.text=StringUtils.fromHtml(vo.leftBtn)
                // The listener is only attached when the button is shown, so a hidden side sends
                // no callbacks.
                btnLeft.setOnClickListener {
                    callback?.invoke(ButtonType.LEFT,btnLeft,this)
                }
            }
        }

        var btnRight=this.findViewById<TextView?>(R.id.comm_dialog_btn_right)
        btnRight?.let { btnRight ->
            btnRight.paint.isFakeBoldText = true
            btnRight.paint.textScaleX = 1.1f
            if (TextUtils.isEmpty(vo.rightBtn)){
                btnRight.visibility=View.GONE
            }else{
                btnRight.visibility=View.VISIBLE
                btnRight.text=StringUtils.fromHtml(vo.rightBtn)
                btnRight.setOnClickListener {
                    callback?.invoke(ButtonType.RIGHT,btnRight,this)
                }
            }
        }

        var hintView=this.findViewById<View?>(R.id.comm_dialog_hint_view)
        hintView?.let {
            // The hint view appears only when both buttons have text: left and right set shows it,
            // left alone hides it.
            if (!TextUtils.isEmpty(vo.rightBtn) && !TextUtils.isEmpty(vo.leftBtn)){
                it.visibility=View.VISIBLE
            }else{
                it.visibility=View.GONE
            }

        }
    }

    companion object{
        @JvmStatic
        fun show(context: Context?, vo: DataLRVo?, callback: ((ButtonType, View, PublishCommonDialogNew) -> Unit)? = null){
            if (context==null || vo==null){
                return
            }
            // At least one button text is required; otherwise nothing is built or shown.
            if (TextUtils.isEmpty(vo.leftBtn) && TextUtils.isEmpty(vo.rightBtn)){
                return
            }
            var pcdn = PublishCommonDialogNew(context,vo,callback)
            // A null flag falls back to true. Only the outside-touch flag is applied here, not
            // isCancelable.
            vo.isCanceledOnTouchOutside?.let {
                pcdn.setCanceledOnTouchOutside(it)
            }?: pcdn.setCanceledOnTouchOutside(true)

            // An Activity context goes through DialogUtils.showDialog; any other context calls
            // show directly.
            if (context is Activity){
                DialogUtils.showDialog(pcdn,context)
            }else{
                pcdn.show()
            }


        }
    }

    /**
     * Makes the sheet container's background transparent so only the layout's own background
     * shows. It also makes the sheet non-hideable, so dragging it down cannot hide it. If the
     * container is not found, nothing changes.
     */
    fun setRadiusBg() {
        val bottomSheet: View? =
            delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(this).isHideable = false
        }
    }

}
