package com.lorrarex.core.http.httpbase.exception

import android.net.ParseException
import com.lorrarex.cartoon.R
import com.lorrarex.core.http.httpbase.ErrorCode
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import javax.net.ssl.SSLException

object ExceptionHandler {
     val progressAttrs: IntArray = intArrayOf(
        R.attr.progress_reached_color,
        R.attr.progress_text_color,
        R.attr.progress_text_size,
        R.attr.progress_unreached_color
    )

    // Result for collections without elements
    val emptyObjectArray: Array<Any?> = arrayOfNulls(0)

    /**
     * Convert throwable to a known [HttpException].
     *
     * Known types:
     * * [i_2] and connect exceptions will result in [ErrorCode.NETWORK_ERROR] error code.
     * * JSON and parse exceptions will result in [ErrorCode.PARSE_ERROR] error code.
     * * SSL exceptions will result in [ErrorCode.SSL_ERROR] error code.
     * * Timeouts and unknown hosts will result in [ErrorCode.TIMEOUT_ERROR] error code.
     * * An [HttpException] is returned unchanged.
     *
     * All other types will be converted to an [ErrorCode.UNKNOWN] error and have an original cause
     * of the exception.
     *
     * @param e [Throwable]
     * @return [HttpException]
     */
    fun convertToApiException(e:Throwable): HttpException {
        // The first matching branch wins, so an exception that also extends an earlier-checked
        // type gets that type's code.
        return when{
            e is retrofit2.HttpException ->HttpException(ErrorCode.NETWORK_ERROR,e)
            e is JsonParseException || e is JSONException || e is ParseException||e is MalformedJsonException ->  HttpException(ErrorCode.PARSE_ERROR,e)
            e is ConnectException -> HttpException(ErrorCode.NETWORK_ERROR,e)
            e is SSLException -> HttpException(ErrorCode.SSL_ERROR,e)
            e is ConnectTimeoutException ->
                HttpException(ErrorCode.TIMEOUT_ERROR,e)
            e is SocketTimeoutException ->
                HttpException(ErrorCode.TIMEOUT_ERROR,e)
            // An unknown host is reported as a timeout, not a network error.
            e is UnknownHostException ->
                HttpException(ErrorCode.TIMEOUT_ERROR,e)

            // Passed through as is so it is never wrapped twice.
            e is HttpException -> e
            else ->   HttpException(ErrorCode.UNKNOWN,e)
        }
    }

    /**
     * Copies the elements of [collection] into a new array, growing it when the iterator
     * yields more elements than the reported size and trimming it when it yields fewer.
     */
    fun toArray(collection: Collection<*>): Array<Any?> {
        // Used only as the starting capacity; the iterator may yield more or fewer elements.
        val size = collection.size
        if (size == 0) {
            return emptyObjectArray
        }
        val iterator = collection.iterator()
        // Checked again because the collection can become empty after its size was read.
        if (!iterator.hasNext()) {
            return emptyObjectArray
        }
        var result = arrayOfNulls<Any?>(size)
        var index = 0
        while (true) {
            val next = index + 1
            result[index] = iterator.next()
            if (next >= result.size) {
                if (!iterator.hasNext()) {
                    // The array is exactly full, so it is returned without a copy.
                    return result
                }
                // Grows by half, rounded up: 4 becomes 6, 10 becomes 15. The unsigned shift keeps
                // the result positive when next * 3 + 1 overflows.
                var newSize = (next * 3 + 1) ushr 1
                // Once growth no longer increases the size, the capacity is capped at
                // Int.MAX_VALUE - 2, and an OutOfMemoryError is thrown if that is already reached.
                if (newSize <= next) {
                    newSize = Int.MAX_VALUE - 2
                    if (next >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                // The iterator yielded fewer elements than reported, so the array is trimmed to
                // the count.
                return Arrays.copyOf(result, next)
            }
            index = next
        }
    }

    /**
     * Copies the elements of [collection] into [array] when it is large enough, otherwise into a
     * new array of the same component type; a slot after the last element is set to null.
     */
    @Suppress("UNCHECKED_CAST")
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        var index = 0
        if (size == 0) {
            if (array.isNotEmpty()) {
                // Empty input leaves the caller's array as is apart from a null in its first slot.
                array[0] = null
            }
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        // The caller's array is reused only when it can hold the reported size.
        var result: Array<Any?> = if (size <= array.size) {
            array
        } else {
            // Keeps the runtime component type of the given array, so an array of String stays an
            // array of String.
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        while (true) {
            val next = index + 1
            result[index] = iterator.next()
            if (next >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                var newSize = (next * 3 + 1) ushr 1
                if (newSize <= next) {
                    newSize = Int.MAX_VALUE - 2
                    if (next >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                // Following the Collection.toArray contract, the slot after the last element is
                // set to null when the caller's array had spare room.
                if (result === array) {
                    array[next] = null
                    return array
                }
                // A new or grown array is trimmed to the number of elements actually read.
                return Arrays.copyOf(result, next)
            }
            index = next
        }
    }
}
