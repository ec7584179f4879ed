/*
 * Shows a non-cancelable two-button dialog inside a DialogFragment. The title, message and button
 * labels are stored by chained setters before the dialog is shown. onCreateDialog calls create(),
 * which inflates the layout and copies those values in once, so setters called after that point do
 * not change the visible dialog. Each button click is reported to WmdaAgent and then forwarded to
 * the stored listener.
 */
package com.dortefen.dynamic.permission.dialog

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.dortefen.dynamic.permission.R
import com.dortefen.wmda.autobury.WmdaAgent

open class DefaultDialog:DialogFragment() {

    lateinit var  mContext:Activity

    private lateinit var  mDialog: Dialog

    private var mTitle: String = ""
    private var mMessage: String = ""
    private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps do not dismiss the dialog. The click handlers never
        // dismiss it either, so a listener must do that.
        isCancelable = false
        // mContext is set here, so create() must not run before onCreateDialog.
        mContext = activity
        mDialog = create()
        return mDialog

    }

    open fun setTitle(title: String): DefaultDialog {
        this.mTitle = title
        return this
    }

    open fun setMessage(message: String): DefaultDialog {
        this.mMessage = message
        return this
    }

    open fun setPositiveButton(positiveButtonText: String, listener: DialogInterface.OnClickListener): DefaultDialog {
        this.positiveButtonText = positiveButtonText
        this.positiveButtonClickListener = listener
        return this
    }

    /**
     * The parameter is named positiveButtonText, but it sets the negative button's label.
     */
    open fun setNegativeButton(positiveButtonText: String, listener: DialogInterface.OnClickListener): DefaultDialog {
        this.negativeButtonText = positiveButtonText
        this.negativeButtonClickListener = listener
        return this
    }

    /**
     * Subclasses may override this to build a different dialog. It relies on mContext and activity
     * already being available.
     */
    protected open fun create(): Dialog {
        val dialog= Dialog(mContext, R.style.RequestDialog)
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = layoutInflater.inflate(R.layout.defalut_dialog, null)
        // The !! throws if the layout lacks any of these ids.
        val title = rootView.findViewById<TextView>(R.id.title)!!
        val message = rootView.findViewById<TextView>(R.id.message)!!
        title.text = mTitle
        message.text = mMessage
        val negativeButton = rootView.findViewById<Button>(R.id.negativeButton)!!
        val positiveButton = rootView.findViewById<Button>(R.id.positiveButton)!!
        // A null label keeps the text defined in the layout.
        if (negativeButtonText != null) {
            negativeButton.text = negativeButtonText
        }
        if (positiveButtonText != null) {
            positiveButton.text = positiveButtonText
        }
        negativeButton.setOnClickListener {
            WmdaAgent.onViewClick(it)
            // Both buttons pass 0 as the which argument, so a shared listener cannot tell them
            // apart by that value.
            negativeButtonClickListener?.onClick(dialog, 0)
        }
        positiveButton.setOnClickListener {
            WmdaAgent.onViewClick(it)
            positiveButtonClickListener?.onClick(dialog, 0)
        }
        // Adds the content with WRAP_CONTENT width and height, so the dialog's size follows the
        // layout.
        dialog.addContentView(rootView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        return dialog
    }

    /**
     * Any exception from showing is printed and swallowed, and the dialog then simply does not
     * appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
