package com.quaderel.domain.repository.pref

/*
Contains ops that relies on the presence of data in the sharedPreferences.
*/
interface FeedWallSharedPreferencesRepository {

    /**
     * Threads are keyed by channel id and comments by thread id, so the two timestamps never share
     * a key.
     */
    fun setThreadsLastUpdateTimestamp(channelId: Int, timestamp: Long): Boolean
    /**
     * Null when nothing is stored for this channel, so callers need a fallback.
     */
    fun getThreadsLastUpdateTimestamp(channelId: Int): Long?

    fun setCommentsLastUpdateTimestamp(threadId: Int, timestamp: Long): Boolean
    fun getCommentsLastUpdateTimestamp(threadId: Int): Long?
}
