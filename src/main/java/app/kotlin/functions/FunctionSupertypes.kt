package app.kotlin.functions

object FunctionSupertypes {
    // Names the supertype of a function class: kotlin.Function, or kotlin.reflect.KFunction when reflective
    fun build(descriptor: FunctionClassDescriptor, isReflective: Boolean): String =
        if (isReflective) "kotlin.reflect.KFunction" else "kotlin.Function"
}
