/*
 * Declares plain synchronous getters and setters for the current event, the logged-in user,
 * per-event access codes and launch flags, with no RxJava types.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.event.model.EventColorsDomainModel

interface StorageRepository {
    fun setCurrentEventId(id:Int):Boolean
    fun setCurrentEventColors(eventColors:EventColorsDomainModel):Boolean
    /**
     * This getter and most others here return nullable values, so callers must handle null.
     */
    fun getCurrentEventId():Int?
    fun getCurrentEventColors():EventColorsDomainModel?
    fun isInEvent():Boolean
    fun clearCurrentEvent():Boolean
    fun clearAllData()
    fun getCurrentLoggedInUserId():String?
    fun setCurrentEventLogoUrl(eventLogoUrl:String?):Boolean
    fun getCurrentEventLogoUrl():String?
    fun setCurrentEventTimezone(timezone:String):Boolean
    fun getCurrentEventTimezone():String?
    fun setAccessCodeForEvent(accessCode:String,eventId:Int): Boolean
    fun setCurrentLoggedInUserId(id:String):Boolean
    /**
     * Keyed by event id, matching setAccessCodeForEvent.
     */
    fun getAccessCodeForEvent(eventId:Int):String?
    fun isFirstAppLaunch():Boolean
    fun setFirstAppLaunched():Boolean
    fun isFirstDashboardSkip():Boolean
    fun setFirstDashboardSkip():Boolean
}
