/*
 * Supplies a ProfileService by resolving Retrofit from its provider and passing it to the module's
 * userProfileWardropeService method on each get(). In DaggerMyWardrobeComponent the Retrofit comes
 * from CoreComponent through CoreComponentRetrofitProvider, and this factory is wrapped in
 * DoubleCheck, so the service is built once per component.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.ioc;

import com.fendetra.modacruzv3.data.request.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyWardrobeModule_UserProfileWardropeServiceFactory implements Factory<ProfileService> {
  private final MyWardrobeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyWardrobeModule_UserProfileWardropeServiceFactory(MyWardrobeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // A null service from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.userProfileWardropeService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileService> create(MyWardrobeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MyWardrobeModule_UserProfileWardropeServiceFactory(module, retrofitProvider);
  }
}
