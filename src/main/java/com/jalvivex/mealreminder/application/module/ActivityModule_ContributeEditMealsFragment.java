/*
 * Wires EditMealsFragment into dagger-android by declaring a subcomponent for it and binding that
 * subcomponent's factory into the map of AndroidInjector factories keyed by class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.EditMealsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeEditMealsFragment.EditMealsFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeEditMealsFragment {
    private ActivityModule_ContributeEditMealsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(EditMealsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditMealsFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent is created for the single EditMealsFragment instance passed to its factory,
     * and it injects that instance.
     */
    @Subcomponent
    public interface EditMealsFragmentSubcomponent extends AndroidInjector<EditMealsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditMealsFragment> {
        }
    }
}
