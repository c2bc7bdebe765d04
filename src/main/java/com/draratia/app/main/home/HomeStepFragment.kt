/*
 * The steps page fragment shows its numbers in text views. In onViewCreated it wires three
 * buttons, registers the step and drink listeners with the view's lifecycle owner, and fills each
 * number from the stored totals for today. After that, listener calls redraw the same views
 * through the show methods. onResume may show yesterday's summary, then starts the step counter
 * once, first asking for activity recognition on API 29 and above. The callback is only read on
 * the font-size and settings clicks, so those clicks do nothing until setCallback has run.
 */
package com.draratia.app.main.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.activity.tracker.ActiveTimeStats
import app.activity.tracker.DrinkCupListener
import app.activity.tracker.DrinkCupStats
import app.activity.tracker.StepStats
import app.health.yesterday.YesterdayDataService
import app.steps.counter.StepCounterManager
import app.steps.counter.StepListener
import cm.belrito.R
import cm.belrito.core.MyFactory
import j.p.a.f.profile.ProfileSettings

/**
 * The steps page: today's steps (live from the step counter), the goal, distance and calories from
 * the profile, today's active time and drink cups. Its font-size and settings buttons report to the
 * Callback that MainActivity sets.
 */
class HomeStepFragment : Fragment() {
    interface Callback {
        fun onFontSize()
        fun onSettings()
    }

    /**
     * Null until setCallback runs. The setter is private, so outside code sets it only through
     * setCallback.
     */
    var callback: Callback? = null
        private set

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private val factory = MyFactory.getInstance()
    /**
     * The lazy services are created on first use. The counter is first touched in onViewCreated
     * when its listener is added.
     */
    private val counter by lazy { factory.createInstance(StepCounterManager::class.java) }
    private val drinkCups by lazy { factory.createInstance(DrinkCupStats::class.java) }
    private val profile by lazy { factory.createInstance(ProfileSettings::class.java) }

    /** The step sensors need the activity-recognition permission from Android 10 on. */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { counter.startCounting() }

    /**
     * Both listener methods write through requireView, which throws when the fragment has no view.
     * They are registered with viewLifecycleOwner, which ties them to the view's lifecycle.
     */
    private val stepListener = object : StepListener {
        override fun onStepsChanged(value: Int) = showSteps(value)

        override fun onDurationChanged(duration: Long) = showActiveTime(duration)
    }

    /**
     * Only today's count is shown; the other two drink events are ignored.
     */
    private val drinkListener = object : DrinkCupListener {
        override fun onDrinkCountChanged(drinkCount: Int) {}

        override fun onTodayCountChanged(todayCount: Int) = showCups(todayCount)

        override fun onCupsUpdated(cupCount: Int) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_font_size)!!.setOnClickListener { callback?.onFontSize() }
        view.findViewById<View>(R.id.iv_setting)!!.setOnClickListener { callback?.onSettings() }
        view.findViewById<View>(R.id.btn_drink)!!.setOnClickListener { drinkCups.addDrinkCup() }
        counter.addListener(viewLifecycleOwner, stepListener)
        drinkCups.addListener(viewLifecycleOwner, drinkListener)
        // Reads today's stored totals so the page has numbers before any listener call arrives.
        showSteps(factory.createInstance(StepStats::class.java).sumTodayStepCount())
        showActiveTime(factory.createInstance(ActiveTimeStats::class.java).sumTodayActiveTime())
        // Passing the current time selects today's cups.
        showCups(drinkCups.sumDayCups(System.currentTimeMillis()))
    }

    /** MainActivity resumes only the page in view: the summary and the counting start when the user opens it. */
    override fun onResume() {
        super.onResume()
        val yesterday = factory.createInstance(YesterdayDataService::class.java)
        if (yesterday.shouldShowYesterdayData()) {
            yesterday.showYesterdayDialog(requireActivity() as AppCompatActivity)
        }
        // Returns when counting is already under way, or when an uninitialised counter fails
        // init(). Because of short-circuiting, init() runs only while isInitialized is false, so
        // later resumes do no work here.
        if (counter.isCounting || (!counter.isInitialized && !counter.init())) {
            return
        }
        val permission = Manifest.permission.ACTIVITY_RECOGNITION
        // Below API 29 no runtime request is made and counting starts at once.
        if (Build.VERSION.SDK_INT >= 29 &&
            ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED
        ) {
            // The launcher's result callback calls startCounting without looking at whether the
            // permission was granted.
            permissionLauncher.launch(permission)
        } else {
            counter.startCounting()
        }
    }

    /**
     * Throws if the view is gone (requireView) or the id is missing from the layout (!!).
     */
    private fun text(id: Int) = requireView().findViewById<TextView>(id)!!

    private fun showSteps(steps: Int) {
        text(R.id.tv_steps).text = steps.toString()
        // The goal, distance and calories are rebuilt on every step update, so profile changes
        // show at the next step.
        text(R.id.tv_goal).text = getString(R.string.step_goal, profile.planStep)
        text(R.id.tv_distance).text = getString(R.string.step_distance, profile.calculateDistance(steps))
        text(R.id.tv_calories).text = getString(R.string.step_calories, profile.calculateCalories(steps))
    }

    private fun showActiveTime(activeMs: Long) {
        // Integer division truncates to whole minutes: for example, 119_999 ms shows as 1.
        text(R.id.tv_active_time).text = getString(R.string.step_active_time, activeMs / 60_000)
    }

    private fun showCups(cups: Int) {
        text(R.id.tv_drink_cups).text = getString(R.string.drink_cups, cups)
    }
}
