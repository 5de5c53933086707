/*
 * Builds the party detail dependencies by hand, one PartyDetailFragment at a time. The Builder
 * requires a CoreComponent and creates a fresh PartyDetailModule if none is given; build copies
 * both into the component. Each injector call chains the module's methods, starting from the core
 * Retrofit and scheduler and ending at a view-model factory, with a null check at every step. It
 * then sets the fragment's factory and Picasso fields.
 */
package com.fendetra.modacruzv3.pages.partydetail.ioc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fendetra.modacruzv3.core.ioc.CoreComponent;
import com.fendetra.modacruzv3.pages.partydetail.PartyDetailFragment;
import com.fendetra.modacruzv3.pages.partydetail.PartyDetailFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPartyDetailComponent implements PartyDetailComponent {
  private CoreComponent coreComponent;

  private PartyDetailModule partyDetailModule;

  private DaggerPartyDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references once, so reassigning builder fields after build does not reach
   * this component.
   */
  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    this.partyDetailModule = builder.partyDetailModule;
  }

  @Override
  public void injector(final PartyDetailFragment fragment) {
    injectPartyDetailFragment(fragment);
  }

  @CanIgnoreReturnValue
  private PartyDetailFragment injectPartyDetailFragment(PartyDetailFragment instance) {
    // Nothing is cached here. Each injection calls generalService, remoteData, partyDetailRepo and
    // partyDetailViewModelFactory again, and calls compositeDisposable twice: once for the
    // repository and once for the factory. Whether those two are the same object is up to the
    // module. A null from any step throws NullPointerException with the message shown.
    PartyDetailFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(partyDetailModule.partyDetailViewModelFactory(Preconditions.checkNotNull(partyDetailModule.partyDetailRepo(Preconditions.checkNotNull(partyDetailModule.remoteData(Preconditions.checkNotNull(partyDetailModule.generalService(Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(coreComponent.scheduler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(partyDetailModule.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(partyDetailModule.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method"));
    PartyDetailFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(coreComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PartyDetailModule partyDetailModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public PartyDetailComponent build() {
      // A missing module can be replaced by a default one, but a missing CoreComponent cannot, so
      // build fails with IllegalStateException naming that type.
      if (partyDetailModule == null) {
        this.partyDetailModule = new PartyDetailModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPartyDetailComponent(this);
    }

    public Builder partyDetailModule(PartyDetailModule partyDetailModule) {
      this.partyDetailModule = Preconditions.checkNotNull(partyDetailModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
