/*
 * Pairs each resource kind with a fixed string code and looks kinds up by that code.
 */
package com.quaderel.domain.resources

enum class ResourceType(val value: String) {
    HTML(value = "html"),
    WWW(value = "www");

    companion object {
        fun getValueFor(value: String): ResourceType {
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }

            // The match is exact, so a code such as "HTML" fails here.
            throw IllegalArgumentException("Unknown ResourceType value!")
        }
    }
}
