/*
 * Makes WelcomeFragment injectable through the class-keyed injector map by declaring its
 * subcomponent and binding that subcomponent's factory under WelcomeFragment.class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.WelcomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ActivityModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.class
})
public abstract class ActivityModule_ContributeWelcomeFragment {

    private ActivityModule_ContributeWelcomeFragment() { }


    // The subcomponent lists no modules of its own, so it injects WelcomeFragment using only
    // bindings visible from its parent component.
    @Subcomponent
    public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WelcomeFragment> { }

    }


    @Binds
    @IntoMap
    @ClassKey(WelcomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WelcomeFragmentSubcomponent.Factory builder
    );

}
