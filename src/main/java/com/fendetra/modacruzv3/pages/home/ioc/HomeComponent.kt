/*
 * Dagger component that builds the home graph from HomeModule and the bindings CoreComponent
 * exposes, then injects HomeFragment and WebViewProfileFragment.
 */
package com.fendetra.modacruzv3.pages.home.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewProfileFragment
import dagger.Component

@HomeScope
@Component(dependencies = [CoreComponent::class] , modules = [HomeModule::class])
interface HomeComponent {


    fun injector(homeFragment: HomeFragment)
    fun injectorWebView(webViewProfileFragment: WebViewProfileFragment)



}
