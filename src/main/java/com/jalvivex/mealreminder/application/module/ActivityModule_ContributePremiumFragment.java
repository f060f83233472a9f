/*
 * Declares an injector subcomponent for PremiumFragment and adds its factory to the class-keyed
 * map of injector factories. That map is how an instance of the fragment is matched to its
 * injector.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.PremiumFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ActivityModule_ContributePremiumFragment.PremiumFragmentSubcomponent.class
})
public abstract class ActivityModule_ContributePremiumFragment {

    // Private so the class, which only holds binding declarations, is not instantiated.
    private ActivityModule_ContributePremiumFragment() { }


    @Subcomponent
    public interface PremiumFragmentSubcomponent extends AndroidInjector<PremiumFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PremiumFragment> { }

    }


    @Binds
    @IntoMap
    @ClassKey(PremiumFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PremiumFragmentSubcomponent.Factory builder
    );

}
