package app.learning2

import android.view.LayoutInflater
import app.base.BaseFragment
import cm.belrito.databinding.FragmentLearningSoulContentBinding

/**
 *
 * 内容
 * */

class SoulContentFragment : BaseFragment<FragmentLearningSoulContentBinding> {
    override fun createBinding(inflater: LayoutInflater): FragmentLearningSoulContentBinding {
        return FragmentLearningSoulContentBinding.inflate(inflater)
    }

    override fun initialize() {
        // Shows the text passed at construction.
        viewBinding.tvContent.setText(content)
    }

    /**
     * Assigned only in the constructor, so it stays fixed for the fragment's lifetime.
     */
    private val content: String

    constructor(content: String) : super() {
        this.content = content
    }

}
