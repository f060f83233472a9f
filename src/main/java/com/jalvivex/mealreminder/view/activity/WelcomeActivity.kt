/*
 * Shows a welcome screen for two seconds, then opens the home screen if onboarding is completed,
 * or the onboarding otherwise. The timer is posted on resume and cancelled on pause, so the delay
 * only runs while the screen is in the foreground.
 */
package com.jalvivex.mealreminder.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.jalvivex.mealreminder.databinding.ActivityWelcomeBinding
import com.jalvivex.mealreminder.viewmodel.MainViewModel
import javax.inject.Inject

class WelcomeActivity : BaseActivity() {
    @Inject
    lateinit var mainViewModel: MainViewModel

    private lateinit var binding: ActivityWelcomeBinding

    /**
     * Converted in onResume to 2 * 1000 = 2000 milliseconds.
     */
    private val WELCOME_SCREEN_DISPLAY_TIME_IN_SECONDS = 2 // 2 seconds

    /**
     * Created without a looper, so it posts to the thread that builds the activity.
     */
    private val delayHandler = Handler()
    private val delayRunnable = Runnable { goNext() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()

        delayHandler.postDelayed(delayRunnable, (WELCOME_SCREEN_DISPLAY_TIME_IN_SECONDS * 1000).toLong())
    }

    override fun onPause() {
        super.onPause()

        // Leaving early cancels navigation. Returning later restarts the full two-second delay.
        delayHandler.removeCallbacks(delayRunnable)
    }

    private fun goNext() {
        // Start the home activity if onboarding was completed, otherwise the onboarding
        if (mainViewModel.isOnboardingCompleted()) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, OnboardingActivity::class.java))
        }

        // Removes the welcome screen so back does not return to it.
        finish()
    }
}
