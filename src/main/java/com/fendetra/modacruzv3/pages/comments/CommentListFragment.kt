package com.fendetra.modacruzv3.pages.comments

/**
 * Argument key used to pass the product id to this fragment.
 */
private const val PRODUCT_ID = "ProductId"
/**
 * Argument key used to pass the username to this fragment.
 */
private const val USERNAME = "Username"
