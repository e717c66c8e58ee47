/*
 * Holds the current ApiState; obtain replaces it only when non-null and returns this same
 * instance.
 */
package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

class UiState(
    var state: ApiState = ApiState.Nothing
) {
    fun obtain(state: ApiState? = null): UiState {
        state?.let {
            this.state = state
        }
        return this
    }
}
