/*
 * Holds login input as mutable strings: SMS code, phone, password and type.
 */
package com.lanbeno.mall.kotlin.dataclass

data class LoginForm(
    var sms_code: String,
    var phone: String,
    var password: String,
    var loginType: String
)
