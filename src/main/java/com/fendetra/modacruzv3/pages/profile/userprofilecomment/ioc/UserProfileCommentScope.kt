package com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc

import javax.inject.Scope

/**
 * Main Scope for the user profile comment screen
 */
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class UserProfileCommentScope
