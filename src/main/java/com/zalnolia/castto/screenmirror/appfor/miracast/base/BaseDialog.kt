/*
 * Dialog fragments built on this class get a custom layout wrapped in an AlertDialog with
 * GeneralDialogStyle. Inside onCreateDialog the subclass supplies the layout id, then binds its
 * views, then sets its listeners, all before the dialog is built. onStart lightens the background
 * dim once the window exists.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.base

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zalnolia.castto.screenmirror.appfor.miracast.R

abstract class BaseDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //  Use the Builder class for convenient dialog construction.
        setStyle(STYLE_NORMAL, R.style.GeneralDialogStyle)
        val builder = AlertDialog.Builder(requireContext(), R.style.GeneralDialogStyle)
        // Get the layout inflater
        val inflater = requireActivity().layoutInflater
        // A null parent means the root's layout params are not applied until the dialog sets the
        // view.
        val view = inflater.inflate(getLayoutId(), null)

        // initViews must come before setListeners, because subclasses create their binding in
        // initViews and attach listeners to it afterwards.
        initViews(view)
        setListeners()

        builder.setView(view)

        // Create the AlertDialog.
        return builder.create()
    }


    override fun onStart() {
        super.onStart()
        val shownDialog: Dialog? = dialog

        if (shownDialog != null) {
            val window = shownDialog.window
            val params = window?.attributes
            if (params != null) {
                // dimAmount runs from 0 (no dimming) to 1 (opaque black).
                params.dimAmount = 0.3f
            }
            // Assigning the attributes back is what makes the window apply the changed dim.
            window?.attributes = params
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    abstract fun getLayoutId(): Int

    abstract fun initViews(view: View)
    abstract fun setListeners()

}
