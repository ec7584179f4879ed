/*
 * Builds and shows a centered dialog from a BaseVo. The constructor fills the title and content
 * text and hides every button view, then reveals the close and single button for a MiddleVo or the
 * left and right pair for a DataLRVo. Each click passes its ButtonType, the clicked view and the
 * dialog to the optional callback; the dialog never dismisses itself here. The companion show
 * applies the cancel flags before showing.
 */
package com.dortefen.client.module.number.publish.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dortefen.client.module.number.publish.R

class PublishCommonCenterDialog(
    context: Context,
    vo: BaseVo,
    cb: ((ButtonType, View, PublishCommonCenterDialog) -> Unit)? = null
):RxDialog(context,R.style.cm_number_publish_dialog_transparent) {
    init {
        setContentView(R.layout.cm_number_publish_comm_center_dialog)

        var titleView=this.findViewById<TextView>(R.id.comm_dialog_title)
        // TextUtils.isEmpty treats null and "" alike, so either hides the title.
        if (titleView!=null){
            var title = vo.title
            if (TextUtils.isEmpty(title)){
                titleView.visibility=View.GONE
            }else{
                titleView.visibility=View.VISIBLE
                titleView.text=title
            }
        }

        var contentView=this.findViewById<TextView>(R.id.comm_dialog_content)
        if (contentView!=null){
            var content = vo.content
            if (TextUtils.isEmpty(content)){
                contentView.visibility=View.GONE
            }else{
                contentView.visibility=View.VISIBLE
                contentView.text=content
                // Only true centers the text; null or false keeps the layout's own gravity.
                if (vo.isContentCenterLayout==true){
                    contentView.gravity= Gravity.CENTER
                }
            }
        }

        // Stays null unless isShowCloseBtn is true. In that case it is hidden here and shown again
        // only in the MiddleVo branch, so a DataLRVo keeps it hidden.
        var closeBtn:View?=null
        if (vo.isShowCloseBtn==true){
            closeBtn=this.findViewById(R.id.comm_dialog_close_btn)
            closeBtn!!.visibility=View.GONE
        }

        // All button views start hidden so that only the branch matching the vo type turns any on;
        // any other BaseVo subtype shows no buttons.
        var singleBtn=this.findViewById<TextView>(R.id.comm_dialog_btn)
        singleBtn.visibility=View.GONE

        var twoBtnView=this.findViewById<View>(R.id.comm_dialog_btn_lr_layout)
        twoBtnView.visibility=View.GONE

        var btnLeft=this.findViewById<TextView>(R.id.comm_dialog_btn_left)
        btnLeft.visibility=View.GONE


        var btnRight=this.findViewById<TextView>(R.id.comm_dialog_btn_right)
        btnRight.visibility=View.GONE


        if (vo is MiddleVo){
            //single btn
            closeBtn?.let {  closeBtn ->
                closeBtn.visibility=View.VISIBLE
                closeBtn.setOnClickListener {
                    cb?.invoke(ButtonType.CLOSE,it,this)
                }
            }
            if (TextUtils.isEmpty(vo.middleBtn)) {
                singleBtn.visibility=View.GONE
            }else{
                singleBtn.visibility=View.VISIBLE
                singleBtn.text=vo.middleBtn
                singleBtn.setOnClickListener {
                    cb?.invoke(ButtonType.MIDDLE,singleBtn,this)
                }
            }
        }else if (vo is DataLRVo){
            //left btn  right btn
            twoBtnView.visibility=View.VISIBLE

            // setTextVisiable hides a side whose text is null or empty, but its listener is still
            // attached.
            btnLeft.setTextVisiable(vo.leftBtn)
            btnLeft.setOnClickListener {
                cb?.invoke(ButtonType.LEFT,it,this)
            }

            btnRight.setTextVisiable(vo.rightBtn)
            btnRight.setOnClickListener {
                cb?.invoke(ButtonType.RIGHT,it,this)
            }
        }

    }

    companion object{
        @JvmStatic
        fun show(context: Context?, vo: BaseVo?, cb: ((ButtonType, View, PublishCommonCenterDialog) -> Unit)? = null){
            // A null context or vo shows nothing.
            if (context==null || vo==null){
                return
            }
            var dialog = PublishCommonCenterDialog(context,vo,cb)
            // let returns the setter's Unit, so the elvis default only runs when the flag is null:
            // null gives true, false gives false.
            vo.isCanceledOnTouchOutside?.let {
                dialog.setCanceledOnTouchOutside(it)
            }?: dialog.setCanceledOnTouchOutside(true)

            vo.isCancelable?.let {
                dialog.setCancelable(it)
            }?: dialog.setCancelable(true)

            dialog.show()
        }

    }
}
