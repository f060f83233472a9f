package com.jalvivex.mealreminder.view.activity

import android.os.Bundle
import com.jalvivex.mealreminder.view.fragment.SettingsFragment
import dagger.android.support.DaggerAppCompatActivity

/**
 * Hosts SettingsFragment in android.R.id.content, where the settings screen also opens its
 * nested screens. Only the android injector is set on this activity, so it has no injected
 * fields of its own.
 */
class SettingsActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, SettingsFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
