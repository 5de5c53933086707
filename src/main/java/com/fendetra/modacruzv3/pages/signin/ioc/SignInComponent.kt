/*
 * Dagger component that injects the sign-in, forgot-password, renew-password and showcase
 * fragments. The Context, Retrofit and Scheduler that SignInModule needs are not provided there,
 * so they must come from CoreComponent's exposed bindings.
 */
package com.fendetra.modacruzv3.pages.signin.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.showcase.ShowcaseFragment
import com.fendetra.modacruzv3.pages.signin.ForgotPasswordFragment
import com.fendetra.modacruzv3.pages.signin.ReNewPasswordFragment
import com.fendetra.modacruzv3.pages.signin.SigninFragment

import dagger.Component

@SignInScope
@Component(dependencies = [CoreComponent::class],modules = [SignInModule::class])
interface SignInComponent {
    fun inject(signinFragment: SigninFragment)
    fun inject(forgotPasswordFragment: ForgotPasswordFragment)
    fun inject(reNewPasswordFragment: ReNewPasswordFragment)
    /**
     * Dagger treats any single-argument Unit method as members injection, so this still fills
     * ShowcaseFragment's fields.
     */
    fun injector(showcaseFragment: ShowcaseFragment)
}
