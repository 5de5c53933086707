/*
 * Supplies the wardrobe Remote data contract by resolving a ProfileService and a UserService from
 * their providers and passing both to the module's remoteData method on each get().
 * DaggerMyWardrobeComponent gives it two DoubleCheck-cached services built from Retrofit fetched
 * through the core component, and it caches this factory too, so one Remote instance serves that
 * component.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;
import com.fendetra.modacruzv3.data.request.UserService;
import com.fendetra.modacruzv3.pages.mywardrobe.model.MyWardrobeDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyWardrobeModule_RemoteDataFactory implements Factory<MyWardrobeDataContract.Remote> {
  private final MyWardrobeModule module;

  private final Provider<ProfileService> myWardrobeServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public MyWardrobeModule_RemoteDataFactory(
      MyWardrobeModule module,
      Provider<ProfileService> myWardrobeServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.myWardrobeServiceProvider = myWardrobeServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public MyWardrobeDataContract.Remote get() {
    // The ProfileService is resolved and passed first, the UserService second. A null Remote from
    // the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.remoteData(myWardrobeServiceProvider.get(), userServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyWardrobeDataContract.Remote> create(
      MyWardrobeModule module,
      Provider<ProfileService> myWardrobeServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new MyWardrobeModule_RemoteDataFactory(module, myWardrobeServiceProvider, userServiceProvider);
  }
}
