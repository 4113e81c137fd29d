/*
 * Pulls nested movable content out of this state's slot table. extractNestedStates keeps only the
 * references anchored in this table and sorts them. It then walks a single SlotWriter forward,
 * opening each reference's parent group and extracting that reference's content into the result
 * map. The writer is closed with false if anything throws and with true after every reference
 * succeeds.
 */
package androidx.compose.runtime

import androidx.compose.runtime.collection.sortedBy
import androidx.compose.runtime.internal.StabilityInferred

import c0.e1_2
import c0.h1_2
import c0.i1
import c0.s0_2
import c0.x0_2

@InternalComposeApi
@StabilityInferred(parameters = 0)
class MovableContentState(internal val slotTable: SlotTable) {
    companion object {
        // Sort key for nested references: the anchor's index in the given state's slot table.
        @JvmStatic
        fun a(state: MovableContentState, reference: MovableContentStateReference): Int? {
            return extractNestedStatesLambda1(state, reference)
        }

        private fun extractNestedStatesLambda1(state: MovableContentState, reference: MovableContentStateReference): Int? {
            return state.slotTable.anchorIndex(reference.anchor)
        }

        /**
         * Ends enclosing groups until the current group extends past index or no parent is open
         * (parent < 0). Passing Int.MAX_VALUE therefore closes every open group.
         */
        private fun closeToGroupContaining(writer: SlotWriter, index: Int) {
            while (writer.parent >= 0 && writer.currentGroupEnd <= index) {
                writer.skipToGroupEnd()
                writer.endGroup()
            }
        }

        /**
         * Walks forward to the group at index. Groups that end at or before index are skipped
         * whole, and groups that contain it are entered. If a group end is reached first, a
         * runtime error is raised; otherwise the target group itself is started so its children
         * can be reached.
         */
        private fun openParent(writer: SlotWriter, index: Int) {
            closeToGroupContaining(writer, index)
            while (writer.currentGroup != index && !writer.isGroupEnd) {
                if (index >= writer.nextGroup) {
                    writer.skipGroup()
                } else {
                    writer.startGroup()
                }
            }
            if (writer.currentGroup != index) {
                composeImmediateRuntimeError("Unexpected slot table structure")
            }
            writer.startGroup()
        }
    }

    internal fun extractNestedStates(applier: Applier<*>, references: e1_2): h1_2 {
        val items = references.a_4
        val size = references.b
        var index = 0
        var sortedReferences = references
        // Keep only references anchored in this slot table; the list is copied only if one is not.
        while (true) {
            if (index >= size) break
            val item = items[index] as MovableContentStateReference
            if (this.slotTable.ownsAnchor(item.anchor)) {
                index++
            } else {
                // On the first foreign anchor, the list is rebuilt from scratch, rechecking every
                // item, including those already accepted.
                val filteredList = s0_2()
                for (i in 0 until size) {
                    val nestedItem = items[i]
                    if (this.slotTable.ownsAnchor((nestedItem as MovableContentStateReference).anchor)) {
                        filteredList.g(nestedItem)
                    }
                }
                sortedReferences = filteredList
                break
            }
        }

        val sortedList = sortedReferences.sortedBy(p_2(this, 3))
        // If no references remain after filtering, the method returns early without opening a
        // writer.
        if (sortedList.d()) {
            return i1.b
        }

        i1.a
        val result = x0_2()
        val writer = this.slotTable.openWriter()

        try {
            val sortedItems = sortedList.a_4
            val sortedSize = sortedList.b
            for (i in 0 until sortedSize) {
                val reference = sortedItems[i] as MovableContentStateReference
                val sourceIndex = writer.anchorIndex(reference.anchor)
                val parent = writer.parent(sourceIndex)
                closeToGroupContaining(writer, parent)
                openParent(writer, parent)
                // Moves from the opened parent's first child to the reference's own group.
                writer.advanceBy(sourceIndex - writer.currentGroup)
                val value = extractMovableContentAtCurrent(reference.composition, reference, writer, applier)
                result.l(reference, value)
            }

            // Closes whatever groups the last reference left open before the writer is closed.
            closeToGroupContaining(writer, Int.MAX_VALUE)
        } catch (error: Throwable) {
            // Closing with false and rethrowing means the successful close below never runs after
            // a failure.
            writer.close(false)
            throw error
        }

        val committed = true
        writer.close(committed)
        return result
    }
}
