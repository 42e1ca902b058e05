package com.lorrarex.home.media.player.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.startProgress() {
    while (isActive) {
        // Notifies once immediately, then every progressIntervalMs until the scope is cancelled.
        ZKMediaPlayerCore.notifyProgress()
        delay(ZKMediaPlayerCore.progressIntervalMs)
    }
}
