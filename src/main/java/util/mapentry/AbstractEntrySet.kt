/*
 * Membership tests and removals go through the owning map, so an entry counts as present, or is
 * removed, only when its key exists and its value matches.
 */
package util.mapentry

import util.collections.AbstractSetBase

/**
 * Base implementation for entry-set views backed by an [EntrySetOwner]'s map.
 */
internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractSetBase<E>(0) {
    final override fun contains(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return (this as EntrySetOwner<K, V>).baseMap.containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return (this as EntrySetOwner<K, V>).baseMap.run {
            ensureMutable()
            val index = indexOfKey(element.key)
            // A key that matches with a different value leaves the map unchanged, and remove
            // returns false.
            if (index >= 0 && values!![index] == element.value) {
                removeAt(index)
                true
            } else {
                false
            }
        }
    }
}
