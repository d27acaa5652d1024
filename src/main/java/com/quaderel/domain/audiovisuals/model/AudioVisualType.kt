/*
 * Maps the strings "url" and "file" to enum constants. getValueFor throws IllegalArgumentException
 * for any other string.
 */
package com.quaderel.domain.audiovisuals.model

enum class AudioVisualType(val value: String) {
    URL("url"),
    FILE("file");

    companion object {
        fun getValueFor(value: String): AudioVisualType {
            for (type: AudioVisualType in AudioVisualType.values()) {
                // Matching is exact and case-sensitive, so "URL" throws.
                if (type.value == value) return type
            }
            throw IllegalArgumentException("Unknown AudioVisualType value!")
        }
    }
}
