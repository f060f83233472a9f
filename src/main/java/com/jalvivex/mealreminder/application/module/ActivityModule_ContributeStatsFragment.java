/*
 * Declares the StatsFragment subcomponent and publishes its factory in the class-keyed map, so one
 * dispatching injector can serve this fragment among the other registered types.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.StatsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ActivityModule_ContributeStatsFragment.StatsFragmentSubcomponent.class
})
public abstract class ActivityModule_ContributeStatsFragment {

    private ActivityModule_ContributeStatsFragment() { }


    @Subcomponent
    public interface StatsFragmentSubcomponent extends AndroidInjector<StatsFragment> {

        /**
         * create(StatsFragment) on this factory builds the subcomponent for that instance. The map
         * holds the factory, not a subcomponent, so nothing is built until injection is requested.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatsFragment> { }

    }


    @Binds
    @IntoMap
    @ClassKey(StatsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StatsFragmentSubcomponent.Factory builder
    );

}
