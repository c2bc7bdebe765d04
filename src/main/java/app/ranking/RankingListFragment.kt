/*
 * Shows the current strength and a countdown to the next refill for either the integral or the
 * award ranking mode, and opens the matching challenge screen when enough strength is held. The
 * mode is kept as a boolean argument and read lazily into mType, which picks the title, the
 * refresh call made on resume and the activity to start. A PowerState from MyFactory reports
 * changes through the PowerListener added in bindListeners, and each report updates the strength
 * text and restarts the CountDownView. onViewCreated runs initView, resetPhysicalPower and
 * bindListeners in that order, so the zero values are set before the listener can overwrite them.
 * When a countdown ends, CountDownListener starts another 60 second countdown and requests fresh
 * state unless strength is full.
 */
package app.ranking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.idiom.app.bridge.Analytics
import app.base.BaseBindingFragment
import cm.belrito.core.MyFactory
import app.elder.reading.PowerListener
import app.elder.reading.PowerState
import app.ui.binding.RankingListBinding as FragmentRankingListBinding
import app.chatroom.util.TimeFormatUtils
import app.chatroom.util.FontSizeUtils.setTextSizeFromDimen
import app.util.setVisible
import cm.logic.utils.ToastUtils
import com.alvaza.chatroom.app.R
import com.alvaza.chatroom.app.bean.PhysicalBean
import com.alvaza.chatroom.app.bean.StrengthBean
import com.alvaza.chatroom.app.main.challenge.AnswerChallengeActivity
import com.alvaza.chatroom.app.main.day_answer.EnterPageQuestionActivity
import com.alvaza.chatroom.app.view.CountDownView

class RankingListFragment() : BaseBindingFragment<FragmentRankingListBinding>() {
    // The type is kept in the arguments, so a fragment re-created by the system keeps it.
    constructor(type: RankingItem) : this() {
        // Only AwardRankingItem is stored as true; any other type is stored as false, which mType
        // reads back as IntegralRankingItem.
        arguments = Bundle().apply { putBoolean(KEY_AWARD, type == AwardRankingItem) }
    }

    /**
     * Lazy, so the arguments are read on first use; a fragment with no arguments or no flag
     * resolves to IntegralRankingItem.
     */
    val mType: RankingItem by lazy {
        if (arguments?.getBoolean(KEY_AWARD) == true) AwardRankingItem else IntegralRankingItem
    }
    private val viewModel: PowerState = MyFactory.sInstance.createInstance(PowerState::class.java)

    override fun inflateBinding(inflater: LayoutInflater): FragmentRankingListBinding {
        return FragmentRankingListBinding.inflate(inflater)
    }

    override fun applyTextSizes() {
        super.applyTextSizes()
        setTextSizeFromDimen(viewBinding.physicalPowerCountDown, R.dimen.text_size_rank_count_down)
        setTextSizeFromDimen(viewBinding.currentPhysicalPower, R.dimen.text_size_rank_power)
    }

    /**
     * Runs on every resume, so strength is reloaded each time the fragment comes back to the
     * foreground, for example after a challenge screen closes.
     */
    override fun onResume() {
        super.onResume()
        if (mType == IntegralRankingItem) {
            viewModel.requestPhysicalPower()
        } else if (mType == AwardRankingItem) {
            viewModel.refreshStrength()
        }
    }

    override fun initData() {}

    override fun onViewCreated() {
        super.onViewCreated()
        initView()
        resetPhysicalPower()
        bindListeners()
    }

    private fun resetPhysicalPower() {
        // Shows a strength of 0 and a countdown from 0 until the first report from viewModel
        // arrives.
        onStrengthChanged(0)
        onPhysicalPowerChanged(0)
    }

