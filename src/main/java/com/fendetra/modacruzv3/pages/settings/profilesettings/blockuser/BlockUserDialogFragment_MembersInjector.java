/*
 * Fills the four injectable fields of a BlockUserDialogFragment: the view model factory, the
 * scheduler, the list adapter and the layout manager. A caller either makes an injector through
 * create and calls injectMembers, which asks each provider once per call, or uses the static
 * inject methods with values it already holds. The fields are assigned directly, so the fragment
 * must expose them to this package.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.viewmodel.BlockedUsersViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockUserDialogFragment_MembersInjector implements MembersInjector<BlockUserDialogFragment> {
  private final Provider<BlockedUsersViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<BlockUserListAdapter> blockUserListAdapterProvider;

  private final Provider<LinearLayoutManager> layoutmanagerProvider;

  /**
   * The providers are stored as given, without null checks. A null provider fails only when
   * injectMembers calls get() on it.
   */
  public BlockUserDialogFragment_MembersInjector(
      Provider<BlockedUsersViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<BlockUserListAdapter> blockUserListAdapterProvider,
      Provider<LinearLayoutManager> layoutmanagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.blockUserListAdapterProvider = blockUserListAdapterProvider;
    this.layoutmanagerProvider = layoutmanagerProvider;
  }

  public static MembersInjector<BlockUserDialogFragment> create(
      Provider<BlockedUsersViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<BlockUserListAdapter> blockUserListAdapterProvider,
      Provider<LinearLayoutManager> layoutmanagerProvider) {
    return new BlockUserDialogFragment_MembersInjector(viewModelFactoryProvider, schedulerProvider, blockUserListAdapterProvider, layoutmanagerProvider);
  }

  @Override
  public void injectMembers(BlockUserDialogFragment instance) {
    // Resolved in this order on every call. Whether a second injection gets new objects depends on
    // the providers passed in, since this class caches nothing.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectBlockUserListAdapter(instance, blockUserListAdapterProvider.get());
    injectLayoutmanager(instance, layoutmanagerProvider.get());
  }

  /**
   * The static setters store whatever they receive, null included. A component can use them to
   * fill one field without building a whole injector.
   */
  public static void injectViewModelFactory(BlockUserDialogFragment instance,
      BlockedUsersViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(BlockUserDialogFragment instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectBlockUserListAdapter(BlockUserDialogFragment instance,
      BlockUserListAdapter blockUserListAdapter) {
    instance.blockUserListAdapter = blockUserListAdapter;
  }

  public static void injectLayoutmanager(BlockUserDialogFragment instance,
      LinearLayoutManager layoutmanager) {
    instance.layoutmanager = layoutmanager;
  }
}
