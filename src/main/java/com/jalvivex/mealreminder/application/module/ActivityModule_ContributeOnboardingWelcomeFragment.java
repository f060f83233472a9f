/*
 * Wires OnboardingWelcomeFragment into map-based injection by declaring its own subcomponent and
 * contributing that subcomponent's factory under the fragment's class key.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.OnboardingWelcomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ActivityModule_ContributeOnboardingWelcomeFragment.OnboardingWelcomeFragmentSubcomponent.class
})
public abstract class ActivityModule_ContributeOnboardingWelcomeFragment {

    private ActivityModule_ContributeOnboardingWelcomeFragment() { }


    @Subcomponent
    public interface OnboardingWelcomeFragmentSubcomponent extends AndroidInjector<OnboardingWelcomeFragment> {

        /**
         * Dagger implements create(instance) on this factory, and each call yields a new
         * subcomponent that injects only that one OnboardingWelcomeFragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardingWelcomeFragment> { }

    }


    @Binds
    @IntoMap
    @ClassKey(OnboardingWelcomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OnboardingWelcomeFragmentSubcomponent.Factory builder
    );

}
