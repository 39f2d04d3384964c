/*
 * Callback that the interceptor hands to the upload and download wrappers.
 */
package com.lenovo.club.app.network.progress

interface ProgressListener {
     fun update(bytesRead: Long, contentLen: Long, done: Boolean);
}
