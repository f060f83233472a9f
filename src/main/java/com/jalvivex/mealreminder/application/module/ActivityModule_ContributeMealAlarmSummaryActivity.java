/*
 * Gives MealAlarmSummaryActivity a dagger-android injector: the module lists a subcomponent for
 * the activity and binds its factory into the class-keyed map of AndroidInjector factories.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.activity.MealAlarmSummaryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeMealAlarmSummaryActivity.MealAlarmSummaryActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMealAlarmSummaryActivity {
    private ActivityModule_ContributeMealAlarmSummaryActivity() {
    }

    /**
     * The abstract method has no body; Dagger uses its parameter type as the implementation of the
     * map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(MealAlarmSummaryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MealAlarmSummaryActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MealAlarmSummaryActivitySubcomponent extends AndroidInjector<MealAlarmSummaryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MealAlarmSummaryActivity> {
        }
    }
}
