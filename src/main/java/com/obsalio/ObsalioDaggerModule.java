/*
 * Supplies the Dagger bindings the component cannot build by constructor injection alone. These
 * are the Context handed in at construction, two named Gson instances, and bindings that map
 * interfaces to concrete classes, such as Storage to SharedPreferencesStorage and NetworkAdapter
 * to VolleyNetworkAdapter. Every binding is @Singleton, so each is created at most once per
 * component.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
class ObsalioDaggerModule {
    /**
     * Kept for the module's lifetime and returned by provideContext, so every injected Context is
     * this one object.
     */
    private Context context;

    ObsalioDaggerModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    @Named("gson")
    Gson provideGson() {
        return GsonUtil.gson();
    }

    @Provides
    @Singleton
    @Named("gsonForStorage")
    Gson provideGsonForStorage() {
        return GsonUtil.gsonForStorage();
    }

    /**
     * From here on, each method returns its parameter unchanged. This binds an interface to the
     * concrete type Dagger builds by constructor injection, so callers depend on the interface
     * while the component picks the class.
     */
    @Provides
    @Singleton
    Storage provideStorage(SharedPreferencesStorage storage) {
        return storage;
    }

    @Provides
    @Singleton
    CarouselBuilder provideCarouselBuilder(CarouselPushManager carouselPushManager) {
        return carouselPushManager;
    }

    @Provides
    @Singleton
    PersistenceAdapter providePersistenceAdapter(SQLitePersistenceAdapter sqLitePersistenceAdapter) {
        return sqLitePersistenceAdapter;
    }

    @Provides
    @Singleton
    EventSender provideRequestSender(RequestSender requestSender) {
        return requestSender;
    }

    @Provides
    @Singleton
    NetworkRequester provideNetworkManager(NetworkManager networkManager) {
        return networkManager;
    }

    @Provides
    @Singleton
    NetworkAdapter provideVolleyNetworkAdapter(VolleyNetworkAdapter volleyNetworkAdapter) {
        return volleyNetworkAdapter;
    }

    @Provides
    @Singleton
    InAppMessageProvider provideInAppMessageProvider(InAppMessageManager messageManager) {
        return messageManager;
    }

    /**
     * Obsalio itself receives network responses, so the listener and the Obsalio accessor yield
     * one object.
     */
    @Provides
    @Singleton
    NetworkManager.OnNetworkResponseListener provideNetworkResponseListener(Obsalio obsalio) {
        return obsalio;
    }

    @Provides
    @Singleton
    ImageFetcher providesImageFetcher(PushImageFetcher pushImageFetcher) {
        return pushImageFetcher;
    }

    @Provides
    @Singleton
    NotificationHelper providesNotificationHelper(ObsalioNotificationHelper helper) {
        return helper;
    }

    @Provides
    @Singleton
    ActionPerformer provideActionPerformer(ActionManager actionManager) {
        return actionManager;
    }
}
