/*
 * Builds a CartAdapter on demand by taking a Picasso from its provider and passing it to
 * CartModule.adapter. get repeats this on every call and caches nothing here. If the module method
 * returns null, get throws NullPointerException with a fixed message. create is a static shortcut
 * for the constructor.
 */
package com.fendetra.modacruzv3.pages.cart.ioc;

import com.fendetra.modacruzv3.pages.cart.CartAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_AdapterFactory implements Factory<CartAdapter> {
  private final CartModule module;

  private final Provider<Picasso> picassoProvider;

  public CartModule_AdapterFactory(CartModule module, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override public CartAdapter get() {
    return Preconditions.checkNotNull(
        module.adapter(picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartAdapter> create(CartModule module, Provider<Picasso> picassoProvider) {
    return new CartModule_AdapterFactory(module, picassoProvider);
  }
}
