/*
 * Declares the WelcomeActivity subcomponent and enters its factory into the injector map keyed by
 * WelcomeActivity.class, so the activity can be injected through that map.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.activity.WelcomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ActivityModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.class
})
public abstract class ActivityModule_ContributeWelcomeActivity {

    private ActivityModule_ContributeWelcomeActivity() { }


    @Subcomponent
    public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WelcomeActivity> { }

    }


    // The parameter is the subcomponent's own factory, which Dagger supplies, and the binding
    // exposes it as the map value for this key.
    @Binds
    @IntoMap
    @ClassKey(WelcomeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WelcomeActivitySubcomponent.Factory builder
    );

}
