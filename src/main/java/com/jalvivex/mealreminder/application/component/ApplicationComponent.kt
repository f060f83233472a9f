/*
 * Declares the root Dagger graph for the whole process, made of the listed modules. Extending
 * AndroidInjector<ApplicationBase> makes Dagger generate DaggerApplicationComponent, whose builder
 * ApplicationBase uses to inject itself.
 */
package com.jalvivex.mealreminder.application.component

import com.jalvivex.mealreminder.application.ApplicationBase
import com.jalvivex.mealreminder.application.module.ActivityModule
import com.jalvivex.mealreminder.application.module.ApplicationModule
import com.jalvivex.mealreminder.application.module.BroadcastReceiverModule
import com.jalvivex.mealreminder.application.module.DatabaseModule
import com.jalvivex.mealreminder.application.module.HelperModule
import com.jalvivex.mealreminder.application.module.ManagerModule
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        ApplicationModule::class,
        ActivityModule::class,
        BroadcastReceiverModule::class,
        ManagerModule::class,
        DatabaseModule::class,
        HelperModule::class
    ]
)
interface ApplicationComponent : AndroidInjector<ApplicationBase>
