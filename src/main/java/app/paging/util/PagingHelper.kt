/*
 * Gathers unrelated helpers under one class. Most instance methods are pass-through or no-op
 * callbacks: menu presenter hooks, a Glide cache-key updater, text input wrappers and empty
 * setters. The one working instance method syncs a CardView's RoundRectDrawable with the current
 * padding flags and then sets the view's shadow padding from that drawable. The companion holds
 * static factories for paging refresh events, navigation back stack entries and saved state
 * handles, a descent to a graph's innermost start destination, and level-checked logging. No state
 * is shared between methods; each works only on its arguments.
 */
package app.paging.util

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.internal.NavContext
import androidx.paging.LoadStates
import androidx.paging.LoadType
import cardview.CardViewDelegate
import cardview.RoundRectDrawable
import cardview.RoundRectDrawableWithShadow
import com.bumptech.glide.load.Option
import java.security.MessageDigest
import java.util.UUID
import kotlin.math.ceil
import paging.PageEvent

class PagingHelper : MenuPresenter.Callback, Option.CacheKeyUpdater<Any>, s7.a_2 {
    /**
     * Returns the listener unchanged, so any existing key handling is kept.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        return keyListener
    }

    /**
     * Reports false for every input, including null text.
     */
    fun isTextSpanSupported(text: Spannable?): Boolean {
        return false
    }

    /**
     * Returns the given connection as is; editorInfo is never read.
     */
    fun wrapInputConnection(
        inputConnection: InputConnection?, editorInfo: EditorInfo?,
    ): InputConnection? {
        return inputConnection
    }

    /**
     * These three setters, like onReset below, keep no state, so the passed flag has no effect.
     */
    fun setPrefetchEnabled(isEnabled: Boolean) {}

    fun setRetryEnabled(isEnabled: Boolean) {}

    fun setLoading(isLoading: Boolean) {}

    /**
     * Returning false leaves the submenu unhandled by this callback.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {}

    /**
     * Because the digest is never updated, this option's value adds nothing to the cache key.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        // do nothing
    }

    /**
     * Precondition: cardBackground must be a RoundRectDrawable, or the cast throws
     * ClassCastException.
     */
    fun updatePadding(cardViewImpl: CardViewDelegate, padding: Float) {
        val backgroundNonNull = cardViewImpl.cardBackground as RoundRectDrawable
        val useCompatPadding = cardViewImpl.cardView.getUseCompatPadding()
        val preventCornerOverlap: Boolean = cardViewImpl.getPreventCornerOverlap()
        // The background is updated and redrawn only when padding, compat padding or corner-overlap
        // differs from its stored values, so repeated calls with the same inputs skip
        // invalidation.
        if (padding != backgroundNonNull.padding
            || backgroundNonNull.insetForPadding != useCompatPadding
            || backgroundNonNull.insetForRadius != preventCornerOverlap
        ) {
            backgroundNonNull.padding = padding
            backgroundNonNull.insetForPadding = useCompatPadding
            backgroundNonNull.insetForRadius = preventCornerOverlap
            backgroundNonNull.updateBounds(null)
            backgroundNonNull.invalidateSelf()
        }
        // Without compat padding all four padding values are zero; with it, they come from the
        // padding just stored on the background and its radius.
        if (!cardViewImpl.cardView.getUseCompatPadding()) {
            cardViewImpl.setShadowPadding(0, 0, 0, 0)
        } else {
            val rect = cardViewImpl.cardBackground as RoundRectDrawable
            val shadowSize = rect.padding
            val cornerRadius = rect.radius
            // ceil rounds fractional padding up rather than truncating, e.g. 4.2 becomes 5, so the
            // padding never ends up smaller than computed.
            val verticalOffset =
                ceil(
                    RoundRectDrawableWithShadow.calculateVerticalPadding(
                        shadowSize,
                        cornerRadius,
                        cardViewImpl.getPreventCornerOverlap()
                    ).toDouble()
                )
                    .toInt()
            val horizontalOffset =
                ceil(
                    RoundRectDrawableWithShadow.calculateHorizontalPadding(
                        shadowSize,
                        cornerRadius,
                        cardViewImpl.getPreventCornerOverlap()
                    ).toDouble()
                )
                    .toInt()
            // Opposite sides get equal values: the first and third arguments take the vertical
            // offset, the second and fourth the horizontal one.
            cardViewImpl.setShadowPadding(
                verticalOffset,
                horizontalOffset,
                verticalOffset,
                horizontalOffset,
            )
        }
    }

