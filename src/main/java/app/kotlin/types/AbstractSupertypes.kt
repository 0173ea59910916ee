/*
 * Requires subclasses to return a supertype list, and holds the storage manager and class
 * descriptor passed in.
 */
package app.kotlin.types

import app.kotlin.descriptors.ClassDescriptor
import app.kotlin.storage.StorageManager

abstract class AbstractSupertypes(val storageManager: StorageManager, val classDescriptor: ClassDescriptor) {
    abstract fun getSupertypes(): List<*>
}
