/*
 * Another name for GetAgendaSessionRatingDomainBody; both denote one type.
 */
package com.quaderel.domain.agenda.rating.params

import com.quaderel.domain.agenda.rating.body.GetAgendaSessionRatingDomainBody

typealias AgendaSessionRatingParams = GetAgendaSessionRatingDomainBody
