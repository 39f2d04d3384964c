/*
 * Empty abstract base type that extra-data classes such as TextDoorExtra extend.
 */
package com.lenovo.club.app.ai.call.adapter

abstract class ExtraBase {

}
