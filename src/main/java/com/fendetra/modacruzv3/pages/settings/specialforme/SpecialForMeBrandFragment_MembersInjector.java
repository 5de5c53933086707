/*
 * Injects the Picasso image loader into a SpecialForMeBrandFragment. injectMembers takes one
 * instance from the provider and hands it to the static injectPicasso, which assigns the
 * fragment's package-visible field directly.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialForMeBrandFragment_MembersInjector implements MembersInjector<SpecialForMeBrandFragment> {
  private final Provider<Picasso> picassoProvider;

  public SpecialForMeBrandFragment_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SpecialForMeBrandFragment> create(
      Provider<Picasso> picassoProvider) {
    return new SpecialForMeBrandFragment_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(SpecialForMeBrandFragment instance) {
    // A later injection overwrites any Picasso the fragment already held.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(SpecialForMeBrandFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
