/*
 * Keeps one lazily built Dagger component per screen, dialog or feature area in a single
 * process-wide object, so that a screen and the pieces it injects share one object graph until
 * that component is dropped. Each getter checks its own nullable field, and only when the field is
 * null does it build a component through the Dagger-generated builder. It always passes
 * CoreApp.coreComponent as the parent dependency, and for some screens it also passes a module
 * built from the caller's Activity or dialog, or a module the caller has already made. The built
 * component is stored and then returned by this call and by every later call. A matching destroy
 * method, where one exists, sets the field back to null. Because the cached instance wins,
 * arguments passed after the first build have no effect until the field is cleared.
 */
package com.fendetra.modacruzv3

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.pages.addproduct.AddProductActivity
import com.fendetra.modacruzv3.pages.addproduct.ioc.AddProductComponent
import com.fendetra.modacruzv3.pages.addproduct.ioc.AddProductModule
import com.fendetra.modacruzv3.pages.addproduct.ioc.DaggerAddProductComponent
import com.fendetra.modacruzv3.pages.brandlist.ioc.BrandListComponent
import com.fendetra.modacruzv3.pages.brandlist.ioc.BrandListModule
import com.fendetra.modacruzv3.pages.brandlist.ioc.DaggerBrandListComponent
import com.fendetra.modacruzv3.pages.cart.ioc.CartComponent
import com.fendetra.modacruzv3.pages.cart.ioc.CartModule
import com.fendetra.modacruzv3.pages.cart.ioc.DaggerCartComponent
import com.fendetra.modacruzv3.pages.categorylist.ioc.CategoryListComponent
import com.fendetra.modacruzv3.pages.categorylist.ioc.CategoryListModule
import com.fendetra.modacruzv3.pages.categorylist.ioc.DaggerCategoryListComponent
import com.fendetra.modacruzv3.pages.categorytablist.ioc.CategoryTabListComponent
import com.fendetra.modacruzv3.pages.categorytablist.ioc.CategoryTabListModule
import com.fendetra.modacruzv3.pages.categorytablist.ioc.DaggerCategoryTabListComponent
import com.fendetra.modacruzv3.pages.colorlist.ioc.ColorListComponent
import com.fendetra.modacruzv3.pages.colorlist.ioc.DaggerColorListComponent
import com.fendetra.modacruzv3.pages.comments.ioc.CommentsComponent
import com.fendetra.modacruzv3.pages.comments.ioc.DaggerCommentsComponent
import com.fendetra.modacruzv3.pages.discover.ioc.DaggerDiscoverComponent
import com.fendetra.modacruzv3.pages.discover.ioc.DiscoverComponent
import com.fendetra.modacruzv3.pages.discover.ioc.DiscoverModule
import com.fendetra.modacruzv3.pages.famouswardrope.ioc.DaggerFamousWardropeListComponent
import com.fendetra.modacruzv3.pages.famouswardrope.ioc.FamousWardropeListComponent
import com.fendetra.modacruzv3.pages.filter.ioc.DaggerFilterComponent
import com.fendetra.modacruzv3.pages.filter.ioc.FilterComponent
import com.fendetra.modacruzv3.pages.filterbrandlist.ioc.DaggerFilterBrandListComponent
import com.fendetra.modacruzv3.pages.filterbrandlist.ioc.FilterBrandListComponent
import com.fendetra.modacruzv3.pages.filtercategorylist.ioc.DaggerFilterCategoryListComponent
import com.fendetra.modacruzv3.pages.filtercategorylist.ioc.FilterCategoryListComponent
import com.fendetra.modacruzv3.pages.filtercategorylist.ioc.FilterCategoryListModule
import com.fendetra.modacruzv3.pages.filtercolorlist.ioc.DaggerFilterColorListComponent
import com.fendetra.modacruzv3.pages.filtercolorlist.ioc.FilterColorListComponent
import com.fendetra.modacruzv3.pages.filterpricelist.ioc.DaggerFilterPriceListComponent
import com.fendetra.modacruzv3.pages.filterpricelist.ioc.FilterPriceListComponent
import com.fendetra.modacruzv3.pages.filterspecialselection.ioc.DaggerFilterSpecialSelectionComponent
import com.fendetra.modacruzv3.pages.filterspecialselection.ioc.FilterSpecialSelectionComponent
import com.fendetra.modacruzv3.pages.home.ioc.DaggerHomeComponent
import com.fendetra.modacruzv3.pages.home.ioc.HomeComponent
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.homepage.ioc.DaggerHomePageComponent
import com.fendetra.modacruzv3.pages.homepage.ioc.HomePageComponent
import com.fendetra.modacruzv3.pages.likers.ioc.DaggerLikersComponent
import com.fendetra.modacruzv3.pages.likers.ioc.LikersComponent
import com.fendetra.modacruzv3.pages.messaging.activity.ioc.ActivityComponent
import com.fendetra.modacruzv3.pages.messaging.activity.ioc.ActivityModule
import com.fendetra.modacruzv3.pages.messaging.activity.ioc.DaggerActivityComponent
import com.fendetra.modacruzv3.pages.messaging.bid.ioc.BidComponent
import com.fendetra.modacruzv3.pages.messaging.bid.ioc.BidModule
import com.fendetra.modacruzv3.pages.messaging.bid.ioc.DaggerBidComponent
import com.fendetra.modacruzv3.pages.messaging.chats.ioc.ChatComponent
import com.fendetra.modacruzv3.pages.messaging.chats.ioc.DaggerChatComponent
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc.DaggerMakeBidComponent
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc.MakeBidComponent
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc.MakeBidModule
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc.DaggerNewMessageComponent
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc.NewMessageComponent
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc.DaggerSearchUserComponent
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc.SearchUserComponent
import com.fendetra.modacruzv3.pages.messaging.comments.ioc.CommentsModule
import com.fendetra.modacruzv3.pages.messaging.comments.ioc.DaggerMessagingCommentsComponent
import com.fendetra.modacruzv3.pages.messaging.comments.ioc.MessagingCommentsComponent
import com.fendetra.modacruzv3.pages.messaging.ioc.DaggerMessagingComponent
import com.fendetra.modacruzv3.pages.messaging.ioc.MessagingComponent
import com.fendetra.modacruzv3.pages.messaging.ioc.MessagingModule
import com.fendetra.modacruzv3.pages.messaging.notifications.ioc.DaggerNotificationsComponent
import com.fendetra.modacruzv3.pages.messaging.notifications.ioc.NotificationsComponent
import com.fendetra.modacruzv3.pages.messaging.notifications.ioc.NotificationsModule
import com.fendetra.modacruzv3.pages.mywardrobe.ioc.DaggerMyWardrobeComponent
import com.fendetra.modacruzv3.pages.mywardrobe.ioc.MyWardrobeComponent
import com.fendetra.modacruzv3.pages.newdiscover.categories.ioc.DaggerDiscoverCategoriesComponent
import com.fendetra.modacruzv3.pages.newdiscover.categories.ioc.DiscoverCategoriesComponent
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc.DaggerDiscoverWardrobeComponent
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc.DiscoverWardrobeComponent
import com.fendetra.modacruzv3.pages.news.ioc.DaggerNewsComponent
import com.fendetra.modacruzv3.pages.news.ioc.NewsComponent
import com.fendetra.modacruzv3.pages.news.ioc.NewsModule
import com.fendetra.modacruzv3.pages.partydetail.ioc.DaggerPartyDetailComponent
import com.fendetra.modacruzv3.pages.partydetail.ioc.PartyDetailComponent
import com.fendetra.modacruzv3.pages.partylist.ioc.DaggerPartyListComponent
import com.fendetra.modacruzv3.pages.partylist.ioc.PartyListComponent
import com.fendetra.modacruzv3.pages.phonevalidate.ioc.DaggerPhoneValidateComponent
import com.fendetra.modacruzv3.pages.phonevalidate.ioc.PhoneValidateComponent
import com.fendetra.modacruzv3.pages.productdetail.ioc.DaggerProductDetailComponent
import com.fendetra.modacruzv3.pages.productdetail.ioc.ProductDetailComponent
import com.fendetra.modacruzv3.pages.productdetail.ioc.ProductDetailModule
import com.fendetra.modacruzv3.pages.productlist.ioc.DaggerProductListComponent
import com.fendetra.modacruzv3.pages.productlist.ioc.ProductListComponent
import com.fendetra.modacruzv3.pages.productlist.ioc.ProductListModule
import com.fendetra.modacruzv3.pages.profile.ioc.DaggerProfileComponent
import com.fendetra.modacruzv3.pages.profile.ioc.ProfileComponent
import com.fendetra.modacruzv3.pages.profile.ioc.ProfileModule
import com.fendetra.modacruzv3.pages.profile.userprofile.ioc.DaggerUserAccountComponent
import com.fendetra.modacruzv3.pages.profile.userprofile.ioc.UserAccountComponent
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc.DaggerUserProfileCommentComponent
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc.UserProfileCommentComponent
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc.UserProfileCommentModule
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc.DaggerDiscountComponent
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc.DiscountComponent
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc.DiscountModule
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc.DaggerUserProfileWardropeComponent
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc.UserProfileWardropeComponent
import com.fendetra.modacruzv3.pages.profileuserlist.ioc.DaggerUserListComponent
import com.fendetra.modacruzv3.pages.profileuserlist.ioc.UserListComponent
import com.fendetra.modacruzv3.pages.register.ioc.DaggerRegisterComponent
import com.fendetra.modacruzv3.pages.register.ioc.RegisterComponent
import com.fendetra.modacruzv3.pages.registerwithfb.ioc.DaggerRegisterWithFBComponent
import com.fendetra.modacruzv3.pages.registerwithfb.ioc.RegisterWithFBComponent
import com.fendetra.modacruzv3.pages.registerwithhi.ioc.DaggerRegisterWithHiComponent
import com.fendetra.modacruzv3.pages.registerwithhi.ioc.RegisterWithHiComponent
import com.fendetra.modacruzv3.pages.returnproduct.ioc.DaggerReturnProductComponent
import com.fendetra.modacruzv3.pages.returnproduct.ioc.ReturnProductComponent
import com.fendetra.modacruzv3.pages.search.persons.ioc.DaggerPersonComponent
import com.fendetra.modacruzv3.pages.search.persons.ioc.PersonComponent
import com.fendetra.modacruzv3.pages.search.products.ioc.DaggerSearchProductsComponent
import com.fendetra.modacruzv3.pages.search.products.ioc.SearchModule
import com.fendetra.modacruzv3.pages.search.products.ioc.SearchProductsComponent
import com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc.DaggerMoneyTransactionComponent
import com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc.MoneyTransactionComponent
import com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc.MoneyTransactionModule
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc.DaggerMoneyTransactionPagerComponent
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc.MoneyTransactionPagerComponent
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc.MoneyTransactionPagerModule
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc.BuyOrderComponent
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc.BuyOrderModule
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc.DaggerBuyOrderComponent
import com.fendetra.modacruzv3.pages.settings.orders.ioc.DaggerOrderPagerComponent
import com.fendetra.modacruzv3.pages.settings.orders.ioc.OrderPagerComponent
import com.fendetra.modacruzv3.pages.settings.orders.ioc.OrderPagerModule
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc.DaggerOrderDetailPagerComponent
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc.OrderDetailPagerComponent
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc.OrderDetailPagerModule
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc.DaggerProductInfoOrderDetailPagerComponent
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc.ProductInfoOrderDetailPagerComponent
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc.ProductInfoOrderDetailPagerModule
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc.DaggerSellOrderComponent
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc.SellOrderComponent
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc.SellOrderModule
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc.DaggerUpdateCargoComponent
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc.UpdateCargoComponent
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc.UpdateCargoModule
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc.AddressComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc.DaggerAddressComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc.BlockedUsersComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc.BlockedUsersSettingModule
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc.DaggerBlockedUsersComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc.ChangePasswordComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc.ChangePasswordModule
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc.DaggerChangePasswordComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc.DaggerInvoiceComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc.InvoiceComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc.DaggerNotificationSettingComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc.NotificationSettingComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc.NotificationSettingModule
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc.DaggerProfileSettingComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc.ProfileSettingComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc.ProfileSettingModule
import com.fendetra.modacruzv3.pages.settings.specialforme.ioc.DaggerSpecialForMeComponent
import com.fendetra.modacruzv3.pages.settings.specialforme.ioc.SpecialForMeComponent
import com.fendetra.modacruzv3.pages.signin.ioc.DaggerSignInComponent
import com.fendetra.modacruzv3.pages.signin.ioc.SignInComponent
import com.fendetra.modacruzv3.pages.social.create.ioc.CreatePostComponent
import com.fendetra.modacruzv3.pages.social.create.ioc.DaggerCreatePostComponent
import com.fendetra.modacruzv3.pages.social.main.ioc.DaggerSocialMainComponent
import com.fendetra.modacruzv3.pages.social.main.ioc.SocialMainComponent
import com.fendetra.modacruzv3.pages.social.postdetail.ioc.DaggerSocialPostDetailComponent
import com.fendetra.modacruzv3.pages.social.postdetail.ioc.SocialPostDetailComponent
import com.fendetra.modacruzv3.pages.social.wardrobe.ioc.DaggerSocialWardrobeComponent
import com.fendetra.modacruzv3.pages.social.wardrobe.ioc.SocialWardrobeComponent
import com.fendetra.modacruzv3.pages.splash.ioc.DaggerSplashComponent
import com.fendetra.modacruzv3.pages.splash.ioc.SplashComponent
import com.fendetra.modacruzv3.pages.subcategorytablist.ioc.DaggerSubCategoryListComponent
import com.fendetra.modacruzv3.pages.subcategorytablist.ioc.SubCategoryListComponent
import com.fendetra.modacruzv3.pages.updatepricedialog.ioc.DaggerUpdatePriceComponent
import com.fendetra.modacruzv3.pages.updatepricedialog.ioc.UpdatePriceComponent
import com.fendetra.modacruzv3.pages.zendesk.ioc.DaggerZendeskComponent
import com.fendetra.modacruzv3.pages.zendesk.ioc.ZendeskComponent
import com.fendetra.modacruzv3.pages.zendesk.ioc.ZendeskModule

