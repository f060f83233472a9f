/*
 * Declares the subcomponent through which dagger-android injects MealsFragment and binds its
 * factory into the AndroidInjector factory map under the MealsFragment class key.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.MealsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeMealsFragment.MealsFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeMealsFragment {
    /**
     * Never instantiated: the class is abstract, the constructor is private, and Dagger reads it
     * only for its annotations.
     */
    private ActivityModule_ContributeMealsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(MealsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MealsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MealsFragmentSubcomponent extends AndroidInjector<MealsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MealsFragment> {
        }
    }
}
