/*
 * Registers TimeChangeBroadcastReceiver for injection by declaring its subcomponent and putting
 * that subcomponent's factory into the injector map keyed by TimeChangeBroadcastReceiver.class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.receiver.TimeChangeBroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        BroadcastReceiverModule_ContributeTimeChangeBroadcastReceiver.TimeChangeBroadcastReceiverSubcomponent.class
})
public abstract class BroadcastReceiverModule_ContributeTimeChangeBroadcastReceiver {

    private BroadcastReceiverModule_ContributeTimeChangeBroadcastReceiver() { }


    @Subcomponent
    public interface TimeChangeBroadcastReceiverSubcomponent extends AndroidInjector<TimeChangeBroadcastReceiver> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimeChangeBroadcastReceiver> { }

    }


    // Because the value type is AndroidInjector.Factory<?>, this entry can share one map with the
    // activity, fragment and other receiver factories. The class key keeps them apart.
    @Binds
    @IntoMap
    @ClassKey(TimeChangeBroadcastReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TimeChangeBroadcastReceiverSubcomponent.Factory builder
    );

}