import javax.inject.Singleton

/**
 * Kotlin's object declaration already makes this a single instance for the whole process. Its
 * fields therefore outlive any one Activity. A component built for one Activity instance is still
 * returned after that Activity is recreated, for example on rotation, until the matching destroy
 * method clears the field.
 */
@Singleton
object ComponentManager {

    /**
     * Cache for bidComponent(activity). A null value means the component has not been built yet or
     * was cleared by destroyBidComponent(), and the next getter call then builds a fresh one.
     */
    private var bidComponent: BidComponent? = null
    /**
     * Cache for the component built around a MakeBidDialog. It stays set after the dialog closes
     * until destroyMakeBidComponent() runs.
     */
    private var makeBidComponent: MakeBidComponent? = null
    /**
     * Component for the comments page package. It is kept apart from messagingCommentsComponent,
     * so clearing one leaves the other cached.
     */
    private var commentsComponent: CommentsComponent? = null
    /**
     * Component for the messaging comments package, built with CommentsModule. It is independent
     * of commentsComponent above, even though the two names are similar.
     */
    private var messagingCommentsComponent: MessagingCommentsComponent? = null
    /**
     * Cache for the filter colour list. It is separate from colorListComponent, so the two screens
     * never share a graph.
     */
    private var filterColorListComponent: FilterColorListComponent? = null
    private var partyListComponent: PartyListComponent? = null
    private var likersComponent: LikersComponent? = null
    /**
     * Party detail has its own cache, apart from partyListComponent, so the list and the detail
     * screen can be built and cleared independently.
     */
    private var partyDetailComponent: PartyDetailComponent? = null
    private var userListComponent: UserListComponent? = null
    /**
     * Cache filled only by addProductComponent(activity), which takes an AddProductActivity rather
     * than any Activity.
     */
    private var addProductComponent: AddProductComponent? = null
    private var productListComponent: ProductListComponent? = null
    private var categoryTabListComponent: CategoryTabListComponent? = null
    /**
     * Holds a SubCategoryListComponent, even though the field and its getter use the name
     * subCategoryTabList.
     */
    private var subCategoryTabListComponent: SubCategoryListComponent? = null
    /**
     * Holds the BrandListComponent returned by brandComponent(activity) and cleared by
     * destroyBrandComponent().
     */
    private var brandComponent: BrandListComponent? = null
    private var productDetailComponent: ProductDetailComponent? = null
    /**
     * Filled by discoverWardrobeComponent() and cleared by destroyDiscoverWardrobeComponent().
     */
    private var discoverWardrobeComponent: DiscoverWardrobeComponent? = null
    /**
     * Written only by discoverCategoriesComponent(). No method sets it back to null, so once built
     * it lasts as long as this object.
     */
    private var discoverCategoriesComponent: DiscoverCategoriesComponent? = null
    /**
     * Written only by myWardrobeComponent(). No method sets it back to null, so once built it
     * lasts as long as this object.
     */
    private var myWardrobeComponent: MyWardrobeComponent? = null
    private var splashComponent: SplashComponent? = null
    /**
     * Holds the messaging activity package's ActivityComponent. The name does not refer to
     * Android's Activity class.
     */
    private var activityComponent: ActivityComponent? = null
    private var newsComponent: NewsComponent? = null
    private var signInComponent: SignInComponent? = null
    private var zendeskComponent: ZendeskComponent? = null
    private var phoneValidateComponent: PhoneValidateComponent? = null

