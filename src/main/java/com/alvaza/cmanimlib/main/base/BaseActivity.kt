/*
 * Base activity that inflates the layout id given by the subclass, binds its views with
 * ButterKnife and then calls the subclass init hook. The binding is released in onDestroy unless
 * needUnbind is overridden to return false. It also offers helpers that start an activity with an
 * optional "from" extra and read that extra back.
 */
package com.alvaza.cmanimlib.main.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import butterknife.Unbinder
import cm.lib.tool.CMBaseActivity

abstract class BaseActivity(res: Int = 0) : CMBaseActivity(res) {

    private var mUnbinder: Unbinder? = null

    /** 跳转界面 */
    protected open fun goActivity(clz: Class<out Activity?>?) {
        startActivity(Intent(this, clz))
    }

    protected open fun goActivity(clz: Class<out Activity?>?, from: String?) {
        val intent = Intent(this, clz)
        intent.putExtra("from", from)
        startActivity(intent)
    }

    protected open fun setStatusBarColor(@ColorRes colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
    }

    protected open fun getFrom(): String? {
        if (intent != null) {
            return intent.getStringExtra("from")
        }
        // Returns an empty string only when there is no intent; a present intent without the extra
        // yields null.
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        // Binding must follow setContentView so the views exist, and init runs after it so
        // subclasses see bound views.
        mUnbinder = ButterKnife.bind(this)
        init()
    }

    protected abstract fun init()

    protected abstract fun getLayoutResId(): Int

    override fun onDestroy() {
        if (needUnbind()) {
            mUnbinder?.unbind()
        }
        super.onDestroy()
    }

    protected open fun needUnbind(): Boolean {
        return true
    }

}
