package com.lorrarex.home.media.player.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.startProgress() {
    while (isActive) {
        // Notifies once immediately, then every progressInterval ms until the scope is cancelled.
        PlaybackManager.notifyProgress()
        delay(PlaybackManager.progressInterval)
    }
}

/** Launches the progress loop in [scope]; PlaybackManager keeps the job to cancel it. */
fun launchProgress(scope: CoroutineScope): Job = scope.launch { startProgress() }
