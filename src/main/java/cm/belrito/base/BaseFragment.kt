package cm.belrito.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/** app.base.BaseFragment under the names the shell's pages call: initViewBinding, init and fontSizeChange. */
abstract class BaseFragment<VB : ViewBinding> : app.base.BaseFragment<VB>() {
    abstract fun initViewBinding(inflater: LayoutInflater): VB

    abstract fun init()

    open fun fontSizeChange() {}

    override fun createBinding(inflater: LayoutInflater) = initViewBinding(inflater)

    override fun initialize() = init()

    override fun onDataRefresh() = fontSizeChange()
}
