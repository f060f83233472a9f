/*
 * Registers an injector subcomponent for AdviceFragment with dagger-android: the subcomponent's
 * factory is bound into the class-keyed map of AndroidInjector factories, where an injector is
 * looked up by the fragment's class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.AdviceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeAdviceFragment.AdviceFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAdviceFragment {
    private ActivityModule_ContributeAdviceFragment() {
    }

    /**
     * Because the key is AdviceFragment.class, a second binding with that key elsewhere is a
     * Dagger build error.
     */
    @Binds
    @IntoMap
    @ClassKey(AdviceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdviceFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AdviceFragmentSubcomponent extends AndroidInjector<AdviceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdviceFragment> {
        }
    }
}
