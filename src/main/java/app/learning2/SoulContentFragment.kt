/*
 * Shows one piece of text in tvContent. The text is read from the "content" argument, which the
 * one-argument constructor writes into a new Bundle. The no-argument constructor is for the system
 * to rebuild the fragment.
 */
package app.learning2

import android.os.Bundle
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
        // If the arguments or the key are missing, orEmpty gives an empty text instead of null.
        viewBinding.tvContent.setText(content)
    }

    /**
     * Passed in the arguments, so a fragment the system recreates shows the same text.
     */
    private val content: String
        get() = arguments?.getString("content").orEmpty()

    constructor() : super()

    constructor(content: String) : super() {
        arguments = Bundle().apply { putString("content", content) }
    }

}
