/*
 * Base for activities built on view binding that also listen to LevelManager; subclasses supply
 * initViewBinding and may override init and fontSizeChange.
 */
package cm.belrito.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.level.LevelManager
import app.level.ReadyListener
import cm.belrito.core.MyFactory

/**
 * Sets the binding's root as content, then calls init(). A saved font level reaches
 * fontSizeChange() while the activity lives.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var viewBinding: VB

    private val readyListener = object : ReadyListener {
        override fun onReady() = fontSizeChange()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is lateinit, so it is assigned here before init() or fontSizeChange() can
        // read it.
        viewBinding = initViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        // Registered before init(), so the listener is in place when subclass setup runs.
        MyFactory.sInstance.createInstance(LevelManager::class.java).addListener(this, readyListener)
        init()
    }

    abstract fun initViewBinding(inflater: LayoutInflater): VB

    open fun init() {}

    open fun fontSizeChange() {}
}
