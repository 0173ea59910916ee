/*
 * Supplies the supertype list of a function class descriptor: the descriptor's function kind picks
 * the entry, and FunctionSupertypes.build constructs it.
 */
package app.kotlin.functions

import app.kotlin.descriptors.ClassDescriptor
import app.kotlin.storage.StorageManager
import app.kotlin.types.AbstractSupertypes

internal class FunctionClassSupertypes(storageManager: StorageManager, functionClass: ClassDescriptor) :
    AbstractSupertypes(storageManager, functionClass) {
    override fun getSupertypes(): List<*> {
        // The cast throws ClassCastException when the stored descriptor is not a
        // FunctionClassDescriptor.
        val descriptor = classDescriptor as FunctionClassDescriptor
        // Only the two supported kinds get an entry; any other kind yields nothing
        return when (descriptor.functionKind) {
            FunctionClassDescriptor.Kind.Function -> {
                // Function passes false to build and KFunction passes true; both give a
                // single-element list.
                listOf(FunctionSupertypes.build(descriptor, false))
            }
            FunctionClassDescriptor.Kind.KFunction -> {
                listOf(FunctionSupertypes.build(descriptor, true))
            }
            else -> {
                emptyList<Any>()
            }
        }
    }
}