    fun onReset() {}

    companion object {

        /**
         * Creates a [PageEvent.Insert] of type [LoadType.REFRESH] from the given data and load states.
         */
        @JvmStatic
        fun <T : Any> refreshResult(
            data: List<T>,
            placeholdersBefore: Int,
            placeholdersAfter: Int,
            sourceLoadStates: LoadStates,
            mediatorLoadStates: LoadStates?,
        ): PageEvent.Insert<T?> {
            // Counts and load states go to the constructor unchanged and in the same order; no
            // range checks on the placeholder counts happen here.
            return PageEvent.Insert(
                LoadType.REFRESH,
                data,
                placeholdersBefore,
                placeholdersAfter,
                sourceLoadStates,
                mediatorLoadStates,
            )
        }

        @JvmStatic
        fun createBackStackEntry(context: Context, destination: NavDestination, arguments: Bundle?, hostLifecycleState: Lifecycle.State, viewModelStoreProvider: NavViewModelStoreProvider?): NavBackStackEntry {
            // A new random UUID per call gives each entry its own id, so two calls for the same
            // destination yield distinct entries.
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry.create(
                NavContext(context),
                destination,
                arguments,
                hostLifecycleState,
                viewModelStoreProvider,
                id,
                null,
            )
        }

        @JvmStatic
        fun findLast(graph: NavGraph): NavDestination {
            // Descends through nested graphs to their start destinations until one is not a graph.
            // If the first lookup yields null, the sequence is empty and last() throws
            // NoSuchElementException.
            return generateSequence(graph.findNode(graph.startDestinationId)) {
                // Example: if the root graph starts at nested graph G whose start destination is
                // fragment F, the sequence is G then F, stops after F, and F is returned.
                if (it is NavGraph) it.findNode(it.startDestinationId) else null
            }.last()
        }

        /**
         * Logs the string to logcat with customized [level].
         *
         * @param message the message to log
         * @param level the level to log at, must be VERBOSE or DEBUG
         *
         * @throws IllegalArgumentException if [level] is not VERBOSE or DEBUG
         */
        @JvmStatic
        fun logPaging(message: String, level: Int) {
            // A null throwable is passed to both log calls; any other level, such as Log.INFO,
            // throws instead of logging.
            when (level) {
                Log.VERBOSE -> Log.v("Paging", message, null)
                Log.DEBUG -> Log.d("Paging", message, null)
                else -> throw IllegalArgumentException(
                    "debug level $level is requested but Paging" +
                            " only supports default logging for level 2 (DEBUG) or level 3 (VERBOSE)",
                )
            }
        }

        @JvmStatic
        fun createSavedStateHandle(state: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // With no saved state, the handle starts from a copy of defaultState's entries, or
            // empty when that is also null.
            if (state == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val map: MutableMap<String, Any?> = HashMap()
                    for (key in defaultState.keySet()) {
                        map[key] = defaultState[key]
                    }
                    SavedStateHandle(map)
                }
            }
            // The class loader is set before the lists are read so Parcelable values of the
            // handle's own classes can be unmarshalled.
            val classLoader = SavedStateHandle::class.java.classLoader
            state.classLoader = classLoader!!
            val keys = state.getParcelableArrayList<Parcelable>("keys")
            val values = state.getParcelableArrayList<Parcelable>("values")
            // Both lists must be present and equal in length; otherwise check throws
            // IllegalStateException with this message.
            check(!(keys == null || values == null || keys.size != values.size)) {
                "Invalid bundle passed as restored state"
            }
            // LinkedHashMap keeps keys in their saved order; a key that is not a String makes the
            // cast throw ClassCastException, and a repeated key keeps its last value.
            val map: MutableMap<String, Any?> = LinkedHashMap()
            for (i in keys.indices) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }
    }
}
