/*
 * Builds upsert from abstract insert and update primitives, treating an insert result of -1 as a
 * row to update instead.
 */
package com.quaderel.data.database.dao

abstract class GenericDao<T> {

    // Entities whose insert was ignored (-1) are updated instead
    open fun upsertAll(entityList: List<T>) {
        // Results pair with entities by position; e.g. [5,-1,7] updates only entityList[1], and
        // updateAll is skipped if none failed.
        insertAll(entityList)
            .withIndex()
            .filter { (_, id) -> id == -1L }
            .map { (i, _) -> entityList[i] }
            .apply { if (this.isNotEmpty()) updateAll(this) }
    }

    open fun upsert(entity: T) {
        if (insert(entity) == -1L) {
            update(entity)
        }
    }

    protected abstract fun insert(entity: T): Long

    protected abstract fun insertAll(entities: List<T>): List<Long>

    protected abstract fun update(entity: T)

    protected abstract fun updateAll(entities: List<T>)
}
