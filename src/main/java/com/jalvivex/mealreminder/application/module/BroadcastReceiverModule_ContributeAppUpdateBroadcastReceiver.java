/*
 * Registers AppUpdateBroadcastReceiver for injection: a subcomponent injects the receiver, and its
 * factory is contributed to the map of injector factories keyed by the receiver's class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.receiver.AppUpdateBroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        BroadcastReceiverModule_ContributeAppUpdateBroadcastReceiver.AppUpdateBroadcastReceiverSubcomponent.class
})
public abstract class BroadcastReceiverModule_ContributeAppUpdateBroadcastReceiver {

    private BroadcastReceiverModule_ContributeAppUpdateBroadcastReceiver() { }


    @Subcomponent
    public interface AppUpdateBroadcastReceiverSubcomponent extends AndroidInjector<AppUpdateBroadcastReceiver> {

        /**
         * Dagger implements this factory. Each create(receiver) call builds a separate
         * subcomponent, so subcomponent-level state is not shared between two injected receivers.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppUpdateBroadcastReceiver> { }

    }


    @Binds
    @IntoMap
    @ClassKey(AppUpdateBroadcastReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AppUpdateBroadcastReceiverSubcomponent.Factory builder
    );

}
