package page

/**
 * Node types that stand for a page (activity 1001, H5 1002 and 1005).
 */
object PageNodeTypes {
    val types: Set<Int> = setOf(1001, 1002, 1005)
}
