/*
 * Runs a two-minute gamification timer that fills a dial of 51 tick marks while a ticker view
 * orbits the same circle. Setup goes onActivityCreated, then setupViews (colors, tick layout,
 * animator), then the animator starts, so every lateinit field is set before the first update
 * callback. A single ValueAnimator drives everything: each frame turns its 0 to 300 degree value
 * into the elapsed-time text, the ticker's circle angle and the recoloring of passed ticks. The
 * cancel button hands the event colors and current user to a cancel dialog through navigation.
 */
package com.quaderel.app.ui.event.gamification.timer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler as LoadingScreen
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.event.model.EventColorsDomainModel
import dagger.android.support.AndroidSupportInjection
import pl.letsmanageit.events.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GamificationTimerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var eventColors: EventColorsDomainModel

    private lateinit var constraintSet: ConstraintSet

    private lateinit var timerAnimation: ValueAnimator

    /**
     * Keyed by each tick's dial angle, from 30 to 330 in steps of 6, so all 51 keys are distinct;
     * the animator compares these keys with its progress to decide which ticks to recolor.
     */
    private lateinit var angleViewMap: Map<Float, View>

    private var networkCallUiHandler: NetworkCallUIHandler? = null

    private val loadingScreen by lazy { LoadingScreen(this) }

    /**
     * The first access creates the ViewModel and registers both observers; onCreate makes that
     * first access.
     */
    private val gamificationTimerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(GamificationTimerViewModel::class.java)
            .apply {
                observe(stateLiveData, ::updateFragmentState)
                observe(networkLiveData, ::updateNetworkState)
            }
    }

    private val mainViewModel by lazy {
        // Uses activity!!, so it must only be read while the fragment is attached, as
        // setupEventColors does.
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    private val args: GamificationTimerFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes the navigation arguments before any view exists, so the ViewModel has them before
        // observers can deliver state.
        gamificationTimerViewModel.setGamificationParameters(
            args
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_gamification_timer,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        networkCallUiHandler = NetworkCallUIHandler(
            this,
            loadingScreen,
            gamificationTimerViewModel.networkLiveData
        )

        setupViews()

        loadFragmentData()

        // Must come after setupViews, because timerAnimation is only assigned in
        // setupTimerAnimation.
        timerAnimation.start()
    }

    private fun setupViews() {

        setupEventColors()

        setupInitialTimerState()

        // Runs after the ticks are added, so the ConstraintSet cloned there already holds their
        // circle constraints and each frame's applyTo keeps them.
        setupTimerAnimation()

        requireView().findViewById<PersonView>(ViewIds.gamification_timer_header_person_view).also {
            it.init(args.currentUser)
        }

        requireView().findViewById<MaterialButton>(ViewIds.gamification_timer_cancel_button).also {
            it.setOnClickListener {
                showFriendPopup()
            }
        }
    }

    override fun onDestroyView() {
        // The update listener calls requireView(), which throws once the view is gone, so the
        // animation is stopped before the view is destroyed.
        if (timerAnimation.isRunning) timerAnimation.cancel()

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (timerAnimation.isRunning) timerAnimation.cancel()

        timerAnimation.removeAllUpdateListeners()
    }

    private fun setupEventColors() {
        // Throws if the shared colors are missing; parseColor throws IllegalArgumentException on
        // an unparseable string, so bad colors fail here before the dial is drawn.
        mainViewModel.getEventColors()!!.also {
            eventColors = it
            Color.parseColor(it.primary)
            Color.parseColor(it.secondary)
        }
    }

    private fun setupInitialTimerState() {
        val angleViewMap = mutableMapOf<Float, View>()

        requireView().findViewById<View>(ViewIds.gamification_timer_ticker_view).also {
            // Only the start position matters, because each animation frame overwrites this
            // rotation through the ConstraintSet.
            it.rotation = 30.0f
            ConstraintSet().also { constraintSet ->
                constraintSet.clone(
                    requireView().findViewById<ConstraintLayout>(ViewIds.gamification_timer_container_constraint_layout)
                )
                // Circle angles in ConstraintLayout run clockwise from the top, so 180 + 30 = 210
                // places the ticker at lower left, where the first tick sits.
                constraintSet.constrainCircle(
                    it.id,
                    requireView().findViewById<View>(ViewIds.gamification_timer_background).id,
                    resources.getDimensionPixelSize(R.dimen.gamification_timer_tick_radius),
                    180f + 30.0f
                )
                constraintSet.applyTo(requireView().findViewById<ConstraintLayout?>(ViewIds.gamification_timer_container_constraint_layout))
            }
        }

        //Add inactive ticks
        for (i in 0..50) {
            val viewId = View.generateViewId()
            // For i = 0 the angle is 30 and for i = 50 it is 330; the dial covers 300 degrees and
            // leaves a 60 degree gap at the bottom.
            val angle: Float = ((30.0f + (6 * i).toFloat()) % 360.0f)
            val tickView = View(context).apply {
                id = viewId
                // Turns each 2 by 38 dp bar so it points along its radius, matching the circle
                // angle it is constrained to.
                rotation = 180.0f + angle
                background = ColorDrawable(
                    ContextCompat.getColor(context, R.color.gamification_tick_grey_color)
                )
                layoutParams = ViewGroup.LayoutParams(dpToPx(2), dpToPx(38))
            }
            angleViewMap[angle] = tickView
            requireView().findViewById<ConstraintLayout>(ViewIds.gamification_timer_container_constraint_layout)
                .addView(tickView)
        }

        // All ticks must be added to the layout first, because clone copies only the children that
        // already exist.
        ConstraintSet().also { constraintSet ->
            constraintSet.clone(
                requireView().findViewById<ConstraintLayout>(ViewIds.gamification_timer_container_constraint_layout)
            )

            angleViewMap.forEach { (rotation, view) ->
                constraintSet.constrainCircle(
                    view.id,
                    requireView().findViewById<View>(ViewIds.gamification_timer_background).id,
                    resources.getDimensionPixelSize(R.dimen.gamification_timer_tick_radius),
                    180.0f + rotation
                )
            }

            constraintSet.applyTo(
                requireView().findViewById<ConstraintLayout>(ViewIds.gamification_timer_container_constraint_layout)
            )
            // A read-only copy is stored, so the animator sees the final set of ticks.
            this.angleViewMap = angleViewMap.toMap()
        }
    }

    private fun setupTimerAnimation() {
        constraintSet = ConstraintSet()
        constraintSet.clone(
            requireView().findViewById<ConstraintLayout>(ViewIds.gamification_timer_container_constraint_layout)
        )
        val radius = resources.getDimensionPixelSize(R.dimen.gamification_timer_tick_radius)
        timerAnimation =
            animate(TimeUnit.SECONDS.toMillis(COMPLETE_TIME)).apply {
                addUpdateListener { valueAnimator ->
                    val progressAngle = valueAnimator.animatedValue as Float
                    // Converts the angle into elapsed seconds; for example, 150 degrees gives (150
                    // / 300) * 120 = 60, which is shown as "01 : 00".
                    setTimerText(((progressAngle / 300.0f) * COMPLETE_TIME).toInt())

                    // Adding the same 210 degree offset as the initial layout keeps the ticker on
                    // the tick arc; at progress 300 it reaches 510, the position of the last tick.
                    val tickerRotation = 180.0f + 30.0f + progressAngle
                    val tickerView = requireView().findViewById<View>(ViewIds.gamification_timer_ticker_view)

                    constraintSet.constrainCircle(
                        tickerView.id,
                        requireView().findViewById<View>(ViewIds.gamification_timer_background).id,
                        radius,
                        tickerRotation
                    )
                    constraintSet.setRotation(tickerView.id, tickerRotation)
                    constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(ViewIds.gamification_timer_container_constraint_layout))

                    angleViewMap.forEach { (rotation, view) ->
                        if (rotation < (progressAngle + 30.0f)) {
                            view.background = ColorDrawable(ContextCompat.getColor(context!!, R.color.APP_MAIN_COLOR))
                        }
                    }
                }
            }
    }

    private fun setTimerText(secondsLeft: Int) {
        // With 75 this gives 1 minute and 15 seconds, and the padding produces "01 : 15".
        val minutes = secondsLeft / 60
        val timeLeftInSeconds = secondsLeft % 60
        val timerText = buildString {
            append(if (minutes < 10) "0$minutes" else minutes).append(" : ").append(
                if (timeLeftInSeconds < 10) {
                    "0$timeLeftInSeconds"
                } else timeLeftInSeconds
            )
        }
        requireView().findViewById<TextView>(ViewIds.gamification_timer_time_text_view).text = timerText
    }

    /**
     * Runs linearly from 0 to 300 degrees once, since repeatCount is 0, so degrees map to time at
     * a constant rate of 2.5 degrees per second for 120 seconds.
     */
    private fun animate(orbitDuration: Long): ValueAnimator =
        ValueAnimator.ofFloat(0.0f, 300.0f)
            .apply {
                duration = orbitDuration
                interpolator = LinearInterpolator()
                repeatCount = 0
            }

    private fun showFriendPopup() {
        val action = BaseNavGraphDirections.actionOpenGamificationTimerCancelDialogFragment(
            eventColors,
            args.currentUser,
            false
        )
        navigate(action)
    }

    private fun loadFragmentData() {
    }

    private fun updateFragmentState(
        uiModel: GamificationTimerUIModel?
    ) {
    }

    /**
     * Receives each networkLiveData value, null included, and passes it unchanged to the shared
     * handler.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    companion object {
        /**
         * Total timer length in seconds; it sets the animator duration and scales the displayed
         * time.
         */
        private const val COMPLETE_TIME = 120L
    }
}
