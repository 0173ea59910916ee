/*
 * Declares an empty interface; FunctionClassDescriptor implements it.
 */
package app.kotlin.descriptors

interface ClassDescriptor
