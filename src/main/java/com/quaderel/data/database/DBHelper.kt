/*
 * Keeps local ids absent from the remote list, preserving local order and duplicates; e.g. local
 * [1,2,2,3], remote [2] gives [1,3].
 */
package com.quaderel.data.database

object DBHelper {

    fun getLocalNotMatchingIds(
        localList: List<Int>,
        remoteList: List<Int>
    ): List<Int> {
        return localList.filterNot { e1 -> remoteList.any { e2 -> e1 == e2 } }
    }

    fun getLocalNotMatchingStringIds(
        localList: List<String>,
        remoteList: List<String>
    ): List<String> {
        return localList.filterNot { id -> remoteList.contains(id) }
    }
}
