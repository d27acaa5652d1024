/*
 * Turns column values to and from the types Room can store. Lists go through one Gson instance as
 * JSON text, most enums as their names, and friend invitation types as two fixed strings. Each
 * pair of methods must round-trip, because Room calls one when writing and the other when reading.
 */
package com.quaderel.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quaderel.data.database.model.Tag
import com.quaderel.data.database.model.interactivemap.Coordinate
import com.quaderel.data.database.model.user.UserTag
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingState
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingStatusDomainModel
import com.quaderel.domain.friends.invitations.FriendInvitationTypeDomainModel
import com.quaderel.domain.interactivemap.model.ShapeType
import com.quaderel.domain.model.banner.BannerPlacement
import com.quaderel.domain.resources.ResourceType
import java.util.Locale

/**
 * Column conversions for Room: lists are stored as JSON text, enums by name (resource types by
 * their value). A null on either side stays null.
 */
class Converters {

    /**
     * Every list converter here shares this Gson.
     */
    private val gson = Gson()

    @TypeConverter
    fun tagListToString(tags: List<Tag>?): String? = tags?.let { gson.toJson(it) }

    /**
     * The TypeToken keeps the element type, so Gson builds Tag objects; a plain List class would
     * yield maps. For example, "[1,2]" read as List<Int> gives 1 and 2 as Ints, not Doubles.
     */
    @TypeConverter
    fun stringToTagList(json: String?): List<Tag>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<Tag>>() {}.type) }

    @TypeConverter
    fun tagsToString(tags: List<UserTag>?): String? = tags?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToTags(json: String?): List<UserTag>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<UserTag>>() {}.type) }

    @TypeConverter
    fun intListToString(values: List<Int>?): String? = values?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToIntList(json: String?): List<Int>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<Int>>() {}.type) }

    @TypeConverter
    fun pointsToString(points: List<Coordinate>?): String? = points?.let { gson.toJson(it) }

    @TypeConverter
    fun toPointList(json: String?): List<Coordinate>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<Coordinate>>() {}.type) }

    @TypeConverter
    fun fromBannerPlacement(placement: BannerPlacement?): String? = placement?.name

    /**
     * valueOf throws on any text that is not an exact constant name.
     */
    @TypeConverter
    fun toBannerPlacement(name: String?): BannerPlacement? = name?.let { BannerPlacement.valueOf(it) }

    /** Stored in lower case ("accepted"), the form the meeting DAO's queries compare with. */
    @TypeConverter
    fun fromBusinessMatchingMeetingStatus(status: BusinessMatchingMeetingStatusDomainModel?): String? = status?.name?.toLowerCase(Locale.ROOT)

    /**
     * Matches case-insensitively, so "accepted" and "ACCEPTED" give the same constant; text that
     * matches no constant makes first throw NoSuchElementException.
     */
    @TypeConverter
    fun toBusinessMatchingMeetingStatus(name: String?): BusinessMatchingMeetingStatusDomainModel? =
        name?.let { BusinessMatchingMeetingStatusDomainModel.values().first { status -> status.name.equals(it, true) } }

    @TypeConverter
    fun fromBusinessMatchingMeetingState(state: BusinessMatchingMeetingState?): String? = state?.name

    /**
     * Stored by exact name, so valueOf throws on unknown text.
     */
    @TypeConverter
    fun toBusinessMatchingMeetingState(name: String?): BusinessMatchingMeetingState? =
        name?.let { BusinessMatchingMeetingState.valueOf(it) }

    @TypeConverter
    fun fromFriendInvitationType(type: FriendInvitationTypeDomainModel?): String? = when (type) {
        FriendInvitationTypeDomainModel.Pending -> PENDING
        FriendInvitationTypeDomainModel.Requested -> REQUESTED
        null -> null
    }

    @TypeConverter
    fun toFriendInvitationType(value: String?): FriendInvitationTypeDomainModel? = when (value) {
        PENDING -> FriendInvitationTypeDomainModel.Pending
        REQUESTED -> FriendInvitationTypeDomainModel.Requested
        else -> null
    }

    @TypeConverter
    fun typeToString(type: ShapeType?): String? = type?.name

    /**
     * valueOf throws on any name that is not a ShapeType constant.
     */
    @TypeConverter
    fun toShapeType(name: String?): ShapeType? = name?.let { ShapeType.valueOf(it) }

    @TypeConverter
    fun fromResourceType(type: ResourceType?): String? = type?.value

    @TypeConverter
    fun toResourceType(value: String?): ResourceType? = value?.let { ResourceType.getValueFor(it) }

    private companion object {
        /**
         * Both directions use these constants, so the written and read strings always match.
         */
        const val PENDING = "pending"
        const val REQUESTED = "requested"
    }
}
