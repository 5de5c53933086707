/*
 * Supplies the ProductDetailViewModelFactory, the point where the product-detail, likers and cart
 * repositories meet. get() asks its providers for those three repositories plus a
 * CompositeDisposable and passes them to the module's productDetailViewModelFactory method. If
 * these providers are the repository factories alongside this one, one get() here also sets off
 * their get() methods, which reach down through the sources, scheduler and services below them.
 */
package com.fendetra.modacruzv3.pages.productdetail.ioc;

import com.fendetra.modacruzv3.pages.cart.model.CartContract;
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract;
import com.fendetra.modacruzv3.pages.productdetail.model.ProductDetailDataContract;
import com.fendetra.modacruzv3.pages.productdetail.viewmodel.ProductDetailViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProductDetailModule_ProductDetailViewModelFactoryFactory
    implements Factory<ProductDetailViewModelFactory> {
  private final ProductDetailModule module;

  private final Provider<ProductDetailDataContract.Repository> repositoryProvider;

  private final Provider<LikersDataContract.Repository> likersRepositoryProvider;

  private final Provider<CartContract.Repository> cartRepoProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The constructor only stores references, so a null provider is not detected until get()
   * dereferences it.
   */
  public ProductDetailModule_ProductDetailViewModelFactoryFactory(
      ProductDetailModule module,
      Provider<ProductDetailDataContract.Repository> repositoryProvider,
      Provider<LikersDataContract.Repository> likersRepositoryProvider,
      Provider<CartContract.Repository> cartRepoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.likersRepositoryProvider = likersRepositoryProvider;
    this.cartRepoProvider = cartRepoProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProductDetailViewModelFactory get() {
    // Providers are read in argument order: product-detail repository, likers repository, cart
    // repository, then the disposable. A null view-model factory throws NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.productDetailViewModelFactory(
            repositoryProvider.get(),
            likersRepositoryProvider.get(),
            cartRepoProvider.get(),
            compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDetailViewModelFactory> create(
      ProductDetailModule module,
      Provider<ProductDetailDataContract.Repository> repositoryProvider,
      Provider<LikersDataContract.Repository> likersRepositoryProvider,
      Provider<CartContract.Repository> cartRepoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProductDetailModule_ProductDetailViewModelFactoryFactory(
        module,
        repositoryProvider,
        likersRepositoryProvider,
        cartRepoProvider,
        compositeDisposableProvider);
  }
}
