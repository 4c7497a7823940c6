/*
 * Token and expiry mapped by Gson; when built in code, expiration defaults to now.
 */
package com.galmeno.thefamilynexus.data

import com.google.gson.annotations.SerializedName

import java.util.Date

data class TokenFNEX(
    @SerializedName("token") val token: String,
    @SerializedName("expiration") val expiration: Date = Date()
)
