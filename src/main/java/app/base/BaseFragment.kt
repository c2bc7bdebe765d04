package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.level.LevelManager
import app.level.ReadyListener
import cm.belrito.core.MyFactory
import cm.belrito.view.StateView

/**
 * Inflates the binding from createBinding, then calls initialize() once the view exists. A saved
 * font level reaches onDataRefresh() while the view lives.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var viewBinding: VB

    /** The loading / error / retry overlay; a page puts it in its container with attach(). */
    val stateView: StateView by lazy { StateView(requireContext()) }

    private val readyListener = object : ReadyListener {
        override fun onReady() = onDataRefresh()
    }

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract fun initialize()

    open fun onDataRefresh() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBinding(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyFactory.sInstance.createInstance(LevelManager::class.java).addListener(viewLifecycleOwner, readyListener)
        initialize()
    }
}
