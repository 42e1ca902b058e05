/*
 * Uploads a read recording as a multipart request, passing the recording parts through and sending
 * each scalar field as a plain-text part.
 */
package com.lorrarex.home.ui.viewmodel

import com.lorrarex.home.api.HomeApiProvider
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UploadReadRecording(
    private val recordId: Long,
    private val recordParts: List<MultipartBody.Part>,
    private val sessionKey: String,
    private val readDuration: Int,
    private val pageNumbers: List<Int>
) {
    /**
     * Page numbers are joined by commas, so [3, 4, 7] is sent as the text "3,4,7", and the id and
     * duration are sent as their decimal strings.
     */
    suspend operator fun invoke() = HomeApiProvider.getHomeApi().uploadReadRecording(
        recordId.toString().toRequestBody("text/plain".toMediaType()),
        recordParts,
        sessionKey.toRequestBody("text/plain".toMediaType()),
        readDuration.toString().toRequestBody("text/plain".toMediaType()),
        pageNumbers.joinToString(",").toRequestBody("text/plain".toMediaType())
    )
}
