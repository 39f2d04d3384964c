/*
 * Declares a single operation that converts an id from one id space to another, each space given
 * by an Integer code.
 */
package com.lenovo.club.app.core.idmap;

public interface IdMappingAction {
    void idConvert(String id, Integer srcId, Integer destId);
}
