/*
 * Declares the BootBroadcastReceiver subcomponent and adds its factory to the class-keyed injector
 * map, so the receiver can be injected by a lookup on its class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.receiver.BootBroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        BroadcastReceiverModule_ContributeBootBroadcastReceiver.BootBroadcastReceiverSubcomponent.class
})
public abstract class BroadcastReceiverModule_ContributeBootBroadcastReceiver {

    private BroadcastReceiverModule_ContributeBootBroadcastReceiver() { }


    @Subcomponent
    public interface BootBroadcastReceiverSubcomponent extends AndroidInjector<BootBroadcastReceiver> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BootBroadcastReceiver> { }

    }


    // The map key must equal the injected type, so the binding pairs BootBroadcastReceiver.class
    // with the factory of the subcomponent built for that same class.
    @Binds
    @IntoMap
    @ClassKey(BootBroadcastReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BootBroadcastReceiverSubcomponent.Factory builder
    );

}
