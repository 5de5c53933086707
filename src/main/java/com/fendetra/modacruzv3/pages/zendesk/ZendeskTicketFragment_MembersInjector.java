/*
 * Injects a ZendeskViewModelFactory into the viewModelFactory field of ZendeskTicketFragment.
 * injectMembers fetches a value from its provider and passes it to the static
 * injectViewModelFactory. DaggerZendeskComponent does not create an instance of this class and
 * calls the static method itself with its cached factory.
 */
package com.fendetra.modacruzv3.pages.zendesk;

import com.fendetra.modacruzv3.pages.zendesk.viewmodel.ZendeskViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZendeskTicketFragment_MembersInjector implements MembersInjector<ZendeskTicketFragment> {
  private final Provider<ZendeskViewModelFactory> viewModelFactoryProvider;

  public ZendeskTicketFragment_MembersInjector(
      Provider<ZendeskViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ZendeskTicketFragment> create(
      Provider<ZendeskViewModelFactory> viewModelFactoryProvider) {
    return new ZendeskTicketFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ZendeskTicketFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ZendeskTicketFragment instance,
      ZendeskViewModelFactory viewModelFactory) {
    // The field is assigned directly, so it cannot be private in the fragment, and a null argument
    // is stored unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
