/*
 * Makes RemoveAdsFragment injectable by lookup: its subcomponent injects the fragment's members,
 * and the subcomponent factory is contributed to a map keyed by RemoveAdsFragment.class.
 */
package com.jalvivex.mealreminder.application.module;

import com.jalvivex.mealreminder.view.fragment.RemoveAdsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ActivityModule_ContributeRemoveAdsFragment.RemoveAdsFragmentSubcomponent.class
})
public abstract class ActivityModule_ContributeRemoveAdsFragment {

    private ActivityModule_ContributeRemoveAdsFragment() { }


    @Subcomponent
    public interface RemoveAdsFragmentSubcomponent extends AndroidInjector<RemoveAdsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RemoveAdsFragment> { }

    }


    // A @Binds method has no body because the map value is the factory instance itself. It is only
    // widened to AndroidInjector.Factory<?> so that entries for different types can share one map.
    @Binds
    @IntoMap
    @ClassKey(RemoveAdsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RemoveAdsFragmentSubcomponent.Factory builder
    );

}
