/*
 * Adds nothing to AbsEvent; it only passes its EventInfo to the base constructor.
 */
package com.lenovo.club.app.pageinfo.chuda;

public class ClickEvent extends AbsEvent {
    public ClickEvent(EventInfo eventInfo) {
        super(eventInfo);
    }

}
