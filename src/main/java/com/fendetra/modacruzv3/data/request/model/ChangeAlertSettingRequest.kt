/*
 * Carries seven alert preference values as strings, six prefixed eml and one sms, in one immutable
 * request.
 */
package com.fendetra.modacruzv3.data.request.model

data class ChangeAlertSettingRequest(
        val emlEarnFollower: String,
        val emlAnswerYourComment: String,
        val emlComment: String,
        val emlNewProductFromFollowing: String,
        val emlProductApprove: String,
        val emlProductFav: String,
        val smsComment: String)
