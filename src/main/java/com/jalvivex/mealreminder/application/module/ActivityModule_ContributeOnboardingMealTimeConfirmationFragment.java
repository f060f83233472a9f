/*
 * Declares the subcomponent and map binding that make OnboardingMealTimeConfirmationFragment
 * injectable through dagger-android, with the subcomponent's factory stored under the fragment's
 * class key.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.OnboardingMealTimeConfirmationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeOnboardingMealTimeConfirmationFragment.OnboardingMealTimeConfirmationFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeOnboardingMealTimeConfirmationFragment {
    private ActivityModule_ContributeOnboardingMealTimeConfirmationFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(OnboardingMealTimeConfirmationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingMealTimeConfirmationFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface OnboardingMealTimeConfirmationFragmentSubcomponent extends AndroidInjector<OnboardingMealTimeConfirmationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardingMealTimeConfirmationFragment> {
        }
    }
}
