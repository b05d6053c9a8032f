/*
 * Maps the scene code to a discount label, returning "none" for a null receiver, a null scene or
 * any code outside 1 to 5.
 */
package com.privimex.beloved.bean.response

fun PaymentProductInfo?.getDiscountType(): String {
    return when(this?.scene){
        1 ->{
            "new_user"
        }
        2->{
            "old_user_2"
        }
        3->{
            "old_user_3"
        }
        4->{
            "unsubscribe"
        }
        5->{
            "new_user_no_trial"
        }
        else ->{
            "none"
        }
    }

}