    private fun bindListeners() {
        viewBinding.ivSetting.setOnClickListener(SettingClickListener.instance)
        viewBinding.tvFontSize.setOnClickListener(FontSizeClickListener.instance)
        // The listener is tied to this fragment as owner. Both the StrengthBean and the
        // PhysicalBean callbacks feed the same two private methods, so the display looks the same
        // whichever source reports; countdown and physical_time are asserted non-null and throw if
        // they are missing.
        viewModel.addListener(this, object : PowerListener {
            override fun onStrengthChanged(physical: StrengthBean) {
                super.onStrengthChanged(physical)
                onStrengthChanged(physical.cur_strength)
                onPhysicalPowerChanged(physical.countdown!!)
            }

            override fun onMinStrengthChanged(minStrength: Boolean) {
                // The consume-strength hint and the video ad are always shown or hidden together,
                // following the flag from viewModel.
                viewBinding.consumeStrength.setVisible(minStrength)
                viewBinding.videoAd.setVisible(minStrength)
            }

            override fun onPhysicalPowerChanged(physical: PhysicalBean) {
                onStrengthChanged(physical.physicalStrength)
                onPhysicalPowerChanged(physical.physical_time!!)
            }
        })
    }

    private fun initView() {
        val binding = viewBinding
        if (mType == IntegralRankingItem) {
            binding.tvTitle.text = resources.getString(R.string.idiom_title)
        } else if (mType == AwardRankingItem) {
            binding.tvTitle.text = resources.getString(R.string.answer_title)
        }
        // Ties the countdown to the view's lifecycle owner rather than to the fragment's own
        // lifecycle.
        binding.physicalPowerCountDown.bindLifecycle(viewLifecycleOwner)
        binding.physicalPowerCountDown.setOnTimerChangeListener(CountDownListener(binding, this))
        binding.startChallenge.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Below the minimum a toast is shown instead; with enough strength but no attached
                // activity, nothing happens.
                if (viewModel.hasMinimumStrength()) {
                    if (activity != null) {
                        if (mType == IntegralRankingItem) {
                            AnswerChallengeActivity.start(activity!!)
                        } else if (mType == AwardRankingItem) {
                            startActivity(
                                Intent(
                                    context,
                                    EnterPageQuestionActivity::class.java
                                )
                            )
                        }
                    }
                } else {
                    ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
                }
            }
        })
    }

    private fun onStrengthChanged(strength: Int) {
        // The format string receives the strength as its only argument.
        viewBinding.currentPhysicalPower.text =
            String.format(getString(R.string.ranking_list_current_physical_power), strength)
    }

    private fun onPhysicalPowerChanged(seconds: Int) {
        // Each call sets a new start value and restarts, so every update replaces any countdown
        // already running.
        viewBinding.physicalPowerCountDown.setStartValue(seconds)
        viewBinding.physicalPowerCountDown.startCountDown()
    }

    companion object {
        private const val KEY_AWARD = "award"

        /**
         * Being nested in the class, it can reach the fragment's private viewModel and
         * onPhysicalPowerChanged through the fragment reference it is given.
         */
        class CountDownListener(
            private val binding: FragmentRankingListBinding,
            private val fragment: RankingListFragment
        ) : CountDownView.OnTimerChangeListener {

            override fun onCountDownFinished() {
                // Unless power is full, restart a 60 second countdown and reload the power state
                if (!fragment.viewModel.hasFullStrength()) {
                    fragment.onPhysicalPowerChanged(60)
                    if (fragment.mType == IntegralRankingItem) {
                        fragment.viewModel.requestPhysicalPower()
                    } else if (fragment.mType == AwardRankingItem) {
                        fragment.viewModel.refreshStrength()
                    }
                }
            }

            override fun onCountDownTick(second: Int) {
                // Each tick replaces the view's text with the remaining seconds in the format from
                // TimeFormatUtils.
                binding.physicalPowerCountDown.setText(TimeFormatUtils.formatSeconds(second))
            }
        }
    }

    /**
     * One shared instance is made through the private constructor; a click only reports an
     * analytics event.
     */
    class SettingClickListener private constructor() : View.OnClickListener {
        override fun onClick(v: View?) {
            Analytics.onSettingClick()
        }

        companion object {
            val instance = SettingClickListener()
        }
    }

    /**
     * Built the same way as SettingClickListener, with one shared instance that only reports a
     * font size click.
     */
    class FontSizeClickListener private constructor() : View.OnClickListener {
        override fun onClick(v: View?) {
            Analytics.onFontSizeClick()
        }

        companion object {
            val instance = FontSizeClickListener()
        }
    }
}
