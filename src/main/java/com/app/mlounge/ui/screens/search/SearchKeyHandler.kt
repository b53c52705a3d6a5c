/*
 * Handles key events and returns true when an event is consumed. Kinds 0 to 4 share one state cell
 * holding a Boolean. Center or enter sets it. While it is set, back, B, up or down clear it, call
 * a on backHandler if present, and pass direction 5 for up and 6 otherwise to g. While it is
 * clear, arrows pass their direction without touching the cell, though kinds 2 and 3 take only up
 * and down. Any other kind records the next key pressed into a named binding map and saves the
 * whole map as JSON through SettingsViewModel.
 */
package com.app.mlounge.ui.screens.search

import androidx.compose.runtime.f1
import androidx.compose.ui.focus.l
import androidx.compose.ui.focus.p
import androidx.compose.ui.platform.q1
import androidx.compose.ui.platform.r2
import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.SettingsUpdateTask
import com.app.mlounge.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

// Key codes: 19/20/21/22 D-pad up/down/left/right, 23 D-pad center, 66 enter, 4 back, 97 gamepad B.
// Focus directions passed on: 3 left, 4 right, 5 up, 6 down.
class SearchKeyHandler(
    val backHandler: Any?,
    val focusTarget: Any?,
    val state: f1<Any?>,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Only key-down events (action 0) are handled, so key releases return false in every kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be the key event wrapper type; anything else fails the cast.
                val event = (p1 as androidx.compose.ui.input.key.b).a
                val focusManager = focusTarget as l
                val keyCode = event.keyCode
                val isDown = event.action == 0
                // A null or non-Boolean value in state throws here, so kinds 0 to 4 need state to
                // start as a Boolean.
                val isFocused = state.value as Boolean
                return when {
                    // Center or enter while the flag is already set matches no branch and returns
                    // false.
                    isDown && !isFocused && (keyCode == 23 || keyCode == 66) -> { state.value = true; true }
                    // Back and B also get direction 6. For example, key 97 clears the flag, calls
                    // a on backHandler if it is non-null, then passes 6 to g.
                    isDown && isFocused && (keyCode == 4 || keyCode == 97 || keyCode == 20 || keyCode == 19) -> {
                        state.value = false
                        (backHandler as r2?)?.let { (it as q1).a() }
                        (focusManager as p).g(if (keyCode == 19) 5 else 6, true); true
                    }
                    // Arrows while clear map one-to-one to a direction, so 21 gives 3; left and
                    // right while set return false.
                    isDown && !isFocused && (keyCode == 20 || keyCode == 19 || keyCode == 21 || keyCode == 22) -> {
                        (focusManager as p).g(when (keyCode) { 19 -> 5; 20 -> 6; 21 -> 3; else -> 4 }, true); true
                    }
                    else -> false
                }
            }
            // Identical to kind 0.
            1 -> {
                val event = (p1 as androidx.compose.ui.input.key.b).a
                val focusManager = focusTarget as l
                val keyCode = event.keyCode
                val isDown = event.action == 0
                val isFocused = state.value as Boolean
                return when {
                    isDown && !isFocused && (keyCode == 23 || keyCode == 66) -> { state.value = true; true }
                    isDown && isFocused && (keyCode == 4 || keyCode == 97 || keyCode == 20 || keyCode == 19) -> {
                        state.value = false
                        (backHandler as r2?)?.let { (it as q1).a() }
                        (focusManager as p).g(if (keyCode == 19) 5 else 6, true); true
                    }
                    isDown && !isFocused && (keyCode == 20 || keyCode == 19 || keyCode == 21 || keyCode == 22) -> {
                        (focusManager as p).g(when (keyCode) { 19 -> 5; 20 -> 6; 21 -> 3; else -> 4 }, true); true
                    }
                    else -> false
                }
            }
            // Like kind 0, except that left and right while clear are not consumed.
            2 -> {
                val event = (p1 as androidx.compose.ui.input.key.b).a
                val focusManager = focusTarget as l
                val keyCode = event.keyCode
                val isDown = event.action == 0
                val isFocused = state.value as Boolean
                return when {
                    isDown && !isFocused && (keyCode == 23 || keyCode == 66) -> { state.value = true; true }
                    isDown && isFocused && (keyCode == 4 || keyCode == 97 || keyCode == 20 || keyCode == 19) -> {
                        state.value = false
                        (backHandler as r2?)?.let { (it as q1).a() }
                        (focusManager as p).g(if (keyCode == 19) 5 else 6, true); true
                    }
                    isDown && !isFocused && (keyCode == 20 || keyCode == 19) -> { (focusManager as p).g(if (keyCode == 19) 5 else 6, true); true }
                    else -> false
                }
            }
            // Same as kind 2.
            3 -> {
                val event = (p1 as androidx.compose.ui.input.key.b).a
                val focusManager = focusTarget as l
                val keyCode = event.keyCode
                val isDown = event.action == 0
                val isFocused = state.value as Boolean
                return when {
                    isDown && !isFocused && (keyCode == 23 || keyCode == 66) -> { state.value = true; true }
                    isDown && isFocused && (keyCode == 4 || keyCode == 97 || keyCode == 20 || keyCode == 19) -> {
                        state.value = false
                        (backHandler as r2?)?.let { (it as q1).a() }
                        (focusManager as p).g(if (keyCode == 19) 5 else 6, true); true
                    }
                    isDown && !isFocused && (keyCode == 20 || keyCode == 19) -> { (focusManager as p).g(if (keyCode == 19) 5 else 6, true); true }
                    else -> false
                }
            }
            // Same as kind 0.
            4 -> {
                val event = (p1 as androidx.compose.ui.input.key.b).a
                val focusManager = focusTarget as l
                val keyCode = event.keyCode
                val isDown = event.action == 0
                val isFocused = state.value as Boolean
                return when {
                    isDown && !isFocused && (keyCode == 23 || keyCode == 66) -> { state.value = true; true }
                    isDown && isFocused && (keyCode == 4 || keyCode == 97 || keyCode == 20 || keyCode == 19) -> {
                        state.value = false
                        (backHandler as r2?)?.let { (it as q1).a() }
                        (focusManager as p).g(if (keyCode == 19) 5 else 6, true); true
                    }
                    isDown && !isFocused && (keyCode == 20 || keyCode == 19 || keyCode == 21 || keyCode == 22) -> {
                        (focusManager as p).g(when (keyCode) { 19 -> 5; 20 -> 6; 21 -> 3; else -> 4 }, true); true
                    }
                    else -> false
                }
            }
            else -> {
                // Here the fields carry other types: backHandler is the String-to-Int binding map,
                // focusTarget is the SettingsViewModel, and state holds the binding name awaiting
                // a key, or null when idle.
                val event = (p1 as androidx.compose.ui.input.key.b).a
                val listening = state.value as String?
                return if (listening != null && event.action == 0) {
                    // Every key other than back is stored, including arrows, center and enter.
                    val kc = event.keyCode
                    // Back ends the capture and saves nothing.
                    if (kc == 4) { state.value = null }
                    else {
                        // toMutableMap copies, so the map passed in is untouched, and put replaces
                        // an existing entry. For example, {"up":19} with name "up" and code 33
                        // becomes {"up":33}.
                        val newMap = (backHandler as Map<String, Int>).toMutableMap().apply { put(listening, kc) }
                        // The whole map is serialized, not just the changed entry.
                        val json = JSONObject(newMap.toMap()).toString()
                        val viewModel = focusTarget as SettingsViewModel
                        // The launched job is not stored, so nothing here cancels an earlier save
                        // that is still running.
                        viewModel.viewModelScope.launch(block = SettingsUpdateTask(viewModel, json, null, 4))
                        // Capture ends as soon as the save is launched, before the save finishes.
                        state.value = null
                    }
                    // While a name is pending, every key-down is consumed.
                    true
                } else { false }
            }
        }
    }
}
