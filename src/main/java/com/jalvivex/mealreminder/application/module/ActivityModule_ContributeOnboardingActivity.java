/*
 * Registers OnboardingActivity for dagger-android injection, binding the factory of its dedicated
 * subcomponent into the map of AndroidInjector factories keyed by activity class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.activity.OnboardingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOnboardingActivity {
    private ActivityModule_ContributeOnboardingActivity() {
    }

    /**
     * Across the installed modules only one binding may use the OnboardingActivity class key, or
     * Dagger rejects the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(OnboardingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardingActivity> {
        }
    }
}
