/*
 * Supplies the home page's remote data contract by taking one instance from each of six service
 * providers and passing them to HomePageModule.remoteData. The constructor and create only store
 * the module and providers, so nothing is resolved until get() runs. Each get() asks every
 * provider again, so whether the services are shared across calls depends on how those providers
 * are scoped.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc;

import com.fendetra.modacruzv3.data.request.AccountSettingsService;
import com.fendetra.modacruzv3.data.request.GeneralService;
import com.fendetra.modacruzv3.data.request.IMessagingService;
import com.fendetra.modacruzv3.data.request.LoginService;
import com.fendetra.modacruzv3.data.request.ToslaService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.homepage.model.HomePageDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePageModule_RemoteDataFactory implements Factory<HomePageDataContract.Remote> {
    /**
     * Module whose remoteData method builds the result; it is kept so get() can call it on every
     * request.
     */
    private final HomePageModule module;
    private final Provider<LoginService> loginServiceProvider;
    private final Provider<UserService> userServiceProvider;
    private final Provider<GeneralService> generalServiceProvider;
    private final Provider<IMessagingService> messagingServiceProvider;
    private final Provider<AccountSettingsService> accountSettingsServiceProvider;
    private final Provider<ToslaService> toslaServiceProvider;

    public HomePageModule_RemoteDataFactory(HomePageModule module, Provider<LoginService> loginServiceProvider, Provider<UserService> userServiceProvider, Provider<GeneralService> generalServiceProvider, Provider<IMessagingService> messagingServiceProvider, Provider<AccountSettingsService> accountSettingsServiceProvider, Provider<ToslaService> toslaServiceProvider) {
        this.module = module;
        this.loginServiceProvider = loginServiceProvider;
        this.userServiceProvider = userServiceProvider;
        this.generalServiceProvider = generalServiceProvider;
        this.messagingServiceProvider = messagingServiceProvider;
        this.accountSettingsServiceProvider = accountSettingsServiceProvider;
        this.toslaServiceProvider = toslaServiceProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are asked in order: login,
     * user, general, messaging, account settings, Tosla. If one throws, the later ones are not
     * called and remoteData is never reached. A null from remoteData becomes a
     * NullPointerException carrying the message below.
     */
    @Override
    public HomePageDataContract.Remote get() {
        return Preconditions.checkNotNull(
                module.remoteData(loginServiceProvider.get(), userServiceProvider.get(), generalServiceProvider.get(), messagingServiceProvider.get(), accountSettingsServiceProvider.get(), toslaServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that wraps the same arguments in a new factory. No provider is called
     * here, so wiring the graph costs no service lookups.
     */
    public static Factory<HomePageDataContract.Remote> create(HomePageModule module, Provider<LoginService> loginServiceProvider, Provider<UserService> userServiceProvider, Provider<GeneralService> generalServiceProvider, Provider<IMessagingService> messagingServiceProvider, Provider<AccountSettingsService> accountSettingsServiceProvider, Provider<ToslaService> toslaServiceProvider) {
        return new HomePageModule_RemoteDataFactory(module, loginServiceProvider, userServiceProvider, generalServiceProvider, messagingServiceProvider, accountSettingsServiceProvider, toslaServiceProvider);
    }
}
