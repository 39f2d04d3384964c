/*
 * Holds one keyword entry and implements Serializable so Java serialization can write it.
 */
package com.lenovo.club.app.service.mall.model

import java.io.Serializable

data class KeyWords(val content:String, val name :String, val code :Int): Serializable
