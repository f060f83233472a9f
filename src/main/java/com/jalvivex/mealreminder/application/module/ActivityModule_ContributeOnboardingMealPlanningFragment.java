/*
 * Lets dagger-android inject OnboardingMealPlanningFragment: a subcomponent is declared for the
 * fragment, and its factory is bound into the class-keyed map of AndroidInjector factories used
 * for lookup by class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.OnboardingMealPlanningFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeOnboardingMealPlanningFragment.OnboardingMealPlanningFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeOnboardingMealPlanningFragment {
    private ActivityModule_ContributeOnboardingMealPlanningFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(OnboardingMealPlanningFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingMealPlanningFragmentSubcomponent.Factory builder);

    /**
     * dagger-android calls the factory once per injected instance, so each fragment gets its own
     * subcomponent.
     */
    @Subcomponent
    public interface OnboardingMealPlanningFragmentSubcomponent extends AndroidInjector<OnboardingMealPlanningFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardingMealPlanningFragment> {
        }
    }
}
