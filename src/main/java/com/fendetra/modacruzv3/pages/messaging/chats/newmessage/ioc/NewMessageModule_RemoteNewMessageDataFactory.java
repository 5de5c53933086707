/*
 * Supplies the remote data source of the new-message model. It gathers six request services
 * (messaging, profile, product, basket, offer and user) from their providers and passes them to
 * the module's remoteNewMessageData method. The class only forwards: it stores the module and the
 * six providers, reads each provider on every get(), and rejects a null result. Any caching or
 * sharing of the services is decided by the providers it is given.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc;

import com.fendetra.modacruzv3.data.request.BasketService;
import com.fendetra.modacruzv3.data.request.IMessagingService;
import com.fendetra.modacruzv3.data.request.OfferService;
import com.fendetra.modacruzv3.data.request.ProductService;
import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model.NewMessageDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMessageModule_RemoteNewMessageDataFactory implements Factory<NewMessageDataContract.Remote> {
  private final NewMessageModule module;

  private final Provider<IMessagingService> messagingServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<BasketService> basketServiceProvider;

  private final Provider<OfferService> offerServiceProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * The parameter order must match the create method and the argument order in get(). The six
   * providers are all different types, so a swap would not compile silently.
   */
  public NewMessageModule_RemoteNewMessageDataFactory(NewMessageModule module,
      Provider<IMessagingService> messagingServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<BasketService> basketServiceProvider,
      Provider<OfferService> offerServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.messagingServiceProvider = messagingServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.basketServiceProvider = basketServiceProvider;
    this.offerServiceProvider = offerServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public NewMessageDataContract.Remote get() {
    // Providers are read in declaration order, from messaging to user. The first one that throws
    // stops the rest and skips the module call, and a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.remoteNewMessageData(messagingServiceProvider.get(), profileServiceProvider.get(), productServiceProvider.get(), basketServiceProvider.get(), offerServiceProvider.get(), userServiceProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static entry point that the component uses. It builds a new instance each call and
   * performs no checks on the providers.
   */
  public static Factory<NewMessageDataContract.Remote> create(NewMessageModule module,
      Provider<IMessagingService> messagingServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<BasketService> basketServiceProvider,
      Provider<OfferService> offerServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new NewMessageModule_RemoteNewMessageDataFactory(module, messagingServiceProvider, profileServiceProvider, productServiceProvider, basketServiceProvider, offerServiceProvider, userServiceProvider);
  }
}
