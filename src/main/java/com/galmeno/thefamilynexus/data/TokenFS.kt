/*
 * Gson maps the JSON fields access_token, token_type and token onto these three string properties.
 */
package com.galmeno.thefamilynexus.data

import com.google.gson.annotations.SerializedName

data class TokenFS(
    @SerializedName("access_token") val access_token: String,
    @SerializedName("token_type") val token_type: String,
    @SerializedName("token") val token: String
)
