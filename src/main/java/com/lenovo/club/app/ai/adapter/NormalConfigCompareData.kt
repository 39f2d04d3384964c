/*
 * Holds one parameter value as text, and toString returns it unchanged.
 */
package com.lenovo.club.app.ai.adapter

class NormalConfigCompareData {
    var parameterValue: String = ""
    public override fun toString(): String {
        return parameterValue
    }
}
