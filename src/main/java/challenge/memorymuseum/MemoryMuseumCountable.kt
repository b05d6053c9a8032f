/*
 * Contract for anything that can report a single integer count.
 */
package challenge.memorymuseum

interface MemoryMuseumCountable {
    fun count(): Int
}
