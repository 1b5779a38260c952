package app.config

// 监听 PreferenceStore 中某个 key 的变化
fun interface PrefChangeListener {
    /**
     * eventKey is the key that changed. Listeners under "__ALL__" receive every key.
     */
    fun onKeyChanged(eventKey: String)
}
