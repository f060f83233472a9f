/*
 * Adds MealDetailsFragment to dagger-android's class-keyed map of AndroidInjector factories by
 * binding the factory of a subcomponent declared just for that fragment.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.MealDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeMealDetailsFragment.MealDetailsFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeMealDetailsFragment {
    private ActivityModule_ContributeMealDetailsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(MealDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MealDetailsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MealDetailsFragmentSubcomponent extends AndroidInjector<MealDetailsFragment> {
        /**
         * Its create method takes the MealDetailsFragment being injected, and Dagger generates its
         * implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MealDetailsFragment> {
        }
    }
}