     /**
      * Cache used by userProfileWardropeComponent() and destroyUserProfileWardropeComponent(). The
      * spelling of the field name must match in both methods.
      */
     private var userProfileWardropeCompponent: UserProfileWardropeComponent? = null
    /**
     * Cache behind moneyTransactionComponent(module). It is separate from
     * moneyTransactionPagerComponent, which has its own module and getter.
     */
    private var moneyTrancsactionComponent: MoneyTransactionComponent? = null
    /**
     * Holds the ProfileSettingComponent for profileSettingComponent(module). It is cleared by
     * destroyprofileSettingComponent().
     */
    private var profileSettingsComponent: ProfileSettingComponent? = null
    /**
     * Holds an AddressComponent for changeAdressComponent(). It is cleared by
     * destroyChangeAdressComponent().
     */
    private var changeAdressComponent: AddressComponent? = null
    private var notificationSettingComponent: NotificationSettingComponent? = null
    private var blockedUsersComponent: BlockedUsersComponent? = null
    private var invoiceComponent:InvoiceComponent?=null
    /**
     * Holds the OrderPagerComponent built by orderComponent(module). The buy-order and sell-order
     * components below are cached separately.
     */
    private var orderComponent:OrderPagerComponent?=null
    private var buyOrderComponent: BuyOrderComponent?=null
    private var sellOrderComponent:SellOrderComponent?=null
    private var orderDetailPagerComponent: OrderDetailPagerComponent?=null
    private var moneyTransactionPagerComponent:MoneyTransactionPagerComponent?=null
    private var profileComponent: ProfileComponent? = null
    private var changePasswordComponent: ChangePasswordComponent?=null
    private var messagingComponent: MessagingComponent?=null
    private var searchUserComponent: SearchUserComponent?=null
    private var socialWardrobeComponent: SocialWardrobeComponent?=null
    /**
     * Filled by userProfileAccountComponent(). Here the getter name and the field name differ.
     */
    private var userAccountComponent: UserAccountComponent?=null
    private var discountComponent: DiscountComponent?=null
    private var userProfileCommentsComponent: UserProfileCommentComponent?=null
    private var newMessageComponent: NewMessageComponent?=null
    private var productInfoOrderDetailPagerComponent: ProductInfoOrderDetailPagerComponent?=null
    /**
     * Holds the UpdateCargoComponent returned by updateCargoComponent(module).
     */
    private var changeCargoComponent:UpdateCargoComponent?=null
    /**
     * Holds the ChatComponent returned by chatComponent(). It is cleared by
     * destroyChatComponent().
     */
    private var chattingComponent:ChatComponent?=null
    private var filterCategoryListComponent: FilterCategoryListComponent? = null
    /**
     * Holds the FamousWardropeListComponent returned by famousWardropeListComponent(). It is
     * cleared by destroyFamousWardropeComponent().
     */
    private var famousListComponent:FamousWardropeListComponent?=null
    private var returnProductComponent: ReturnProductComponent? = null

    private var cartComponent: CartComponent? = null
    private var notificationsComponent: NotificationsComponent? = null
    private var socialMainComponent: SocialMainComponent? = null
    /**
     * Holds the SearchProductsComponent returned by searchComponent(activity). It is cleared by
     * destroySearchComponent().
     */
    private var searchProductsComponent: SearchProductsComponent? = null
    private var createPostComponent: CreatePostComponent? = null
    private var socialPostDetailComponent: SocialPostDetailComponent? = null

    private var personComponent: PersonComponent? = null
   /**
    * Core-only component for the home package. It is not the same cache as homePageComponent.
    */
   private var homeComponent: HomeComponent? = null
   private var updatePriceComponent: UpdatePriceComponent? = null

    private var discoverComponent: DiscoverComponent? = null
    private var homePageComponent: HomePageComponent? = null

    private var registerComponent: RegisterComponent? = null

    private var categoryListComponent: CategoryListComponent? = null

