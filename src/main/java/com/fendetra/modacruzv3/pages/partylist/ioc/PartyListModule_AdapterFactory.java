/*
 * Builds the party list adapter on demand: get() pulls a Picasso and a party list repository from
 * their providers and hands both to the module's adapter method, rejecting a null result. Nothing
 * is cached here, so every get() call repeats the provider lookups and the module call.
 */
package com.fendetra.modacruzv3.pages.partylist.ioc;

import com.fendetra.modacruzv3.pages.partylist.PartyListAdapter;
import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartyListModule_AdapterFactory implements Factory<PartyListAdapter> {
  private final PartyListModule module;

  private final Provider<Picasso> picassoProvider;

  private final Provider<PartyListDataContract.Repository> repositoryProvider;

  public PartyListModule_AdapterFactory(PartyListModule module,
      Provider<Picasso> picassoProvider,
      Provider<PartyListDataContract.Repository> repositoryProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the Picasso provider is asked before the
   * repository provider; a null from adapter throws NullPointerException carrying the message
   * below.
   */
  @Override
  public PartyListAdapter get() {
    return Preconditions.checkNotNull(
        module.adapter(picassoProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartyListAdapter> create(PartyListModule module,
      Provider<Picasso> picassoProvider,
      Provider<PartyListDataContract.Repository> repositoryProvider) {
    return new PartyListModule_AdapterFactory(module, picassoProvider, repositoryProvider);
  }
}
