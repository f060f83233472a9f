/*
 * Declares a Dagger module whose only binding puts the HelpFragment subcomponent factory into the
 * class-keyed AndroidInjector factory map, so HelpFragment can be injected through dagger-android.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.HelpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeHelpFragment {
    /**
     * The class is abstract and has a private constructor; Dagger reads only its annotations and
     * never creates it.
     */
    private ActivityModule_ContributeHelpFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(HelpFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HelpFragment> {
        }
    }
}
