package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.event.observer.ChangeListener
import app.event.observer.RefreshManager
import cm.belrito.core.MyFactory

/**
 * A fragment whose view is its binding's root. After the view is made: text sizes, then
 * onViewCreated(), then initData(). Text sizes are applied again on each font change.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var viewBinding: VB

    private val fontListener = object : ChangeListener {
        override fun onChanged() = applyTextSizes()
    }

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun initData()

    open fun applyTextSizes() {}

    open fun onViewCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflateBinding(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTextSizes()
        MyFactory.sInstance.createInstance(RefreshManager::class.java).addListener(viewLifecycleOwner, fontListener)
        onViewCreated()
        initData()
    }
}
