/*
 * Lets MealAlarmBroadcastReceiver be injected: its subcomponent fills the receiver's injected
 * members, and the subcomponent's factory is entered in the injector map under
 * MealAlarmBroadcastReceiver.class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.receiver.MealAlarmBroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        BroadcastReceiverModule_ContributeMealAlarmBroadcastReceiver.MealAlarmBroadcastReceiverSubcomponent.class
})
public abstract class BroadcastReceiverModule_ContributeMealAlarmBroadcastReceiver {

    private BroadcastReceiverModule_ContributeMealAlarmBroadcastReceiver() { }


    // AndroidInjector<MealAlarmBroadcastReceiver> supplies the inject(MealAlarmBroadcastReceiver)
    // method. The subcomponent needs no other members because injection is its whole job.
    @Subcomponent
    public interface MealAlarmBroadcastReceiverSubcomponent extends AndroidInjector<MealAlarmBroadcastReceiver> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MealAlarmBroadcastReceiver> { }

    }


    @Binds
    @IntoMap
    @ClassKey(MealAlarmBroadcastReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MealAlarmBroadcastReceiverSubcomponent.Factory builder
    );

}
