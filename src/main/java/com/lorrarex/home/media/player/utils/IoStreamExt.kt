package com.lorrarex.home.media.player.utils

import java.io.InputStream
import java.io.OutputStream

/** [IoUtilKt.copyStream] called on the source stream: copies it to [outputStream]. */
fun InputStream.copyStream(outputStream: OutputStream) = IoUtilKt.copyStream(this, outputStream)
