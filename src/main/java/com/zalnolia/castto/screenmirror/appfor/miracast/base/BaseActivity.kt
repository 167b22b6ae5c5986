package com.zalnolia.castto.screenmirror.appfor.miracast.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zalnolia.castto.screenmirror.appfor.miracast.activities.ApplicationClass

/**
 * Subclasses supply the layout id; onCreate binds it, then calls initViews before actions.
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    protected var dataBinding: T? = null

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dataBinding stays null until here, so subclasses must not read it earlier.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        initViews()
        actions()
        (application as? ApplicationClass)?.showAdIfAvailable(
            this,
            object : ApplicationClass.OnShowAdCompleteListener {
                override fun onShowAdComplete() {

                }
            }
        )
    }

    abstract fun initViews()
    abstract fun actions()
}
