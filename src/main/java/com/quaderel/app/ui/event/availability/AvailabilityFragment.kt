/*
 * Lets the user edit availability time ranges for the days of an event. It shows one
 * AvailabilityRangeBar per range inside a vertical container and sends the collected ranges
 * through AvailabilityViewModel. onActivityCreated must run first: it reads the timezone and
 * colours, wires the views and then loads or replays the data. The LiveData observers then rebuild
 * the bars, while rangeBars mirrors the container's children and is the only source read by
 * getAvailability. onPause stores the bars' ranges in the view model, and onTimeRangesUpdate later
 * prefers that stored list over freshly delivered data.
 */
package com.quaderel.app.ui.event.availability

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.observe
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.businessmatching.AvailabilityRangeBar
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.app.ui.widget.dayslayout.DaysLayout
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.unavailability.model.AvailabilityDomainModel
import com.quaderel.domain.token.DateUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AvailabilityFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var networkCallUIHandler: NetworkCallUIHandler
    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var eventTimezone: String

    /**
     * Kept in step with the container's children by every add and remove, so its order is the
     * order of ranges that are sent or handed over on a day change.
     */
    private val rangeBars = mutableListOf<AvailabilityRangeBar>()

    /**
     * The four observers are attached once, on the first access of this property, which happens in
     * onActivityCreated when the network handler is built.
     */
    private val availabilityViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AvailabilityViewModel::class.java].apply {
            observe(stateLiveData, this@AvailabilityFragment::updateFragmentState)
            observe(daysLiveData, this@AvailabilityFragment::onDaysUpdate)
            observe(availabilityLiveData, this@AvailabilityFragment::onTimeRangesUpdate)
            observe(networkLiveData, this@AvailabilityFragment::updateNetworkState)
        }
    }

    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(pl.letsmanageit.events.R.layout.fragment_availability, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        networkCallUIHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            availabilityViewModel.loadingScreenLiveData
        )

        // The double-bang throws if the view model has no event timezone; every range bar and the
        // default day range depend on this value.
        eventTimezone = availabilityViewModel.getEventTimeZone()!!

        // setupEventColors must run before setupViews and before any range bar is built, because
        // both read the lateinit eventColors.
        setupEventColors()
        setupViews()
        setupListeners()
        loadFragmentData()
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed colour string, so both
     * strings in eventColors must be valid colour codes.
     */
    private fun setupEventColors() {
        eventColors = mainViewModel.eventColors!!
        val primaryColor = Color.parseColor(eventColors.mainColor)
        val secondaryColor = Color.parseColor(eventColors.mainTextColor)

        requireView().findViewById<MaterialButton>(R.id.availability_accept_button).also {
            it.backgroundTintList = ColorStateList.valueOf(primaryColor)
            it.setTextColor(secondaryColor)
        }
        requireView().findViewById<MaterialButton>(R.id.availability_add_new_range_button).also {
            it.backgroundTintList = ColorStateList.valueOf(primaryColor)
            it.setTextColor(secondaryColor)
            it.iconTint = ColorStateList.valueOf(secondaryColor)
        }
    }

    private fun setupListeners() {
        // Sends whatever the bars currently show, not the last list loaded from the view model.
        requireView().findViewById<MaterialButton>(R.id.availability_accept_button)
            .setOnClickListener {
                availabilityViewModel.sendAvailability(getAvailability())
            }
        requireView().findViewById<MaterialButton>(R.id.availability_add_new_range_button)
            .setOnClickListener {
                addRangeBar()
            }
    }

    private fun setupViews() {
        requireView().findViewById<DaysLayout>(R.id.availability_days_layout).setup(
            eventColors,
            this::onDayChanged
        )
    }

    private fun loadFragmentData() {
        // If either value is missing, the data is requested and observation starts. Otherwise the
        // cached values are replayed directly, for example when the view is recreated while the
        // view model still holds them.
        if (availabilityViewModel.daysLiveData.value == null ||
            availabilityViewModel.availabilityLiveData.value == null
        ) {
            availabilityViewModel.loadAvailability()
            availabilityViewModel.observeAvailability()
        } else {
            onTimeRangesUpdate(availabilityViewModel.availabilityLiveData.value)
            onDaysUpdate(availabilityViewModel.daysLiveData.value)
        }
    }

    private fun onDaysUpdate(days: List<DayListItem>?) {
        days?.let {
            requireView().findViewById<DaysLayout>(R.id.availability_days_layout).setDays(it)
        }
    }

    /**
     * When savedCurrentAvailability is set, it wins over the argument. If both are null, the
     * double-bang throws. Everything is rebuilt from scratch: with three ranges, bar 0 gets no
     * delete button, while bars 1 and 2 are deletable.
     */
    private fun onTimeRangesUpdate(availability: List<AvailabilityDomainModel>?) {
        (availabilityViewModel.savedCurrentAvailability ?: availability!!).let {
            // The container and rangeBars are both cleared, so bars left over from a previous pass
            // are neither shown twice nor sent.
            requireView().findViewById<LinearLayout>(R.id.availability_seek_bars_container_linear_layout).removeAllViews()
            rangeBars.clear()

            it.forEachIndexed { index, availabilityDomainModel ->
                val rangeBar = AvailabilityRangeBar(requireContext(), eventColors, eventTimezone)
                rangeBar.setAvailability(availabilityDomainModel)
                if (index == 0) {
                    rangeBar.hideDeleteButton()
                } else {
                    rangeBar.showDeleteButton()
                    rangeBar.setOnDeleteClickListener { rangeBar ->
                        onRangeBarDeleted(rangeBar)
                    }
                }
                rangeBars.add(rangeBar)
                requireView().findViewById<LinearLayout>(R.id.availability_seek_bars_container_linear_layout).addView(
                    rangeBar
                )
            }
        }
    }

    private fun onRangeBarDeleted(rangeBar: AvailabilityRangeBar) {
        // The bar is removed from the list as well as the view, so getAvailability no longer
        // reports its range.
        rangeBars.remove(rangeBar)
        requireView().findViewById<LinearLayout>(R.id.availability_seek_bars_container_linear_layout).removeView(
            rangeBar
        )
    }

    /**
     * Does nothing when no day is selected. Otherwise it appends a bar spanning
     * DateUtils.getDayRange for that day in the event timezone. Bars added here are always
     * deletable, unlike the first loaded bar.
     */
    private fun addRangeBar() {
        availabilityViewModel.getCurrentDay()?.let {
            val timeRange = DateUtils.getDayRange(it, eventTimezone)
            val rangeBar = AvailabilityRangeBar(requireContext(), eventColors, eventTimezone)
            rangeBar.setAvailability(
                AvailabilityDomainModel(
                    it,
                    timeRange.first,
                    timeRange.second
                )
            )
            rangeBar.setOnDeleteClickListener { rangeBar ->
                onRangeBarDeleted(rangeBar)
            }
            rangeBars.add(rangeBar)
            requireView().findViewById<LinearLayout>(R.id.availability_seek_bars_container_linear_layout).addView(
                rangeBar
            )
        }
    }

    private fun onDayChanged(day: EventDayDomainModel) {
        // The ranges on screen go to the view model together with the newly picked day, and the
        // view model answers through the observed LiveData.
        availabilityViewModel.selectDay(day, getAvailability())
    }

    /**
     * Builds a fresh list each call by asking every bar for its current range, in rangeBars order.
     */
    private fun getAvailability(): List<AvailabilityDomainModel> {
        val times = mutableListOf<AvailabilityDomainModel>()
        rangeBars.forEach {
            times.add(it.getAvailability())
        }

        return times
    }

    private fun onSendSuccess() {
        findNavController().navigateUp()
    }

    private fun updateFragmentState(uiModel: AvailabilityUIModel?) {
        when (uiModel) {
            // Only a successful send has an effect: it pops this screen. Every other state,
            // including null, is ignored.
            AvailabilityUIModel.SendSuccess -> onSendSuccess()
            else -> Unit
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        networkUIModel?.let { handleNetworkUIModel(it) }
    }

    override fun onPause() {
        // The snapshot is taken before clearing. Only the list is cleared, not the container, so
        // an empty rangeBars here means the bars must be rebuilt on resume.
        availabilityViewModel.savedCurrentAvailability = getAvailability()
        rangeBars.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds only after a pause has emptied the list and stored a snapshot. Since the
        // snapshot is non-null, onTimeRangesUpdate uses it and ignores the LiveData value passed
        // in.
        if (rangeBars.isEmpty() && availabilityViewModel.savedCurrentAvailability != null) {
            onTimeRangesUpdate(availabilityViewModel.availabilityLiveData.value)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
