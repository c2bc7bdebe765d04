/*
 * Hosts two radio tabs that swap a child fragment inside container_learning: the left tab shows
 * SoulFragment and the right tab shows RecommendFragment. The font-size label logs a
 * font_size_click event and then opens SetFontSizeDialog, and the settings icon starts
 * SettingActivity. initialize runs initView before setupListeners, so the first child is added
 * directly instead of through a check change.
 */
package app.learning2

import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import cm.belrito.R
import cm.belrito.main.dialog.SetFontSizeDialog
import com.bramerel.app.main.setting.SettingActivity
import app.core.util.ClickUtils
import app.core.util.FragmentUtils
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseFragment
import cm.belrito.databinding.FragmentLearningContainerBinding
import cm.belrito.manager.EventTracker
import androidx.fragment.app.Fragment

/**
 * ================================================
 * <p>
 * A simple {@link Fragment} subclass.
 * ================================================
 */
class FontSizeFragment : BaseFragment<FragmentLearningContainerBinding>() {
    override fun createBinding(inflater: LayoutInflater): FragmentLearningContainerBinding {
        return FragmentLearningContainerBinding.inflate(inflater)
    }

    override fun initialize() {
        initView()
        setupListeners()
    }

    private fun setupListeners() {
        ClickUtils.setOnClick(viewBinding.tvFontSize) {
            EventTracker.instance.track("font_size_click")
            activity?.let {
                // The dialog takes an AppCompatActivity, so the host activity is cast; when
                // activity is null because the fragment is detached, the tap does nothing.
                SetFontSizeDialog(it as AppCompatActivity).show(true, true)
            }
        }
        ClickUtils.setOnClick(viewBinding.ivSetting) {
            startActivity(Intent(this.activity, SettingActivity::class.java))
        }
        viewBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_right) {
                viewBinding.rbRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33.toFloat())
                viewBinding.rbLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.toFloat())
                showChildFragment(RecommendFragment())
            }
            if (checkedId == R.id.rb_left) {
                viewBinding.rbRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.toFloat())
                viewBinding.rbLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33.toFloat())
                showChildFragment(SoulFragment())
            }
        }
    }

    private fun showChildFragment(fragment: Fragment) {
        FragmentUtils.replaceFragment(
            childFragmentManager,
            fragment,
            R.id.container_learning,
            false
        )
    }

    private fun initView() {
        // An empty StateListDrawable holds no state drawables, so the radio circle disappears and
        // only the label text is left.
        viewBinding.rbLeft.buttonDrawable = StateListDrawable()
        viewBinding.rbRight.buttonDrawable = StateListDrawable()
        showChildFragment(SoulFragment())
    }

}
