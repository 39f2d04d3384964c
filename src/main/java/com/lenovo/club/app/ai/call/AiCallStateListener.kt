/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.lenovo.club.app.ai.call

interface AiCallStateListener {

}
