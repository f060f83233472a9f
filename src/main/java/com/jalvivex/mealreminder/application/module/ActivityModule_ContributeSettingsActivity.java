/*
 * Registers an injector for SettingsActivity: a dedicated subcomponent does the injection, and its
 * factory is entered into the class-keyed injector map under SettingsActivity.class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.activity.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.class
})
public abstract class ActivityModule_ContributeSettingsActivity {

    private ActivityModule_ContributeSettingsActivity() { }


    // Extending AndroidInjector<SettingsActivity> gives the subcomponent an
    // inject(SettingsActivity) method that fills the activity's injected members.
    @Subcomponent
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsActivity> { }

    }


    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsActivitySubcomponent.Factory builder
    );

}
