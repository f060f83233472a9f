/*
 * Makes WaterAlarmBroadcastReceiver injectable: its subcomponent injects the receiver, and the
 * subcomponent's factory is bound into the injector map with WaterAlarmBroadcastReceiver.class as
 * key.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.receiver.WaterAlarmBroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent in the module makes it a child of the component installing this module,
 * which gives it access to that component's bindings.
 */
@dagger.Module(subcomponents = {
        BroadcastReceiverModule_ContributeWaterAlarmBroadcastReceiver.WaterAlarmBroadcastReceiverSubcomponent.class
})
public abstract class BroadcastReceiverModule_ContributeWaterAlarmBroadcastReceiver {

    private BroadcastReceiverModule_ContributeWaterAlarmBroadcastReceiver() { }


    @Subcomponent
    public interface WaterAlarmBroadcastReceiverSubcomponent extends AndroidInjector<WaterAlarmBroadcastReceiver> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WaterAlarmBroadcastReceiver> { }

    }


    @Binds
    @IntoMap
    @ClassKey(WaterAlarmBroadcastReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WaterAlarmBroadcastReceiverSubcomponent.Factory builder
    );

}
