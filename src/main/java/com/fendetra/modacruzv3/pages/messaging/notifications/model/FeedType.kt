/*
 * Pairs each feed category with an integer code, running 0 through 9 in declaration order.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.model

enum class FeedType(val type: Int) {
    SOLD(0),
    CARGO_SEND(1),
    COMMENT(2),
    PRODUCT_APPROVE(3),
    PRODUCT_REJECT(4),
    FOLLOW(5),
    FOLLOWER_ADD_PRODUCT(6),
    MENTION(7),
    OFFER(8),
    LOYALTY(9)
}
