/*
 * Supplies the dagger-android binding for MealAlarmActivity by placing the factory of a dedicated
 * subcomponent into the multibound map of AndroidInjector factories keyed by activity class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.activity.MealAlarmActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeMealAlarmActivity.MealAlarmActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMealAlarmActivity {
    private ActivityModule_ContributeMealAlarmActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(MealAlarmActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MealAlarmActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MealAlarmActivitySubcomponent extends AndroidInjector<MealAlarmActivity> {
        /**
         * Dagger generates this factory's implementation; its create call receives the
         * MealAlarmActivity to be injected and returns the subcomponent as its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MealAlarmActivity> {
        }
    }
}
