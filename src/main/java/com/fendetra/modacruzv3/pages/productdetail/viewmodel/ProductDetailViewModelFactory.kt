package com.fendetra.modacruzv3.pages.productdetail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.cart.model.CartContract
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract
import com.fendetra.modacruzv3.pages.productdetail.model.ProductDetailDataContract
import io.reactivex.disposables.CompositeDisposable

/**
 * ProductDetailViewModelFactory class is used to create product detail viewModel instance
 *
 *
 */
class ProductDetailViewModelFactory
/**
 * ProductDetailViewModelFactory is taking product detail dataContract
 * and likers dataContract to create viewModel instance
 *  also using composite disposable for store disposable object
 *
 * @param repository            product detail data contract
 * @param likersRepository      likers data contract
 * @param cartRepo              added products stored in cartRepo
 * @param compositeDisposable   disposable objects disposes by compositeDisposable
 */
    (private val repository: ProductDetailDataContract.Repository,
     private val likersRepository: LikersDataContract.Repository,
     private val cartRepo: CartContract.Repository,

     private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {

    // The cast is unchecked because this factory ignores modelClass and always builds a
    // ProductDetailViewModel; asking it for any other ViewModel type fails with a
    // ClassCastException where the result is used.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every ViewModel it creates shares the same compositeDisposable passed in, so disposing
        // it from outside also ends the subscriptions of those ViewModels.
        return ProductDetailViewModel(repository, likersRepository, cartRepo, compositeDisposable) as T
    }
}
