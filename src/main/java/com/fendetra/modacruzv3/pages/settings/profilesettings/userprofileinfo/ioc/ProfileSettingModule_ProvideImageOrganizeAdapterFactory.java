/*
 * Builds the ImageOrganizerAdapter for the profile settings screen from a Context, a Picasso
 * instance and a Scheduler, using the module's provideImageOrganizeAdapter method. Each get
 * resolves the three providers in that order and calls the module again, so repeated requests
 * reuse one adapter only because the component wraps this factory in DoubleCheck.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc;

import android.content.Context;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.addproduct.adapters.ImageOrganizerAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileSettingModule_ProvideImageOrganizeAdapterFactory implements Factory<ImageOrganizerAdapter> {
  private final ProfileSettingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ProfileSettingModule_ProvideImageOrganizeAdapterFactory(ProfileSettingModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ImageOrganizerAdapter get() {
    // In the component all three providers read from the core component on each call. A null
    // context, Picasso or scheduler therefore fails before the module runs, and a null adapter
    // fails after it.
    return Preconditions.checkNotNull(module.provideImageOrganizeAdapter(contextProvider.get(), picassoProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageOrganizerAdapter> create(ProfileSettingModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProfileSettingModule_ProvideImageOrganizeAdapterFactory(module, contextProvider, picassoProvider, schedulerProvider);
  }
}
