/*
 * Bootstraps the app. Dagger's DaggerApplication calls applicationInjector to build the generated
 * component, and DatabaseModule and HelperModule receive the application as their context.
 * onCreate then prepares ThreeTen time-zone data and starts Firebase with Crashlytics collection
 * switched on.
 */
package com.jalvivex.mealreminder.application

import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import com.jalvivex.mealreminder.application.component.DaggerApplicationComponent
import com.jalvivex.mealreminder.application.module.DatabaseModule
import com.jalvivex.mealreminder.application.module.HelperModule
import com.jalvivex.mealreminder.application.module.ManagerModule
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

class ApplicationBase : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out ApplicationBase> {
        // Enable VectorDrawable support for API devices below 21
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The builder is given module instances because DatabaseModule and HelperModule have
        // constructor arguments that Dagger cannot create itself. ManagerModule takes no
        // arguments.
        return DaggerApplicationComponent.builder()
            .managerModule(ManagerModule())
            .databaseModule(DatabaseModule(this))
            .helperModule(HelperModule(this))
            .build()
    }

    override fun onCreate() {
        // This call must come first: DaggerApplication's onCreate injects the application through
        // the component built above, before the library setup below runs.
        super.onCreate()
        AndroidThreeTen.init(this)
        // Firebase reads its options from the local string resources (google_app_id, ...).
        FirebaseApp.initializeApp(this)
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    // Logs all thread and VM policy violations
    private fun setUpStrictMode() {
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog()
                .build()
        )
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder().detectAll().penaltyLog()
                .build()
        )
    }
}
