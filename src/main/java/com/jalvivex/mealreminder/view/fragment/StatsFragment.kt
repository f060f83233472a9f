/*
 * Shows the past week of stats from StatsViewModel as two charts: eaten meals as a bar chart and
 * drank water as a line chart, both on a 0 to 100 percent scale. The data is fetched again on
 * every resume, so the window moves with the clock. Before each new fetch, the fragment stops
 * observing the LiveData from the previous resume. All chart updates go through the binding, which
 * exists only between onCreateView and onDestroyView.
 */
package com.jalvivex.mealreminder.view.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.FragmentStatsBinding
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.view.activity.SettingsActivity
import com.jalvivex.mealreminder.viewmodel.StatsViewModel
import com.db.williamchart.data.Scale
import dagger.android.support.DaggerFragment
import org.threeten.bp.OffsetDateTime
import javax.inject.Inject
import kotlin.math.roundToInt

class StatsFragment : DaggerFragment() {

    private var _binding: FragmentStatsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; observers are bound to
     * viewLifecycleOwner, so their callbacks fall inside that span.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    @Inject
    lateinit var statsViewModel: StatsViewModel

    // Observed since the last resume; the previous window's data is no longer observed.
    private var mealsStatsLiveData: LiveData<LinkedHashMap<String, Float>?>? = null
    private var waterStatsLiveData: LiveData<LinkedHashMap<String, Float>?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topBar.setScrollView(binding.scrollView)
        binding.settingsBtn.setOnClickListener { showSettingsScreen() }
    }

    override fun onResume() {
        super.onResume()

        firebaseAnalyticsHelper.setCurrentScreen("Stats", javaClass.simpleName)

        // The window runs from seven days before now to one day before now, both at the current
        // time of day, so the most recent 24 hours fall outside it.
        val now = OffsetDateTime.now()
        val requestedStart = now.minusDays(7)
        val requestedEnd = now.minusDays(1)

        // Without this, each resume would add one more observer, and older windows could keep
        // redrawing the charts.
        mealsStatsLiveData?.removeObservers(viewLifecycleOwner)
        waterStatsLiveData?.removeObservers(viewLifecycleOwner)
        statsViewModel.getEatenMealsStatsGroupedByDay(requestedStart, requestedEnd).also { mealsStatsLiveData = it }
            .observe(viewLifecycleOwner) {
                // A null meal result leaves the bar chart as it was, whereas a null water result
                // hides the water chart.
                if (it != null) {
                    displayMealsChart(it)
                }
            }

        statsViewModel.getDrankWaterStatsGroupedByDay(requestedStart, requestedEnd).also { waterStatsLiveData = it }
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    displayWaterChart(it)
                } else {
                    hideWaterChart()
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showSettingsScreen() {
        val intent = Intent(activity, SettingsActivity::class.java)
        startActivity(intent)
    }

    private fun displayMealsChart(mealsStats: LinkedHashMap<String, Float>) {
        binding.mealsBarChart.apply {
            // Values are percentages on a fixed 0 to 100 axis; the formatter rounds each label, so
            // 66.6 shows as 67%.
            this.scale = Scale(0f, 100f)
            this.labelsFormatter = { "${it.roundToInt()}%" }
            this.animate(mealsStats)
        }
    }

    private fun displayWaterChart(waterStats: LinkedHashMap<String, Float>) {
        binding.waterLineChart.apply {
            this.gradientFillColors = (
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.blueAlpha50),
                    Color.TRANSPARENT
                )
            )
            this.scale = Scale(0f, 100f)
            this.labelsFormatter = { "${it.roundToInt()}%" }
            this.animate(waterStats)
        }
        // Shown again because an earlier null result may have set it to GONE.
        binding.waterLineChart.visibility = View.VISIBLE
    }

    private fun hideWaterChart() {
        binding.waterLineChart.visibility = View.GONE
    }
}
