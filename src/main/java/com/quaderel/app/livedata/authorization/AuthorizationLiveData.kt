/*
 * Mirrors a boolean preference as live data. init seeds the value, and getCurrentValueAndUpdate
 * re-reads it on demand and assigns only on change. A listener, registered only while there are
 * active observers, pushes updates as the preference changes.
 */
package com.quaderel.app.livedata.authorization

import android.content.Context
import android.content.SharedPreferences
import com.quaderel.app.base.SingleLiveEvent

/**
 *  @description
 *  class that provides if the current user is authorized.
 */
class AuthorizationLiveData(context: Context) : SingleLiveEvent<Boolean>() {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("", Context.MODE_PRIVATE)

    fun getCurrentValueAndUpdate(): Boolean {
        val isAuthorized = sharedPreferences.getBoolean("_preferences_user_authorization", false)
        // Skipping equal values avoids re-emitting an unchanged flag. The assignment uses
        // setValue, so callers must be on the main thread.
        if (value != isAuthorized) {
            value = isAuthorized
        }
        return isAuthorized
    }

    /** The screens' names for the current flag, re-read from the preferences. */
    fun isAuthorized(): Boolean = getCurrentValueAndUpdate()

    /**
     * The JvmName keeps this getter from clashing on the JVM with the isAuthorized() function
     * above.
     */
    val isAuthorized: Boolean
        @JvmName("isAuthorizedValue") get() = getCurrentValueAndUpdate()

    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences: SharedPreferences, key: String? ->
        if ("_preferences_user_authorization" == key) {
            value = sharedPreferences.getBoolean("_preferences_user_authorization", false)
        }
    }

    override fun onInactive() {
        super.onInactive()
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onActive() {
        super.onActive()
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    init {
        value = sharedPreferences.getBoolean("_preferences_user_authorization", false)
    }
}
