/*
 * Declares delete, insert and update for single or vararg T entities.
 */
package net.talritor.lib_base.db

interface BaseDao<T> {

    fun delete(obj:T)

    fun delete(vararg obj:T)

    fun insert(obj:T)

    fun insertAll(vararg obj:T)

    fun update(obj:T)

    fun update(vararg obj:T)
}
