/*
 * Assigns the four dependencies of a ProfileSettingActivity (view model factory, scheduler, image
 * organizer adapter and Picasso) by writing straight into the activity's fields. An instance holds
 * one provider per dependency. On injectMembers it pulls one value from each provider and hands it
 * to the matching static inject method. The static methods can also be called on their own, as the
 * generated component does, so each field can be filled without building this injector.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.addproduct.adapters.ImageOrganizerAdapter;
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.viewmodel.ProfileSettingsViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSettingActivity_MembersInjector implements MembersInjector<ProfileSettingActivity> {
  private final Provider<ProfileSettingsViewModelFactory> viewModelFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ImageOrganizerAdapter> adapterProvider;

  private final Provider<Picasso> picassoProvider;

  public ProfileSettingActivity_MembersInjector(
      Provider<ProfileSettingsViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<ImageOrganizerAdapter> adapterProvider,
      Provider<Picasso> picassoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.adapterProvider = adapterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ProfileSettingActivity> create(
      Provider<ProfileSettingsViewModelFactory> viewModelFactoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<ImageOrganizerAdapter> adapterProvider,
      Provider<Picasso> picassoProvider) {
    return new ProfileSettingActivity_MembersInjector(viewModelFactoryProvider, schedulerProvider, adapterProvider, picassoProvider);
  }

  /**
   * Each call asks every provider again, so whether the activity gets a shared or a fresh object
   * depends on the provider passed in. The fields are set in this fixed order, and a provider that
   * throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(ProfileSettingActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectViewModelFactory(ProfileSettingActivity instance,
      ProfileSettingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScheduler(ProfileSettingActivity instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectAdapter(ProfileSettingActivity instance,
      ImageOrganizerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPicasso(ProfileSettingActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
