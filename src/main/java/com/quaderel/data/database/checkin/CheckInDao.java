package com.quaderel.data.database.checkin;

import com.quaderel.data.database.model.checkin.CheckInUserDB;

import io.reactivex.Observable;

import java.util.List;

/** Attendees of the check-in list (check_in_users); CheckInUserDao is the generated implementation. */
public abstract class CheckInDao {

    /** The list by last name; emits again after each change. */
    public abstract Observable<List<CheckInUserDB>> getUsers();

    public abstract void deleteAllUsers();

    /** Stores the users, replacing stored ones with the same id. */
    public abstract void insertUsers(List<CheckInUserDB> users);

    /** Stores the user, replacing the stored one: its check-in state is the server's latest. */
    public abstract void insertUser(CheckInUserDB user);
}
