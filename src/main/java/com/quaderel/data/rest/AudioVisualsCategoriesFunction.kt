/*
 * Wraps the mapper's category conversion as a (List<AudioVisualsCategoryResponse>) ->
 * AudioVisualsCategoriesWithAudioVisualsDB value. The constructor passes arity 1 and the mapper as
 * the bound receiver to FunctionReference. Each invoke runs through the local wrapper into that
 * mapper, with nothing cached between calls.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.audiovisuals.AudioVisualsCategoriesWithAudioVisualsDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.audiovisuals.AudioVisualsCategoryResponse
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to RestResponseMapper.toAudioVisualsCategoriesWithAudioVisualsDB, bound to the given mapper.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class AudioVisualsCategoriesFunction(
    private val mapper: RestResponseMapper
) : FunctionReference(1, mapper), (List<AudioVisualsCategoryResponse>) -> AudioVisualsCategoriesWithAudioVisualsDB {
    /**
     * Delegates without checks, so an empty list or a mapper failure is handled wholly by
     * RestResponseMapper.
     */
    override fun invoke(p1: List<AudioVisualsCategoryResponse>): AudioVisualsCategoriesWithAudioVisualsDB = toAudioVisualsCategoriesWithAudioVisualsDB(p1)

    override val name: String get() = "toAudioVisualsCategoriesWithAudioVisualsDB"
    /**
     * Owner is RestResponseMapper's class, so reflection treats the reference as a member of the
     * mapper rather than of this wrapper.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RestResponseMapper::class.java)
    /**
     * Must match the mapper method's real parameter and return types, the list erased to
     * java/util/List, or the reflection metadata will describe a different function.
     */
    override fun getSignature(): String = "toAudioVisualsCategoriesWithAudioVisualsDB(Ljava/util/List;)Lcom/quaderel/data/database/model/audiovisuals/AudioVisualsCategoriesWithAudioVisualsDB;"

    fun toAudioVisualsCategoriesWithAudioVisualsDB(
        audioVisualsCategoryResponses: List<AudioVisualsCategoryResponse>
    ): AudioVisualsCategoriesWithAudioVisualsDB = mapper.toAudioVisualsCategoriesWithAudioVisualsDB(audioVisualsCategoryResponses)
}
