/*
 * Lets OnboardingWaterReminderFragment receive field injection: a subcomponent performs the
 * injection, and its factory goes into a map keyed by the fragment class. A dispatcher can then
 * pick the right factory from an instance's class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.OnboardingWaterReminderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ActivityModule_ContributeOnboardingWaterReminderFragment.OnboardingWaterReminderFragmentSubcomponent.class
})
public abstract class ActivityModule_ContributeOnboardingWaterReminderFragment {

    private ActivityModule_ContributeOnboardingWaterReminderFragment() { }


    @Subcomponent
    public interface OnboardingWaterReminderFragmentSubcomponent extends AndroidInjector<OnboardingWaterReminderFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardingWaterReminderFragment> { }

    }


    // The key and the subcomponent's type argument name the same class. If they differed, a lookup
    // for this fragment would reach a factory built for another type.
    @Binds
    @IntoMap
    @ClassKey(OnboardingWaterReminderFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OnboardingWaterReminderFragmentSubcomponent.Factory builder
    );

}
