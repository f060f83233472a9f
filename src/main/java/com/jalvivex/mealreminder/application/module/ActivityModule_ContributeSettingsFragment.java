/*
 * Contributes a SettingsFragment injector: the subcomponent below injects the fragment, and its
 * factory is stored in the injector map keyed by SettingsFragment.class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.class
})
public abstract class ActivityModule_ContributeSettingsFragment {

    private ActivityModule_ContributeSettingsFragment() { }


    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> { }

    }


    // A map multibinding allows only one entry per key, so no other module can bind a second
    // factory for SettingsFragment into the same map.
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsFragmentSubcomponent.Factory builder
    );

}