    private var specialForMeComponent: SpecialForMeComponent? = null

    private var colorListComponent: ColorListComponent? = null



    /**
     * Holds a FilterBrandListComponent for filterBrandComponent().
     */
    private var filterBrandComponent: FilterBrandListComponent? = null

    /**
     * Holds a FilterPriceListComponent for filterPriceComponent().
     */
    private var filterPriceComponent: FilterPriceListComponent? = null


    private var filterSpecialSelectionComponent: FilterSpecialSelectionComponent? = null
   /**
    * General filter component. It is cached apart from the per-criterion filter components above
    * it.
    */
   private var filterComponent: FilterComponent? = null


    private var registerWithFBComponent: RegisterWithFBComponent? = null
    private var registerWithHiComponent: RegisterWithHiComponent? = null

    /**
     * Returns the cached HomeComponent, building it on first use from CoreApp.coreComponent alone.
     * Two calls with no destroy in between return the very same instance, so anything scoped to
     * this component is shared by both callers.
     */
    fun homeComponent(): HomeComponent {

        // A null value means the component was never built or was cleared by
        // destroyHomeComponent(), and only then is a new graph made. If build() throws, the field
        // stays null and the next call tries again.
        if (homeComponent == null) {
            // Dagger's generated builder setters reject a null argument, so CoreApp.coreComponent
            // has to be ready before the first call. The built component keeps the parent it was
            // given, so reassigning CoreApp.coreComponent later does not reach a component already
            // cached here.
            homeComponent = DaggerHomeComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        // The !! is required because Kotlin cannot smart-cast a mutable property. It could only
        // throw if the field were set back to null between the assignment above and this read.
        return homeComponent!!
    }

    /**
     * Only this field is cleared. Objects already injected from the old component keep their
     * references, and the next homeComponent() call builds a separate, new graph.
     */
    fun destroyHomeComponent() {
        this.homeComponent = null
    }

    /**
     * Builds with a ZendeskModule that wraps the given FragmentActivity, but only when nothing is
     * cached. A call made from a recreated activity still gets the component that holds the first
     * activity until destroyZendeskComponent() runs.
     */
    fun zendeskComponent(activity:FragmentActivity): ZendeskComponent {

        if (zendeskComponent == null) {
            zendeskComponent = DaggerZendeskComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                    .zendeskModule(ZendeskModule(activity)
                )
                .build()
        }
        return zendeskComponent!!
    }
    /**
     * Clearing the cache is the only way to make zendeskComponent(activity) pick up a different
     * activity. Calling this when nothing is cached just leaves the field null.
     */
    fun destroyZendeskComponent() {
        this.zendeskComponent = null
    }
    /**
     * Core-only component for the home page package. It is separate from homeComponent(), and each
     * one has its own destroy method, so clearing one does not force the other to rebuild.
     */
    fun homePageComponent(): HomePageComponent {

        if (homePageComponent == null) {
            homePageComponent = DaggerHomePageComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return homePageComponent!!
    }

    /**
     * The next homePageComponent() call after this rebuilds the graph from CoreApp.coreComponent.
     */
    fun destroyHomePageComponent() {
        this.homePageComponent = null
    }

    /**
     * Lazily builds the new message component with no extra module. The same instance is returned
     * until destroyNewMessageComponent() runs.
     */
    fun newMessageComponent(): NewMessageComponent{
        if (newMessageComponent == null) {
            newMessageComponent = DaggerNewMessageComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return newMessageComponent!!
    }

    fun destroyNewMessageComponent() {
        this.newMessageComponent = null
    }

    /**
     * Core-only colour list component. It is not shared with filterColorListComponent(), which
     * caches its own graph.
     */
    fun colorListComponent(): ColorListComponent{
        if (colorListComponent == null) {
            colorListComponent = DaggerColorListComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return colorListComponent!!
    }

    fun destroyColorListComponent() {
        this.colorListComponent = null
    }

    /**
     * Passes the given Activity into CartModule on the first build only. Example:
     * cartComponent(a1) followed by cartComponent(a2) returns the component made with a1. After
     * destroyCartComponent(), a call to cartComponent(a2) builds a new component with a2.
     */
    fun cartComponent(activity: Activity): CartComponent {
        if (cartComponent == null) {
            cartComponent = DaggerCartComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                    .cartModule(CartModule(activity))
                .build()
        }
        return cartComponent!!
    }

    /**
     * Clearing the field forces a rebuild on the next call. It also drops this object's reference
     * to the component and to the CartModule built from the Activity.
     */
    fun destroyCartComponent() {
        this.cartComponent = null
    }

    /**
     * The parameter is typed as HomeActivity, so only that activity can supply the
     * NotificationsModule. A later caller gets the component built around the first HomeActivity
     * passed in.
     */
    fun notificationsComponent(activity: HomeActivity): NotificationsComponent {
        if (notificationsComponent == null) {
            notificationsComponent = DaggerNotificationsComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                    .notificationsModule(NotificationsModule(activity))
                .build()
        }
        return notificationsComponent!!
    }

    /**
     * The next notificationsComponent(activity) call after this wraps whatever HomeActivity it is
     * given.
     */
    fun destroyNotificationsComponent() {
        this.notificationsComponent = null
    }

    /**
     * Wraps the FragmentActivity in NewsModule when the cache is empty. When the cache is already
     * full, the argument is not used.
     */
    fun newsComponent(activity: FragmentActivity): NewsComponent {
        if (newsComponent == null) {
            newsComponent = DaggerNewsComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                    .newsModule(NewsModule(activity))
                .build()
        }
        return newsComponent!!
    }

    /**
     * Clears the cached component so the next newsComponent(activity) call builds a new NewsModule
     * from its argument.
     */
    fun destroyNewsComponent() {
        this.newsComponent = null
    }

    /**
     * Builds the messaging activity graph with ActivityModule from the FragmentActivity passed on
     * the first call. Later calls return that same component.
     */
    fun activityComponent(activity: FragmentActivity): ActivityComponent {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                    .activityModule(ActivityModule(activity))
                .build()
        }
        return activityComponent!!
    }

    /**
     * Resets the messaging activity cache. It does not touch messagingComponent or any other
     * field.
     */
    fun destroyActivityComponent() {
        this.activityComponent = null
    }

    /**
     * Builds the bid graph with BidModule wrapping the given FragmentActivity. The activity is
     * read only when the cache is empty.
     */
    fun bidComponent(activity: FragmentActivity): BidComponent {
        if (bidComponent == null) {
            bidComponent = DaggerBidComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                    .bidModule(BidModule(activity))
                .build()
        }
        return bidComponent!!
    }

    /**
     * After this call, the next bidComponent(activity) call creates a fresh BidModule.
     */
    fun destroyBidComponent() {
        this.bidComponent = null
    }

    /**
     * The only getter here that is keyed to a dialog rather than an Activity. MakeBidModule
     * receives the MakeBidDialog, and a second dialog opened without destroyMakeBidComponent() in
     * between gets the component built for the first dialog.
     */
    fun makeBidComponent(dialog: MakeBidDialog): MakeBidComponent {
        if (makeBidComponent == null) {
            makeBidComponent = DaggerMakeBidComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                    .makeBidModule(MakeBidModule(dialog))
                .build()
        }
        return makeBidComponent!!
    }

    /**
     * Clears the cached component so the next dialog gets a MakeBidModule built around itself.
     */
    fun destroyMakeBidComponent() {
        this.makeBidComponent = null
    }

    /**
     * Builds with CommentsModule from the messaging comments package. This graph is distinct from
     * commentsComponent(), even though the module's name suggests otherwise.
     */
    fun messagingCommentsComponent(activity: FragmentActivity): MessagingCommentsComponent {
        if (messagingCommentsComponent == null) {
            messagingCommentsComponent = DaggerMessagingCommentsComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                    .commentsModule(CommentsModule(activity))
                .build()
        }
        return messagingCommentsComponent!!
    }

    /**
     * Clears only the messaging comments graph. Any cached commentsComponent is left alone.
     */
    fun destroyMessagingCommentsComponent() {
        this.messagingCommentsComponent = null
    }

    /**
     * Core-only component for the colour filter. It is built once and reused until
     * destroyFilterColorListComponent() runs.
     */
    fun filterColorListComponent(): FilterColorListComponent {
        if (filterColorListComponent == null) {
            filterColorListComponent = DaggerFilterColorListComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return filterColorListComponent!!
    }

    fun destroyFilterColorListComponent() {
        this.filterColorListComponent = null
    }

    /**
     * Core-only party list component. It is cached independently of partyDetailComponent().
     */
    fun partyListComponent(): PartyListComponent {
        if (partyListComponent == null) {
            partyListComponent = DaggerPartyListComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return partyListComponent!!
    }

    fun destroyPartyListComponent() {
        this.partyListComponent = null
    }

    /**
     * Core-only party detail component. Reopening a detail screen without calling
     * destroyPartyDetailComponent() reuses the earlier graph.
     */
    fun partyDetailComponent(): PartyDetailComponent {
        if (partyDetailComponent == null) {
            partyDetailComponent = DaggerPartyDetailComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return partyDetailComponent!!
    }

    fun destroyPartyDetailComponent() {
        this.partyDetailComponent = null
    }

    /**
     * Core-only likers component. It is built lazily and returned unchanged until it is cleared.
     */
    fun likersComponent(): LikersComponent {
        if (likersComponent == null) {
            likersComponent = DaggerLikersComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return likersComponent!!
    }

    fun destroyLikersComponent() {
        this.likersComponent = null
    }

    /**
     * Core-only component for the update-price dialog package. The instance stays cached after the
     * dialog is gone until destroyUpdatePriceComponent() runs.
     */
    fun updatePriceComponent(): UpdatePriceComponent {
        if (updatePriceComponent == null) {
            updatePriceComponent = DaggerUpdatePriceComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return updatePriceComponent!!
    }

    fun destroyUpdatePriceComponent() {
        this.updatePriceComponent = null
    }

    /**
     * Core-only user list component. It is built on first use and cleared by
     * destroyUserListComponent().
     */
    fun userListComponent(): UserListComponent {
        if (userListComponent == null) {
            userListComponent = DaggerUserListComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return userListComponent!!
    }

    fun destroyUserListComponent() {
        this.userListComponent = null
    }

    /**
     * Builds a BrandListComponent with BrandListModule from the given Activity, storing it in
     * brandComponent. The activity only affects the first build after each clear.
     */
    fun brandComponent(activity: Activity): BrandListComponent {
        if (brandComponent == null) {
            brandComponent = DaggerBrandListComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                    .brandListModule(BrandListModule(activity))
                .build()
        }
        return brandComponent!!
    }

    /**
     * Resets brandComponent so the next brandComponent(activity) call creates a new
     * BrandListModule.
     */
    fun destroyBrandComponent() {
        this.brandComponent = null
    }

    /**
     * Core-only special-for-me component. It is cached until destroySpecialForMeComponent() runs.
     */
    fun specialForMeComponent(): SpecialForMeComponent {
        if (specialForMeComponent == null) {
            specialForMeComponent = DaggerSpecialForMeComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return specialForMeComponent!!
    }

    fun destroySpecialForMeComponent() {
        this.specialForMeComponent = null
    }

    /**
     * Core-only brand filter component. It is kept apart from brandComponent(activity), which also
     * takes a module.
     */
    fun filterBrandComponent(): FilterBrandListComponent {
        if (filterBrandComponent == null) {
            filterBrandComponent = DaggerFilterBrandListComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return filterBrandComponent!!
    }

    fun destroyFilterBrandComponent() {
        this.filterBrandComponent = null
    }

    /**
     * Core-only price filter component. It is built lazily and cleared by
     * destroyFilterPriceComponent().
     */
    fun filterPriceComponent(): FilterPriceListComponent {
        if (filterPriceComponent == null) {
            filterPriceComponent = DaggerFilterPriceListComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return filterPriceComponent!!
    }

    fun destroyFilterPriceComponent() {
        this.filterPriceComponent = null
    }

    /**
     * Core-only return-product component. It is built on first use and kept until
     * destroyReturnProductComponent() runs.
     */
    fun returnProductComponent(): ReturnProductComponent {
        if (returnProductComponent == null) {
            returnProductComponent = DaggerReturnProductComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return returnProductComponent!!
    }

    fun destroyReturnProductComponent() {
        this.returnProductComponent = null
    }

    /**
     * Core-only special-selection filter component. It is returned as a cached instance until it
     * is cleared.
     */
    fun filterSpecialSelectionComponent(): FilterSpecialSelectionComponent {
        if (filterSpecialSelectionComponent == null) {
            filterSpecialSelectionComponent = DaggerFilterSpecialSelectionComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return filterSpecialSelectionComponent!!
    }

    fun destroyFilterSpecialSelectionComponent() {
        this.filterSpecialSelectionComponent = null
    }

    /**
     * Builds with ProductDetailModule from the given Activity. Opening a second product detail
     * screen without destroyProductDetailComponent() in between reuses the first screen's
     * component.
     */
    fun productDetailComponent(activity: Activity): ProductDetailComponent {
        if (productDetailComponent == null) {
            productDetailComponent = DaggerProductDetailComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                    .productDetailModule(ProductDetailModule(activity))
                .build()
        }
        return productDetailComponent!!
    }

    /**
     * Clears the product detail cache so the next screen gets its own ProductDetailModule.
     */
    fun destroyProductDetailComponent() {
        this.productDetailComponent = null
    }

    /**
     * Core-only component for the comments page. It is distinct from
     * messagingCommentsComponent(activity).
     */
    fun commentsComponent(): CommentsComponent {
        if (commentsComponent == null) {
            commentsComponent = DaggerCommentsComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return commentsComponent!!
    }

    fun destroyCommentsComponent() {
        this.commentsComponent = null
    }

    /**
     * Core-only sign-in component. Its destroy method, destroySignInComponent(), is declared
     * further down, and the order of members in the object has no effect.
     */
    fun signInComponent() : SignInComponent {
        if (signInComponent == null) {
            signInComponent = DaggerSignInComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return signInComponent!!
    }

    /**
     * Core-only general filter component, cached apart from the per-filter components.
     */
    fun filterComponent(): FilterComponent {
        if (filterComponent == null) {
            filterComponent = DaggerFilterComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return filterComponent!!
    }

    fun destroyFilterComponent() {
        this.filterComponent = null
    }

    /**
     * This destroy method appears before its getter. The next addProductComponent(activity) call
     * after it builds with whatever AddProductActivity is passed.
     */
    fun destroyAddProductComponent() {
        this.addProductComponent = null
    }



    /**
     * Accepts only an AddProductActivity and wraps it in AddProductModule on the first build.
     * Later calls ignore their argument until the cache is cleared.
     */
    fun addProductComponent(activity: AddProductActivity): AddProductComponent {
        if (addProductComponent == null) {
            addProductComponent = DaggerAddProductComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .addProductModule(AddProductModule(activity))
                .build()
        }
        return addProductComponent!!
    }

    /**
     * Core-only register component. It is separate from the Facebook and Hi register components
     * further down.
     */
    fun registerComponent(): RegisterComponent {
        if (registerComponent == null) {
            registerComponent = DaggerRegisterComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return registerComponent!!
    }

    fun destroyRegisterComponent() {
        this.registerComponent = null
    }

    /**
     * Builds with CategoryListModule from the given Activity. The builder chain starts directly on
     * DaggerCategoryListComponent.builder(), which works the same as the multi-line form used
     * elsewhere.
     */
    fun categoryListComponent(activity: Activity): CategoryListComponent {

        if (categoryListComponent == null) {
            categoryListComponent = DaggerCategoryListComponent.builder()
                .coreComponent(CoreApp.coreComponent)
                    .categoryListModule(CategoryListModule(activity))
                .build()
        }
        return categoryListComponent!!
    }

    /**
     * Clears the category list cache so the next call builds a new CategoryListModule.
     */
    fun destroyCategoryListComponent(){
        this.categoryListComponent=null
    }

    /**
     * Core-only splash component. Its destroy method, destroySplashComponent(), comes later in the
     * object.
     */
    fun splashComponent(): SplashComponent {

        if (splashComponent == null) {
            splashComponent = DaggerSplashComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return splashComponent!!
    }

    /**
     * Builds the category filter graph with FilterCategoryListModule from the given Activity. It
     * is separate from categoryListComponent(activity).
     */
    fun filterCategoryListComponent(activity: Activity):FilterCategoryListComponent{
        if (filterCategoryListComponent == null) {
            filterCategoryListComponent = DaggerFilterCategoryListComponent.builder()
                .coreComponent(CoreApp.coreComponent)
                    .filterCategoryListModule(FilterCategoryListModule(activity))
                .build()
        }
        return filterCategoryListComponent!!
    }

    fun destroyFilterCategoryListComponent(){
        this.filterCategoryListComponent = null
    }

    /**
     * Builds with CategoryTabListModule from the given Activity. The sub-category tab list is
     * cached apart from it.
     */
    fun categoryTabListComponent(activity: Activity): CategoryTabListComponent {

        if (categoryTabListComponent == null) {
            categoryTabListComponent = DaggerCategoryTabListComponent.builder()
                .coreComponent(CoreApp.coreComponent)
                    .categoryTabListModule(CategoryTabListModule(activity))
                .build()
        }
        return categoryTabListComponent!!
    }

    fun destroyCategoryTabListComponent(){
        this.categoryTabListComponent=null
    }

    /**
     * Returns a SubCategoryListComponent built from CoreApp.coreComponent alone, with no Activity
     * needed.
     */
    fun subCategoryTabListComponent(): SubCategoryListComponent {

        if (subCategoryTabListComponent == null) {
            subCategoryTabListComponent = DaggerSubCategoryListComponent.builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return subCategoryTabListComponent!!
    }

    fun destroySubCategoryTabListComponent(){
        this.subCategoryTabListComponent=null
    }

    /**
     * Core-only famous wardrobe list component, stored in famousListComponent.
     */
    fun famousWardropeListComponent(): FamousWardropeListComponent {

        if (famousListComponent == null) {
            famousListComponent = DaggerFamousWardropeListComponent.builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return famousListComponent!!
    }

    /**
     * Clears famousListComponent. The method name differs from the getter's, so both names refer
     * to the same cache.
     */
    fun destroyFamousWardropeComponent(){
        this.famousListComponent=null
    }

    /**
     * Pairs with signInComponent(). The next sign-in call after this builds a fresh graph.
     */
    fun destroySignInComponent(){
        this.signInComponent=null
    }

    /**
     * Pairs with splashComponent(). The next splash call after this builds a fresh graph.
     */
    fun destroySplashComponent(){
        this.splashComponent=null
    }

    /**
     * Core-only component for registering with FB. It has its own cache, apart from
     * registerComponent().
     */
    fun registerWithFBComponent(): RegisterWithFBComponent{
        if (registerWithFBComponent == null) {
            registerWithFBComponent = DaggerRegisterWithFBComponent.builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return registerWithFBComponent!!
    }

    fun destroyRegisterWithFBComponent(){
        this.registerWithFBComponent=null
    }

    /**
     * Core-only component for registering with Hi. It is cached independently of the other
     * register flows.
     */
    fun registerWithHiComponent(): RegisterWithHiComponent{
        if (registerWithHiComponent == null) {
            registerWithHiComponent = DaggerRegisterWithHiComponent.builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return registerWithHiComponent!!
    }

    fun destroyRegisterWithHiComponent(){
        this.registerWithHiComponent=null
    }

    /**
     * Builds with ProductListModule from the given Activity. A second list screen gets the first
     * screen's component until destroyProductListComponent() runs.
     */
    fun productListComponent(activity: Activity): ProductListComponent {
        if (productListComponent == null) {
            productListComponent = DaggerProductListComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                    .productListModule(ProductListModule(activity))
                .build()
        }
        return productListComponent!!
    }

    fun destroyProductListComponent() {
        this.productListComponent = null
    }
    /**
     * Returns the UserAccountComponent stored in userAccountComponent. It is built from
     * CoreApp.coreComponent alone.
     */
    fun userProfileAccountComponent(): UserAccountComponent {
        if (userAccountComponent == null) {
            userAccountComponent = DaggerUserAccountComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return userAccountComponent!!
    }
    fun destroyUserAccountComponent() {
        this.userAccountComponent = null
    }
    /**
     * Core-only user profile wardrobe component. It is cached in userProfileWardropeCompponent.
     */
    fun userProfileWardropeComponent(): UserProfileWardropeComponent {
        if (userProfileWardropeCompponent == null) {
            userProfileWardropeCompponent = DaggerUserProfileWardropeComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return userProfileWardropeCompponent!!
    }
    fun destroyUserProfileWardropeComponent() {
        this.userProfileWardropeCompponent = null
    }
    /**
     * Takes a ProfileModule the caller has already built. If a component is cached, the module
     * passed in is not used, so a caller that needs new module state must call
     * destroyProfileComponent() first.
     */
    fun profileComponent(profileModule: ProfileModule): ProfileComponent {
        if (profileComponent == null) {
            profileComponent = DaggerProfileComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .profileModule(profileModule)
                .build()
        }
        return profileComponent!!
    }
    fun destroyProfileComponent() {
        this.profileComponent = null
    }
    /**
     * Like profileComponent(), it takes a prebuilt MessagingModule that only matters when nothing
     * is cached.
     */
    fun messagingComponent(messagingModule: MessagingModule): MessagingComponent {
        if (messagingComponent == null) {
            messagingComponent = DaggerMessagingComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .messagingModule(messagingModule)
                .build()
        }
        return messagingComponent!!
    }
    fun destroyMessagingComponent() {
        this.messagingComponent = null
    }
    /**
     * Core-only chat component, stored in chattingComponent and cleared by destroyChatComponent().
     */
    fun chatComponent(): ChatComponent {
        if (chattingComponent == null) {
            chattingComponent = DaggerChatComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return chattingComponent!!
    }
    fun destroyChatComponent() {
        this.chattingComponent = null
    }
    /**
     * Wraps the given Activity in SearchModule for product search. The result is stored in
     * searchProductsComponent and reused until destroySearchComponent() runs.
     */
    fun searchComponent(activity: Activity): SearchProductsComponent {
        if (searchProductsComponent == null) {
            searchProductsComponent = DaggerSearchProductsComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .searchModule(SearchModule(activity))
                .build()
        }
        return searchProductsComponent!!
    }

    fun destroySearchComponent() {
        this.searchProductsComponent = null
    }

    /**
     * Core-only wardrobe discovery component. It is cleared by destroyDiscoverWardrobeComponent()
     * further down.
     */
    fun discoverWardrobeComponent(): DiscoverWardrobeComponent {
        if (discoverWardrobeComponent == null) {
            discoverWardrobeComponent = DaggerDiscoverWardrobeComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return discoverWardrobeComponent!!
    }

    /**
     * Core-only category discovery component. Only this method writes its field, so the first
     * instance built is the one returned for as long as the object lives.
     */
    fun discoverCategoriesComponent(): DiscoverCategoriesComponent {
        if (discoverCategoriesComponent == null) {
            discoverCategoriesComponent = DaggerDiscoverCategoriesComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return discoverCategoriesComponent!!
    }

    /**
     * Core-only my-wardrobe component. Only this method writes its field, so the first instance
     * built is kept for as long as the object lives.
     */
    fun myWardrobeComponent(): MyWardrobeComponent {
        if (myWardrobeComponent == null) {
            myWardrobeComponent = DaggerMyWardrobeComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return myWardrobeComponent!!
    }

    /**
     * Builds the person search component from CoreApp.coreComponent alone and caches it until
     * destroyPersonComponent() runs.
     */
    fun personComponent(activity: Activity): PersonComponent {
        if (personComponent == null) {
            personComponent = DaggerPersonComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return personComponent!!
    }

    fun destroyPersonComponent() {
        this.personComponent = null
    }

    fun destroyDiscoverWardrobeComponent() {
        this.discoverWardrobeComponent = null
    }
    /**
     * Core-only user search component for the messaging chats package. It is built lazily.
     */
    fun searchUserComponent(): SearchUserComponent {
        if (searchUserComponent == null) {
            searchUserComponent = DaggerSearchUserComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return searchUserComponent!!
    }
    fun destroySearchUserComponent() {
        this.searchUserComponent = null
    }

    /**
     * The builder setters are called in a different order here than elsewhere. Dagger builders
     * accept setters in any order and check that all required ones are set only inside build().
     */
    fun discoverComponent(discoverModule: DiscoverModule): DiscoverComponent {
        if (discoverComponent == null) {
            discoverComponent = DaggerDiscoverComponent
                .builder()
                .discoverModule(discoverModule)
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return discoverComponent!!
    }

    fun destroyDiscoverComponent() {
        this.discoverComponent = null
    }
    /**
     * Takes a prebuilt MoneyTransactionModule, which is only used when moneyTrancsactionComponent
     * is null.
     */
    fun moneyTransactionComponent(moneyTransactionModule: MoneyTransactionModule): MoneyTransactionComponent {
        if (moneyTrancsactionComponent == null) {
            moneyTrancsactionComponent = DaggerMoneyTransactionComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .moneyTransactionModule(moneyTransactionModule)
                .build()
        }
        return moneyTrancsactionComponent!!
    }

    fun destroyMoneyTransactionComponent() {
        this.moneyTrancsactionComponent = null
    }

    /**
     * Takes a prebuilt ProfileSettingModule. A cached profileSettingsComponent is returned without
     * looking at the argument.
     */
    fun profileSettingComponent(profileSettingModule: ProfileSettingModule): ProfileSettingComponent {
        if (profileSettingsComponent == null) {
            profileSettingsComponent = DaggerProfileSettingComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .profileSettingModule(profileSettingModule)
                .build()
        }
        return profileSettingsComponent!!
    }

    /**
     * Clears profileSettingsComponent. The method name uses a lowercase p, which callers must
     * match.
     */
    fun destroyprofileSettingComponent() {
        this.profileSettingsComponent = null

    }
    /**
     * Takes a prebuilt ChangePasswordModule, which only matters for the first build after each
     * clear.
     */
    fun changePasswordComponent(changePasswordModule: ChangePasswordModule): ChangePasswordComponent {
        if (changePasswordComponent == null) {
            changePasswordComponent = DaggerChangePasswordComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .changePasswordModule(changePasswordModule)
                .build()
        }
        return changePasswordComponent!!
    }

    /**
     * Clears changePasswordComponent. The method name is spelled as shown, and callers must use
     * that exact name.
     */
    fun destroyCangePasswordComponent() {
        this.changePasswordComponent = null
    }
    /**
     * Core-only address component, stored in changeAdressComponent.
     */
    fun changeAdressComponent(): AddressComponent {
        if (changeAdressComponent == null) {
            changeAdressComponent = DaggerAddressComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return changeAdressComponent!!
    }

     fun destroyChangeAdressComponent() {
        this.changeAdressComponent = null
    }

     /**
      * Takes a prebuilt NotificationSettingModule. Once a component is cached, later modules
      * passed in are not used.
      */
     fun changeNotificationSettingComponent(notificationSettingModule: NotificationSettingModule): NotificationSettingComponent {
        if (notificationSettingComponent == null) {
            notificationSettingComponent = DaggerNotificationSettingComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .notificationSettingModule(notificationSettingModule)
                .build()
        }
        return notificationSettingComponent!!
    }
    fun destroyChangeNotificationSettingComponent() {
        this.notificationSettingComponent = null
    }
    /**
     * Takes a prebuilt BlockedUsersSettingModule for the blocked-users settings graph. Only the
     * first call after each clear has any effect on the module.
     */
    fun blockedUserComponent(blockedusersModule: BlockedUsersSettingModule): BlockedUsersComponent {
        if (blockedUsersComponent == null) {
            blockedUsersComponent = DaggerBlockedUsersComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .blockedUsersSettingModule(blockedusersModule)
                .build()
        }
        return blockedUsersComponent!!
    }
    fun destroyBlockedUsersComponent() {
        this.blockedUsersComponent = null
    }


    /**
     * Core-only invoice component. It is cleared by destroyinvoiceComponent().
     */
    fun invoiceComponent(): InvoiceComponent {
        if (invoiceComponent == null) {
            invoiceComponent = DaggerInvoiceComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return invoiceComponent!!
    }
    fun destroyinvoiceComponent() {
        this.invoiceComponent = null
    }


    /**
     * Takes a prebuilt OrderPagerModule for the order pager. It is cached separately from the
     * buy-order and sell-order components.
     */
    fun orderComponent( orderPagerModule: OrderPagerModule): OrderPagerComponent {
        if (orderComponent == null) {
            orderComponent = DaggerOrderPagerComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .orderPagerModule(orderPagerModule)
                .build()
        }
        return orderComponent!!
    }
    fun destroyOrderComponent() {
        this.orderComponent = null
    }
    /**
     * Takes a prebuilt BuyOrderModule. A second caller gets the first caller's graph until
     * destroyBuyOrderComponent() runs.
     */
    fun buyOrderComponent( buyOrderModule: BuyOrderModule): BuyOrderComponent {
        if (buyOrderComponent == null) {
            buyOrderComponent = DaggerBuyOrderComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .buyOrderModule(buyOrderModule)
                .build()
        }
        return buyOrderComponent!!
    }
    fun destroyBuyOrderComponent() {
        this.buyOrderComponent = null
    }
    /**
     * Takes a prebuilt SellOrderModule. It is cached independently of buyOrderComponent(module).
     */
    fun sellOrderComponent( sellOrderModule: SellOrderModule): SellOrderComponent {
        if (sellOrderComponent == null) {
            sellOrderComponent = DaggerSellOrderComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .sellOrderModule(sellOrderModule)
                .build()
        }
        return sellOrderComponent!!
    }
    fun destroySellOrderComponent() {
        this.sellOrderComponent = null
    }

    /**
     * Takes a prebuilt OrderDetailPagerModule. The product-info pager inside order detail has its
     * own cache.
     */
    fun orderDetailPagerComponent(orderDetailPagerModule: OrderDetailPagerModule):OrderDetailPagerComponent{
        if (orderDetailPagerComponent == null) {
            orderDetailPagerComponent = DaggerOrderDetailPagerComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .orderDetailPagerModule(orderDetailPagerModule)
                .build()
        }
        return orderDetailPagerComponent!!
    }
    fun destroyOrderDetailPagerComponent() {
        this.orderDetailPagerComponent = null
    }
    /**
     * Takes a prebuilt MoneyTransactionPagerModule. It is separate from
     * moneyTransactionComponent(module).
     */
    fun moneyTransactionPagerComponent(moneyTransactionPagerModule: MoneyTransactionPagerModule):MoneyTransactionPagerComponent{
        if (moneyTransactionPagerComponent == null) {
            moneyTransactionPagerComponent = DaggerMoneyTransactionPagerComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .moneyTransactionPagerModule(moneyTransactionPagerModule)
                .build()
        }
        return moneyTransactionPagerComponent!!
    }
    fun destroyMoneyTransactionPagerComponent() {
        this.moneyTransactionPagerComponent = null
    }
    /**
     * Takes a prebuilt DiscountModule for the profile discount graph, which is only used when
     * nothing is cached.
     */
    fun discountComponent(discount: DiscountModule): DiscountComponent {
        if (discountComponent == null) {
            discountComponent = DaggerDiscountComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .discountModule(discount)
                .build()
        }
        return discountComponent!!
    }
    fun destroyDiscountComponent() {
        this.discountComponent = null
    }
    /**
     * Takes a prebuilt UserProfileCommentModule. The result is stored in
     * userProfileCommentsComponent.
     */
    fun userProfileCommentComponentComponent(userProfileCommentModule: UserProfileCommentModule): UserProfileCommentComponent{
        if (userProfileCommentsComponent == null) {
            userProfileCommentsComponent = DaggerUserProfileCommentComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .userProfileCommentModule(userProfileCommentModule)
                .build()
        }
        return userProfileCommentsComponent!!
    }
    fun destroyUserProfileCommentComponent() {
        this.userProfileCommentsComponent = null
    }
    /**
     * Takes a prebuilt ProductInfoOrderDetailPagerModule. The result is cleared by
     * destroyproductInfoOrderDetailComponent().
     */
    fun productInfoOrderDetailComponent(productInfoOrderDetailPagerModule: ProductInfoOrderDetailPagerModule): ProductInfoOrderDetailPagerComponent{
        if (productInfoOrderDetailPagerComponent == null) {
            productInfoOrderDetailPagerComponent = DaggerProductInfoOrderDetailPagerComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .productInfoOrderDetailPagerModule(productInfoOrderDetailPagerModule)
                .build()
        }
        return productInfoOrderDetailPagerComponent!!
    }
    fun destroyproductInfoOrderDetailComponent() {
        this.productInfoOrderDetailPagerComponent = null
    }
    /**
     * Takes a prebuilt UpdateCargoModule and caches the result in changeCargoComponent.
     */
    fun updateCargoComponent(updateCargoModule: UpdateCargoModule): UpdateCargoComponent{
        if (changeCargoComponent == null) {
            changeCargoComponent = DaggerUpdateCargoComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .updateCargoModule(updateCargoModule)
                .build()
        }
        return changeCargoComponent!!
    }
    fun destroyUpdateCargoComponent() {
        this.changeCargoComponent = null
    }


    /**
     * Core-only component for the social main screen. It is built lazily.
     */
    fun socialMainComponent(): SocialMainComponent {
        if (socialMainComponent == null) {
            socialMainComponent = DaggerSocialMainComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return socialMainComponent!!
    }

    fun destroySocialMainComponent() {
        this.socialMainComponent = null
    }

    /**
     * Core-only social post detail component. A later detail screen reuses the same graph until
     * destroySocialPostDetailComponent() runs.
     */
    fun socialPostDetailComponent(): SocialPostDetailComponent {
        if (socialPostDetailComponent == null) {
            socialPostDetailComponent = DaggerSocialPostDetailComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return socialPostDetailComponent!!
    }

    fun destroySocialPostDetailComponent() {
        this.socialPostDetailComponent = null
    }

    /**
     * Core-only create-post component. It is cleared by destroyCreatePostComponent().
     */
    fun createPostComponent(): CreatePostComponent {
        if (createPostComponent == null) {
            createPostComponent = DaggerCreatePostComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return createPostComponent!!
    }

    fun destroyCreatePostComponent() {
        this.createPostComponent = null
    }

    /**
     * Core-only social wardrobe component. It is separate from the wardrobe components in the
     * discovery and profile packages.
     */
    fun socialWardrobeComponent(): SocialWardrobeComponent {
        if (socialWardrobeComponent == null) {
            socialWardrobeComponent = DaggerSocialWardrobeComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return socialWardrobeComponent!!
    }

    fun destroySocialWardrobeComponent() {
        this.socialWardrobeComponent = null
    }

    /**
     * Core-only phone validation component. It follows the same null check, build, store and
     * return steps as the other getters.
     */
    fun phoneValidateComponent(): PhoneValidateComponent {

        if (phoneValidateComponent == null) {
            phoneValidateComponent = DaggerPhoneValidateComponent.builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }

        return phoneValidateComponent!!
    }

    /**
     * Clears the phone validation cache so the next phoneValidateComponent() call builds a new
     * graph.
     */
    fun destroyPhoneValidateComponent() {
        this.phoneValidateComponent = null
    }

}
