/*
 * Writes eleven dependencies into a ProductDetailActivity: a view model factory, Picasso, a
 * scheduler, an image pager adapter, three list layout managers, and adapters for comments,
 * similar products, other products and likers. An instance built through create holds one provider
 * per field, and injectMembers pulls each value once and passes it to a static setter. The static
 * setters are public so a component can fill fields from its own sources without building this
 * object, which is what DaggerProductDetailComponent does.
 */
package com.fendetra.modacruzv3.pages.productdetail;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendetra.modacruzv3.core.networking.Scheduler;
import com.fendetra.modacruzv3.pages.comments.CommentListAdapter;
import com.fendetra.modacruzv3.pages.productdetail.adapter.ProductListAdapterCopy;
import com.fendetra.modacruzv3.pages.productdetail.viewmodel.ProductDetailViewModelFactory;
import com.fendetra.modacruzv3.pages.productlist.SimilarProductListAdapter;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<ProductDetailViewModelFactory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ImagePagerAdapter> imageAdapterProvider;

  /**
   * The three LinearLayoutManager providers share one type, so only their position tells them
   * apart: passing them to create in another order still compiles but puts, for example, the
   * similar-products manager into layoutManager.
   */
  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<LinearLayoutManager> similarLayoutManagerProvider;

  private final Provider<LinearLayoutManager> otherLayoutManagerProvider;

  private final Provider<CommentListAdapter> commentListAdapterProvider;

  private final Provider<SimilarProductListAdapter> similarProductListAdapterProvider;

  private final Provider<ProductListAdapterCopy> otherProductsAdapterProvider;

  /**
   * Supplies the adapter for the likers row; like the other ten providers it is stored here and
   * first called in injectMembers.
   */
  private final Provider<LikerCircleAdapter> likerCircleAdapterProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<ProductDetailViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ImagePagerAdapter> imageAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<LinearLayoutManager> similarLayoutManagerProvider,
      Provider<LinearLayoutManager> otherLayoutManagerProvider,
      Provider<CommentListAdapter> commentListAdapterProvider,
      Provider<SimilarProductListAdapter> similarProductListAdapterProvider,
      Provider<ProductListAdapterCopy> otherProductsAdapterProvider,
      Provider<LikerCircleAdapter> likerCircleAdapterProvider) {
    // Only stores the eleven providers; no value is fetched and no null check is made on the
    // providers themselves.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.schedulerProvider = schedulerProvider;
    this.imageAdapterProvider = imageAdapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.similarLayoutManagerProvider = similarLayoutManagerProvider;
    this.otherLayoutManagerProvider = otherLayoutManagerProvider;
    this.commentListAdapterProvider = commentListAdapterProvider;
    this.similarProductListAdapterProvider = similarProductListAdapterProvider;
    this.otherProductsAdapterProvider = otherProductsAdapterProvider;
    this.likerCircleAdapterProvider = likerCircleAdapterProvider;
  }

  /**
   * Parameters follow the constructor order exactly; because three of them have the same type,
   * callers must keep that order by hand.
   */
  public static MembersInjector<ProductDetailActivity> create(
      Provider<ProductDetailViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ImagePagerAdapter> imageAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<LinearLayoutManager> similarLayoutManagerProvider,
      Provider<LinearLayoutManager> otherLayoutManagerProvider,
      Provider<CommentListAdapter> commentListAdapterProvider,
      Provider<SimilarProductListAdapter> similarProductListAdapterProvider,
      Provider<ProductListAdapterCopy> otherProductsAdapterProvider,
      Provider<LikerCircleAdapter> likerCircleAdapterProvider) {
    return new ProductDetailActivity_MembersInjector(
        viewModelFactoryProvider,
        picassoProvider,
        schedulerProvider,
        imageAdapterProvider,
        layoutManagerProvider,
        similarLayoutManagerProvider,
        otherLayoutManagerProvider,
        commentListAdapterProvider,
        similarProductListAdapterProvider,
        otherProductsAdapterProvider,
        likerCircleAdapterProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // Calls get() once for each of the eleven providers in field order; a provider that throws
    // leaves earlier fields set and later fields at their previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectImageAdapter(instance, imageAdapterProvider.get());
    // Three separate get() calls fill three separate LinearLayoutManager fields, so one manager
    // object is not attached to two lists unless a provider hands back the same object twice.
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectSimilarLayoutManager(instance, similarLayoutManagerProvider.get());
    injectOtherLayoutManager(instance, otherLayoutManagerProvider.get());
    injectCommentListAdapter(instance, commentListAdapterProvider.get());
    injectSimilarProductListAdapter(instance, similarProductListAdapterProvider.get());
    injectOtherProductsAdapter(instance, otherProductsAdapterProvider.get());
    injectLikerCircleAdapter(instance, likerCircleAdapterProvider.get());
  }

  public static void injectViewModelFactory(
      ProductDetailActivity instance, ProductDetailViewModelFactory viewModelFactory) {
    // Assigns the field directly, so the activity's field must be accessible from this package; a
    // null value is written as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(ProductDetailActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectScheduler(ProductDetailActivity instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectImageAdapter(ProductDetailActivity instance,
      ImagePagerAdapter imageAdapter) {
    // Sets the adapter used for the image pager; the component fills this from the module on each
    // injection, not from a cached provider.
    instance.imageAdapter = imageAdapter;
  }

  public static void injectLayoutManager(ProductDetailActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectSimilarLayoutManager(ProductDetailActivity instance,
      LinearLayoutManager similarLayoutManager) {
    // Fills the manager for the similar-products list, which is kept apart from the other two
    // managers by setter name only.
    instance.similarLayoutManager = similarLayoutManager;
  }

  public static void injectOtherLayoutManager(ProductDetailActivity instance,
      LinearLayoutManager otherLayoutManager) {
    instance.otherLayoutManager = otherLayoutManager;
  }

  public static void injectCommentListAdapter(ProductDetailActivity instance,
      CommentListAdapter commentListAdapter) {
    // The comment adapter lands in its own field, next to the two product list adapters that
    // follow.
    instance.commentListAdapter = commentListAdapter;
  }

  public static void injectSimilarProductListAdapter(ProductDetailActivity instance,
      SimilarProductListAdapter similarProductListAdapter) {
    instance.similarProductListAdapter = similarProductListAdapter;
  }

  public static void injectOtherProductsAdapter(ProductDetailActivity instance,
      ProductListAdapterCopy otherProductsAdapter) {
    // Stores the ProductListAdapterCopy used for the other-products list.
    instance.otherProductsAdapter = otherProductsAdapter;
  }

  public static void injectLikerCircleAdapter(ProductDetailActivity instance,
      LikerCircleAdapter likerCircleAdapter) {
    // Last setter called by injectMembers, so it is the first field left unset if an earlier
    // provider fails.
    instance.likerCircleAdapter = likerCircleAdapter;
  }
}
