/*
 * Names the component id body as the local component lookup's parameter type.
 */
package com.quaderel.domain.component.params

import com.quaderel.domain.component.body.ComponentIdDomainBody

typealias LocalComponentParams = ComponentIdDomainBody
