/*
 * Wraps RestResponseMapper's conversion of a login response into the login domain model as a
 * one-argument function, handing the response through unchanged.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.domain.authorization.login.LoginDomainModel

internal class LoginDomainMapperRef(
    private val mapper: RestResponseMapper
) : Function1<@ParameterName(name = "loginResponse") LoginResponse, LoginDomainModel> {
    /**
     * Routes through mapToLoginDomain, so calling the instance and calling the method give the
     * same result.
     */
    override fun invoke(loginResponse: LoginResponse): LoginDomainModel {
        return mapToLoginDomain(loginResponse)
    }

    fun mapToLoginDomain(loginResponse: LoginResponse): LoginDomainModel {
        return mapper.toLoginDomain(loginResponse)
    }
}
