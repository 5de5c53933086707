/*
 * Supplies the MyWardrobeViewModelFactory by resolving a Repository and a CompositeDisposable from
 * their providers and passing both to the module's myWardrobeViewModelFactory method. Nothing is
 * cached here. DaggerMyWardrobeComponent wraps this factory in DoubleCheck, so in that component
 * the repository and the disposable container are fetched once.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.ioc;

import com.fendetra.modacruzv3.pages.mywardrobe.model.MyWardrobeDataContract;
import com.fendetra.modacruzv3.pages.mywardrobe.viewmodel.MyWardrobeViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyWardrobeModule_MyWardrobeViewModelFactoryFactory implements Factory<MyWardrobeViewModelFactory> {
  private final MyWardrobeModule module;

  private final Provider<MyWardrobeDataContract.Repository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyWardrobeModule_MyWardrobeViewModelFactoryFactory(MyWardrobeModule module,
      Provider<MyWardrobeDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MyWardrobeViewModelFactory get() {
    // The repository is resolved before the CompositeDisposable. In DaggerMyWardrobeComponent both
    // providers are unscoped, so the repository receives the result of a separate
    // compositeDisposable request from the one passed to the view-model factory.
    return Preconditions.checkNotNull(
        module.myWardrobeViewModelFactory(repositoryProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyWardrobeViewModelFactory> create(MyWardrobeModule module,
      Provider<MyWardrobeDataContract.Repository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyWardrobeModule_MyWardrobeViewModelFactoryFactory(module, repositoryProvider, compositeDisposableProvider);
  }
}
