/*
 * Presents RestResponseMapper's conversion of a login response into the login domain model as a
 * one-argument function that forwards each call as is.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.domain.authorization.login.LoginDomainModel

internal class LoginDomainMapperRefAltTwo(
    private val mapper: RestResponseMapper
) : Function1<@ParameterName(name = "loginResponse") LoginResponse, LoginDomainModel> {
    /**
     * Uses mapToLoginDomain, so invoking the instance equals calling that method.
     */
    override fun invoke(loginResponse: LoginResponse): LoginDomainModel {
        return mapToLoginDomain(loginResponse)
    }

    fun mapToLoginDomain(loginResponse: LoginResponse): LoginDomainModel {
        return mapper.toLoginDomain(loginResponse)
    }
}
