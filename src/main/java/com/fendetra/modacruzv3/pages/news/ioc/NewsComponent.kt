/*
 * Dagger component that injects NewsFragment from NewsModule bindings plus whatever the
 * CoreComponent dependency exposes.
 */
package com.fendetra.modacruzv3.pages.news.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.news.NewsFragment

import dagger.Component

@NewsScope
@Component(dependencies = [CoreComponent::class], modules = [NewsModule::class])
interface NewsComponent {
    fun inject(newsFragment: NewsFragment)
}
