package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to RestResponseMapper.toDomainUserTag, bound to the given mapper.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UserTagsFunction(
    private val mapper: RestResponseMapper
) : FunctionReference(1, mapper), (List<ProfileTagResponse>) -> List<ProfileTagDomainModel> {
    /**
     * Forwards the tag list unchanged, so the mapper alone determines the output for an empty
     * list.
     */
    override fun invoke(p1: List<ProfileTagResponse>): List<ProfileTagDomainModel> = toDomainUserTag(p1)

    override val name: String get() = "toDomainUserTag"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RestResponseMapper::class.java)
    /**
     * Both argument and result are erased to java/util/List, so the tag element types are not part
     * of this descriptor.
     */
    override fun getSignature(): String = "toDomainUserTag(Ljava/util/List;)Ljava/util/List;"

    fun toDomainUserTag(
        tagResponse: List<ProfileTagResponse>
    ): List<ProfileTagDomainModel> = mapper.toDomainUserTag(tagResponse)
}
