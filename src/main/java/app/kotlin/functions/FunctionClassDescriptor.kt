/*
 * Tags a class descriptor with one of the four Kind values, held in functionKind.
 */
package app.kotlin.functions

import app.kotlin.descriptors.ClassDescriptor

class FunctionClassDescriptor(val functionKind: Kind) : ClassDescriptor {
    enum class Kind { Function, SuspendFunction, KFunction, KSuspendFunction }
}
