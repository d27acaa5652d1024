/*
 * Holds only the server's success flag for a request.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

data class IsSuccessResponse(
    @SerializedName("success") val success: Boolean
)
