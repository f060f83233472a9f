/*
 * Dagger members injector for ApplicationBase: it holds a provider of the dispatching Android
 * injector and, on each injectMembers call, fetches one and hands it to the DaggerApplication
 * field injector; create is a static equivalent of the constructor.
 */
package com.jalvivex.mealreminder.application;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ApplicationBase_MembersInjector implements MembersInjector<ApplicationBase> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public ApplicationBase_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<ApplicationBase> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new ApplicationBase_MembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(ApplicationBase instance) {
        // get() is called on every injection, so the provider's scoping decides whether instances
        // are shared.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    }
}
