/*
 * Contributes an injector for NewDayBroadcastReceiver: a child subcomponent does the injection,
 * and its factory joins the class-keyed injector map under NewDayBroadcastReceiver.class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.receiver.NewDayBroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        BroadcastReceiverModule_ContributeNewDayBroadcastReceiver.NewDayBroadcastReceiverSubcomponent.class
})
public abstract class BroadcastReceiverModule_ContributeNewDayBroadcastReceiver {

    // Private because the class only holds the binding declarations below and is not instantiated;
    // Dagger uses it solely as a module.
    private BroadcastReceiverModule_ContributeNewDayBroadcastReceiver() { }


    @Subcomponent
    public interface NewDayBroadcastReceiverSubcomponent extends AndroidInjector<NewDayBroadcastReceiver> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewDayBroadcastReceiver> { }

    }


    @Binds
    @IntoMap
    @ClassKey(NewDayBroadcastReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewDayBroadcastReceiverSubcomponent.Factory builder
    );

}
