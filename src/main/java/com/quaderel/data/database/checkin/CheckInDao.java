package com.quaderel.data.database.checkin;

/** Attendees of the check-in list (check_in_users); CheckInUserDao is the generated implementation. */
public abstract class CheckInDao {
}
