/*
 * Binds a subcomponent factory for MealAlarmSubsequentMealFragment into the dagger-android map of
 * AndroidInjector factories, keyed by that fragment's class, so the fragment can request injection
 * from dagger-android.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.MealAlarmSubsequentMealFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeMealAlarmSubsequentMealFragment.MealAlarmSubsequentMealFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeMealAlarmSubsequentMealFragment {
    private ActivityModule_ContributeMealAlarmSubsequentMealFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(MealAlarmSubsequentMealFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MealAlarmSubsequentMealFragmentSubcomponent.Factory builder);

    /**
     * Listing it in the module's subcomponents attribute lets Dagger build it as a child of
     * whichever component installs this module.
     */
    @Subcomponent
    public interface MealAlarmSubsequentMealFragmentSubcomponent extends AndroidInjector<MealAlarmSubsequentMealFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MealAlarmSubsequentMealFragment> {
        }
    }
}
