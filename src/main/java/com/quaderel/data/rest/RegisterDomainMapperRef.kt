/*
 * Wraps RestResponseMapper's conversion of a registration response into the register domain model
 * as a one-argument function, forwarding the response without changing it.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.auth.RegisterResponse
import com.quaderel.domain.authorization.register.RegisterDomainModel

internal class RegisterDomainMapperRef(
    private val mapper: RestResponseMapper
) : Function1<@ParameterName(name = "registerResponse") RegisterResponse, RegisterDomainModel> {
    /**
     * Delegates to mapToRegisterDomain, so calling the instance and calling the method return the
     * same model.
     */
    override fun invoke(registerResponse: RegisterResponse): RegisterDomainModel {
        return mapToRegisterDomain(registerResponse)
    }

    fun mapToRegisterDomain(registerResponse: RegisterResponse): RegisterDomainModel {
        return mapper.toRegisterDomain(registerResponse)
    }
}
