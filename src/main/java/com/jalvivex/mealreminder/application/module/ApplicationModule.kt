/*
 * Binds Context to ApplicationBase, so any dependency that requests a Context gets the application
 * instance.
 */
package com.jalvivex.mealreminder.application.module

import android.content.Context
import com.jalvivex.mealreminder.application.ApplicationBase
import dagger.Binds
import dagger.Module

@Module
abstract class ApplicationModule {

    @Binds
    abstract fun bindContext(application: ApplicationBase): Context
}
