package app.ads.core.status

// The load state of one network in a waterfall or mediator; its text names the state and cause.
class AdStatus {
    private var state = "idle"
    private var cause: Any? = null

    fun markLoading() {
        state = "loading"
        // Clearing the cause keeps an earlier failure out of the text of a new load.
        cause = null
    }

    fun markFailed(cause: Any) {
        state = "failed"
        this.cause = cause
    }

    fun markLoaded() {
        state = "loaded"
        cause = null
    }

    fun isFailed(): Boolean = state == "failed"

    /**
     * After markFailed this reads as "failed: <cause>"; otherwise it is the bare state, e.g.
     * "loaded".
     */
    override fun toString(): String = if (cause == null) state else "$state: $cause"
}
