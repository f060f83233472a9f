/*
 * Adds WaterAlarmActivity to injection by class lookup: a subcomponent injects the activity, and
 * its factory is put in the injector map under WaterAlarmActivity.class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.activity.WaterAlarmActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of the component that installs this module, so it
 * can use that parent's bindings.
 */
@dagger.Module(subcomponents = {
        ActivityModule_ContributeWaterAlarmActivity.WaterAlarmActivitySubcomponent.class
})
public abstract class ActivityModule_ContributeWaterAlarmActivity {

    private ActivityModule_ContributeWaterAlarmActivity() { }


    @Subcomponent
    public interface WaterAlarmActivitySubcomponent extends AndroidInjector<WaterAlarmActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WaterAlarmActivity> { }

    }


    @Binds
    @IntoMap
    @ClassKey(WaterAlarmActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WaterAlarmActivitySubcomponent.Factory builder
    );

}
