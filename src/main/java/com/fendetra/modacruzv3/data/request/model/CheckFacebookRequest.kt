/*
 * Carries a Facebook id and access token; property names start uppercase.
 */
package com.fendetra.modacruzv3.data.request.model

data class CheckFacebookRequest(val FacebookId:String, val FacebookAccessToken:String )
