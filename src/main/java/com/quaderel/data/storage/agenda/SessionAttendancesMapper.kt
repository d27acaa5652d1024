/*
 * Kotlin function object that turns a list of SessionAttendance rows, imported under the alias
 * SessionAttendanceDB, into SessionAttendanceDomainModel items in one DataModelMapper call; invoke
 * simply forwards to mapAttendances.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.data.database.model.attendance.SessionAttendance as SessionAttendanceDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel

internal class SessionAttendancesMapper(
    private val receiver: DataModelMapper
) : (List<SessionAttendanceDB>) -> List<SessionAttendanceDomainModel> {

    fun mapAttendances(attendancesDB: List<SessionAttendanceDB>): List<SessionAttendanceDomainModel> =
        receiver.toDomainSessionAttendances(attendancesDB)

    override fun invoke(p1: List<SessionAttendanceDB>): List<SessionAttendanceDomainModel> =
        mapAttendances(p1)
}
