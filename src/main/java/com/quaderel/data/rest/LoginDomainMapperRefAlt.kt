/*
 * Exposes RestResponseMapper's login response to login domain model conversion as a one-argument
 * function, with no extra handling of the response.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.domain.authorization.login.LoginDomainModel

internal class LoginDomainMapperRefAlt(
    private val mapper: RestResponseMapper
) : Function1<@ParameterName(name = "loginResponse") LoginResponse, LoginDomainModel> {
    /**
     * Goes through mapToLoginDomain, so both call styles return the same model.
     */
    override fun invoke(loginResponse: LoginResponse): LoginDomainModel {
        return mapToLoginDomain(loginResponse)
    }

    fun mapToLoginDomain(loginResponse: LoginResponse): LoginDomainModel {
        return mapper.toLoginDomain(loginResponse)
    }
}
