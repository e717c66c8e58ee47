/*
 * Builds one instance lazily from the first caller's argument using double-checked locking;
 * arguments from later calls are ignored.
 */
package net.talritor.lib_base.common

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Dropping the creator lets its lambda and anything it captures be garbage
                // collected.
                creator = null
                created
            }
        }
    }
}
