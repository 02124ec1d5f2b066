/*
 * Supplies a zero-argument function object whose invoke returns Unit, whatever its index.
 */
package unnamed

/**
 * Lazy initialisers of three MainActivity presenters that nothing in the tree reads; their values
 * lived in the missing native part.
 */
class MainInitializers(private val index: Int) : () -> Any {
    override fun invoke(): Any = Unit
}
