package com.quaderel.domain.common

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * Anyone the app shows as a person (user, speaker, contact): name, picture and where they work.
 */
interface IPerson : Serializable {
    val id: String
    val firstName: String
    val lastName: String
    val company: String?
    val position: String?
    val picture: AttachmentDomainModel?

    /** The first name; the callers add [surname]. */
    val name: String
        get() = firstName

    /** The id, as the people lists name it. */
    val uuid: String
        get() = id

    val isVip: Boolean
        get() = false

    val surname: String
        get() = lastName

    val email: String?
        get() = null

    val phone: String?
        get() = null
}
