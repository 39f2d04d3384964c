/*
 * Wraps KeyWordsAndFrameTypeData as its single data property, one level above both lists.
 */
package com.lenovo.club.app.service.mall.model

data class KeyWordsAndFrameType(val data: KeyWordsAndFrameTypeData)
