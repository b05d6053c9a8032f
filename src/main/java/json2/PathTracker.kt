/*
 * Keeps a stack of serial descriptors and pushed values, with a parallel index array, and renders
 * the current position as a path string starting with $. Callers push a descriptor when entering a
 * structure, set its element index, push values for non-descriptor steps, and pop on leaving.
 * describePath reads the stack from bottom to top.
 */
package json2

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

internal class PathTracker {
    class Sentinel private constructor() {
        companion object {
            val INSTANCE: Sentinel = Sentinel()
        }
    }

    private var depth: Int = -1
    private var elements = arrayOfNulls<Any>(8)

    // -2 marks a slot that holds a pushed value instead of a descriptor
    private var indices = IntArray(8) { -1 }

    /**
     * Example: a class descriptor at index 1 (element "items") below a list descriptor at index 2
     * yields $.items[2]; a pushed value k adds ['k'], and a Sentinel adds nothing.
     */
    fun describePath(): String {
        val sb = StringBuilder()
        sb.append("$")

        var d = 0
        val maxD = depth
        if (maxD >= 0) {
            while (true) {
                val element = this.elements[d]
                if (element is SerialDescriptor) {
                    if (element.kind == StructureKind.LIST) {
                        if (indices[d] != -1) {
                            sb.append("[")
                            sb.append(indices[d])
                            sb.append("]")
                        }
                    } else {
                        val id = this.indices[d]
                        if (id >= 0) {
                            sb.append(".")
                            sb.append(element.getElementName(id))
                        }
                    }
                } else {
                    if (element !== Sentinel.Companion.INSTANCE) {
                        sb.append("[")
                        sb.append("'")
                        sb.append(element)
                        sb.append("'")
                        sb.append("]")
                    }
                }
                if (d == maxD) break
                d++
            }
        }

        return sb.toString()
    }

    /**
     * A value slot sits above its descriptor, so popping it also drops the level below, and its -2
     * mark is reset first. Calling pop on an empty stack throws, because indices[-1] is read.
     */
    fun pop() {
        if (this.indices[this.depth] == -2) {
            this.indices[this.depth] = -1
            depth--
        }
        if (depth != -1) {
            depth--
        }
    }

    fun push(sd: SerialDescriptor) {
        if ((++depth) == elements.size) {
            grow()
        }
        elements[depth] = sd
    }

    fun clearPending() {
        // Swaps the pending value for Sentinel but keeps the slot and its -2 mark, so describePath
        // skips it and pop still removes it with the level below.
        if (this.indices[depth] == -2) elements[depth] = Sentinel.Companion.INSTANCE
    }

    private fun grow() {
        // Only called when depth equals the old size, so the arrays double, for example from 8 to
        // 16.
        this.elements = this.elements.copyOf(this.depth * 2)
        this.indices = this.indices.copyOf(this.depth * 2)
    }

    fun pushValue(any: Any?) {
        // A value slot already on top is overwritten in place rather than stacked, so at most one
        // value sits above each descriptor.
        if (this.indices[this.depth] != -2) {
            if ((++this.depth) == this.elements.size) {
                this.grow()
            }
        }
        this.elements[this.depth] = any
        this.indices[this.depth] = -2
    }

    fun setIndex(i: Int) {
        this.indices[depth] = i
    }

    public override fun toString(): String = this.describePath()
}
