package com.minicraft.pocket.edition.data

// The start message that Remote Config holds as JSON.
data class StartMessage(
    val titleStr: String? = null,
    val messageStr: String? = null,
    val buttonNameStr: String? = null,
    val primaryIntentStr: String? = null,
    val backupIntentStr: String? = null
)
