/*
 * A share dialog offers three targets. Each button first dismisses the dialog, then calls the
 * matching share method on HomeFragment. That only works when the dialog was shown through
 * HomeFragment's child fragment manager, since parentFragment is otherwise null or of another type
 * and the tap does nothing.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.dialog

import android.view.View
import androidx.databinding.DataBindingUtil
import com.zalnolia.castto.screenmirror.appfor.miracast.R
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseDialog
import com.zalnolia.castto.screenmirror.appfor.miracast.databinding.ShareDialogBinding
import com.zalnolia.castto.screenmirror.appfor.miracast.fragment.HomeFragment

class ShareDialog : BaseDialog() {

    companion object {
        /**
         * Returns a new instance with no arguments on every call.
         */
        fun getInstance(): ShareDialog {
            return ShareDialog()
        }
    }

    var binding: ShareDialogBinding? = null
    override fun getLayoutId(): Int {
        return R.layout.share_dialog
    }

    override fun initViews(view: View) {
        // The !! throws if share_dialog is not a data binding layout. The binding is set here
        // because BaseDialog calls initViews before setListeners.
        binding = DataBindingUtil.bind<ShareDialogBinding>(view)!!
    }

    override fun setListeners() {
        binding?.cvWhatsApp?.setOnClickListener {
            // The dialog is dismissed before the share call, so the share screen or chooser opens
            // without the dialog behind it.
            if(parentFragment is HomeFragment) {
                dismiss()
                (parentFragment as HomeFragment).shareWhatsAppDialog()
            }
        }
        binding?.cvFacebook?.setOnClickListener {
            if(parentFragment is HomeFragment) {
                dismiss()
                (parentFragment as HomeFragment).shareFacebookDialog()
            }
        }
        binding?.cvOther?.setOnClickListener {
            if(parentFragment is HomeFragment) {
                dismiss()
                (parentFragment as HomeFragment).shareOther()
            }
        }
    }
}
