// Stand-in for the sliding-menu library's SlideGravity: the side the menu slides in from.
package com.obretra.library.gravity

enum class SlideGravity(internal val sign: Int) { LEFT(1), RIGHT(-1) }
