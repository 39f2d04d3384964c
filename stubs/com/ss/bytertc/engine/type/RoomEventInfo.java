/* Stand-in for com.ss.bytertc.engine.type.RoomEventInfo (VolcEngine RTC SDK, not served): details of a room event; no member is called. */
package com.ss.bytertc.engine.type;

public class RoomEventInfo {
}
