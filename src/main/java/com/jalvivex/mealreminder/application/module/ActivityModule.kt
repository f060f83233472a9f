/*
 * Registers the app's activities and fragments with dagger.android so that each can have its
 * fields injected from the application graph. For every abstract method marked
 * @ContributesAndroidInjector, Dagger generates a small subcomponent for the returned type. It
 * also binds that subcomponent's factory into the map the injector searches by class at runtime.
 * App code never calls these methods: only the return type matters, and their order has no effect.
 */
package com.jalvivex.mealreminder.application.module

import com.jalvivex.mealreminder.view.activity.MainActivity
import com.jalvivex.mealreminder.view.activity.MealAlarmActivity
import com.jalvivex.mealreminder.view.activity.MealAlarmSummaryActivity
import com.jalvivex.mealreminder.view.activity.OnboardingActivity
import com.jalvivex.mealreminder.view.activity.SettingsActivity
import com.jalvivex.mealreminder.view.activity.WaterAlarmActivity
import com.jalvivex.mealreminder.view.activity.WelcomeActivity
import com.jalvivex.mealreminder.view.fragment.AdviceFragment
import com.jalvivex.mealreminder.view.fragment.EditMealsFragment
import com.jalvivex.mealreminder.view.fragment.HelpFragment
import com.jalvivex.mealreminder.view.fragment.MealAlarmEndDaySummaryFragment
import com.jalvivex.mealreminder.view.fragment.MealAlarmSubsequentMealFragment
import com.jalvivex.mealreminder.view.fragment.MealDetailsFragment
import com.jalvivex.mealreminder.view.fragment.MealsFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingMealPlanningFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingMealTimeConfirmationFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingReadyFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingWaterReminderFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingWelcomeFragment
import com.jalvivex.mealreminder.view.fragment.PremiumFragment
import com.jalvivex.mealreminder.view.fragment.RemoveAdsFragment
import com.jalvivex.mealreminder.view.fragment.SettingsFragment
import com.jalvivex.mealreminder.view.fragment.StatsFragment
import com.jalvivex.mealreminder.view.fragment.WaterFragment
import com.jalvivex.mealreminder.view.fragment.WelcomeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The class is abstract because it holds only declarations for the code generator. It is never
 * instantiated, so ApplicationComponent lists it by class and the builder is not given an
 * instance.
 */
@Module
abstract class ActivityModule {

    /**
     * The subcomponents generated here declare no modules and no scope. A contributed class can
     * therefore receive only the bindings of ApplicationComponent's modules, and any unscoped
     * binding is created anew for each injection.
     */
    @ContributesAndroidInjector
    abstract fun contributeWelcomeActivity(): WelcomeActivity

    @ContributesAndroidInjector
    abstract fun contributeOnboardingActivity(): OnboardingActivity

    /**
     * Fragments are contributed at this same top level, not under their host activity, so they
     * share no activity-level bindings. A fragment class that injects itself but has no method
     * here still compiles, then fails at runtime because no injector factory is found.
     */
    @ContributesAndroidInjector
    abstract fun contributeWelcomeFragment(): WelcomeFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingWelcomeFragment(): OnboardingWelcomeFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingMealPlanningFragment(): OnboardingMealPlanningFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingMealTimeConfirmationFragment(): OnboardingMealTimeConfirmationFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingWaterReminderFragment(): OnboardingWaterReminderFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingReadyFragment(): OnboardingReadyFragment

    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributeMealsFragment(): MealsFragment

    @ContributesAndroidInjector
    abstract fun contributeStatsFragment(): StatsFragment

    @ContributesAndroidInjector
    abstract fun contributeWaterFragment(): WaterFragment

    @ContributesAndroidInjector
    abstract fun contributeMealDetailsFragment(): MealDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeEditMealsFragment(): EditMealsFragment

    @ContributesAndroidInjector
    abstract fun contributeMealAlarmSummaryActivity(): MealAlarmSummaryActivity

    @ContributesAndroidInjector
    abstract fun contributeMealAlarmEndDaySummaryFragment(): MealAlarmEndDaySummaryFragment

    @ContributesAndroidInjector
    abstract fun contributeMealAlarmSubsequentMealFragment(): MealAlarmSubsequentMealFragment

    /**
     * The alarm screens follow the same rule: each activity that asks for injection needs its own
     * entry here.
     */
    @ContributesAndroidInjector
    abstract fun contributeMealAlarmActivity(): MealAlarmActivity

    @ContributesAndroidInjector
    abstract fun contributeWaterAlarmActivity(): WaterAlarmActivity

    @ContributesAndroidInjector
    abstract fun contributeAdviceFragment(): AdviceFragment

    @ContributesAndroidInjector
    abstract fun contributeHelpFragment(): HelpFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun contributePremiumFragment(): PremiumFragment

    @ContributesAndroidInjector
    abstract fun contributeRemoveAdsFragment(): RemoveAdsFragment

    /**
     * To add a screen, append a method that returns its class. The method name must be unique in
     * this module, because Dagger names the generated subcomponent after it.
     */
    @ContributesAndroidInjector
    abstract fun contributeSettingsFragment(): SettingsFragment
}
