/*
 * Registers WaterFragment for injection: its subcomponent injects the fragment, and the factory is
 * contributed to the class-keyed map of injector factories.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.WaterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ActivityModule_ContributeWaterFragment.WaterFragmentSubcomponent.class
})
public abstract class ActivityModule_ContributeWaterFragment {

    // Private constructor: the class only holds binding declarations and is not meant to be
    // instantiated.
    private ActivityModule_ContributeWaterFragment() { }


    @Subcomponent
    public interface WaterFragmentSubcomponent extends AndroidInjector<WaterFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WaterFragment> { }

    }


    @Binds
    @IntoMap
    @ClassKey(WaterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WaterFragmentSubcomponent.Factory builder
    );

}
