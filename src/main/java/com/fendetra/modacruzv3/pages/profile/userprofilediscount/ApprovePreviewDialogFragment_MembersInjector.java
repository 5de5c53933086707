/*
 * Injects an ApprovePreviewDialogFragment with its ApproveViewModelFactory and a Scheduler, each
 * pulled from a Dagger provider when injectMembers runs. The two static setters assign the fields
 * directly, so they can also be called one at a time. They store whatever is passed, null
 * included.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.approveviewmodel.ApproveViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovePreviewDialogFragment_MembersInjector implements MembersInjector<ApprovePreviewDialogFragment> {
  private final Provider<ApproveViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ApprovePreviewDialogFragment_MembersInjector(
      Provider<ApproveViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ApprovePreviewDialogFragment> create(
      Provider<ApproveViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ApprovePreviewDialogFragment_MembersInjector(viewModelFactoryProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(ApprovePreviewDialogFragment instance) {
    // The view model factory is set before the scheduler. Both are read fresh from their providers
    // on each injectMembers call, so reinjecting the same fragment overwrites both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectViewModelFactory(ApprovePreviewDialogFragment instance,
      ApproveViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(ApprovePreviewDialogFragment instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
