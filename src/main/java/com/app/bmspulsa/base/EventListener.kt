/*
 * Tests each z2.c_2 event by type, with the kind number picking which types are checked; the
 * companion holds one shared instance for each of kinds 0, 1 and 2.
 */
package com.app.bmspulsa.base

// Listener that inspects incoming events but takes no action on them.
class EventListener(private val kind: Int) : (z2.c_2) -> Unit {
    override fun invoke(event: z2.c_2) {
        when (kind) {
            0 -> if (event is z2.a_2) {
            }
            // Kind 1 checks the same types as the else branch, which THIRD and any other kind
            // reach.
            1 -> if (event is z2.a_2) {
            } else if (event is z2.b_2) {
            }
            else -> if (event is z2.a_2) {
            } else if (event is z2.b_2) {
            }
        }
    }

    companion object {
        val FIRST = EventListener(0)
        val SECOND = EventListener(1)
        val THIRD = EventListener(2)
    }
}
