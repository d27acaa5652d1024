package com.quaderel.data.rest.model.user

/**
 * The body of this response is not read.
 */
class DeleteUserResponse
