/*
 * Binds the factory of a subcomponent declared for OnboardingReadyFragment into dagger-android's
 * class-keyed AndroidInjector factory map, so that fragment can be injected by class lookup.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.OnboardingReadyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeOnboardingReadyFragment.OnboardingReadyFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeOnboardingReadyFragment {
    private ActivityModule_ContributeOnboardingReadyFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(OnboardingReadyFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingReadyFragmentSubcomponent.Factory builder);

    /**
     * Extending AndroidInjector of OnboardingReadyFragment gives the subcomponent its inject
     * method for that fragment type.
     */
    @Subcomponent
    public interface OnboardingReadyFragmentSubcomponent extends AndroidInjector<OnboardingReadyFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardingReadyFragment> {
        }
    }
}
