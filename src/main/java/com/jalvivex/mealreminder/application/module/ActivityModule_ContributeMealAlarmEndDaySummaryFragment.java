/*
 * Registers MealAlarmEndDaySummaryFragment for dagger-android injection by declaring its own
 * subcomponent and binding that subcomponent's factory into the class-keyed map of AndroidInjector
 * factories.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.MealAlarmEndDaySummaryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeMealAlarmEndDaySummaryFragment.MealAlarmEndDaySummaryFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeMealAlarmEndDaySummaryFragment {
    private ActivityModule_ContributeMealAlarmEndDaySummaryFragment() {
    }

    /**
     * The wildcard return type lets factories for different fragment and activity types share one
     * map, and the ClassKey picks the entry that serves MealAlarmEndDaySummaryFragment.
     */
    @Binds
    @IntoMap
    @ClassKey(MealAlarmEndDaySummaryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MealAlarmEndDaySummaryFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MealAlarmEndDaySummaryFragmentSubcomponent extends AndroidInjector<MealAlarmEndDaySummaryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MealAlarmEndDaySummaryFragment> {
        }
    }
}
