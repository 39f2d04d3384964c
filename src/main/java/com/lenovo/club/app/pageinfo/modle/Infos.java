/*
 * Collects tracking data in four sets of cells (events, page actions, visibility and page times)
 * alongside user, app and device fields. Each add method folds a cell into its set; when an equal
 * cell is already there, their counts are combined and the incoming cell replaces the stored one,
 * so CellInfo equality decides what counts as a repeat. mergeInfos pours another container into
 * this one through the same add methods. clear empties the sets but keeps the identity and device
 * fields.
 */
package com.lenovo.club.app.pageinfo.modle;

import android.os.Build;

import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;

import java.util.HashSet;
import java.util.Iterator;

/**
 * 埋点数据容器
 */

public class Infos {

    /**
     * Device model, maker and OS release are filled in only when TDevice.isALLMode() is true;
     * otherwise they stay null until a setter runs.
     */
    public Infos() {
        if (TDevice.isALLMode()) {
            phoneModel = Build.MODEL;
            phoneManufacturer = Build.MANUFACTURER;
            systemVersion = Build.VERSION.RELEASE;
        }
    }

    private String ABTest; //  是否存有ABTest版本号
    private String imei; // 手机识别码
    private String lenovoId;
    private HashSet<CellInfo> eventActionMap = new HashSet<>(4);
    private HashSet<CellInfo> pageActionMap = new HashSet<>(4);
    private HashSet<CellInfo> visibleActionMap = new HashSet<>(4);
    private HashSet<CellPageInfo> pageTimeMap = new HashSet<>(4);
    /**
     * Default source id; mergeInfos ignores any container whose appid differs from this one.
     */
    private int appid = 1; // 来源
    private String current_uid;
    private String appVersion; // apk version
    private String phoneModel;//手机型号
    private String phoneManufacturer;//手机制造商 英文；
    private String systemVersion;//系统版本

    /**
     * Summing example: a stored cell with hitCount 2 and an equal incoming cell with hitCount 3
     * leave the incoming cell in the set with hitCount 5.
     */
    public void addEventActionCell(CellInfo cellInfo) {
        if (!eventActionMap.contains(cellInfo)) {
            eventActionMap.add(cellInfo);
        } else {
            for (CellInfo info : eventActionMap) {
                if (info.equals(cellInfo)) {
                    // The old entry is removed before adding because HashSet.add keeps an existing
                    // equal element and would drop the updated one; break follows at once so the
                    // loop never advances its iterator over the changed set.
                    eventActionMap.remove(info);
                    cellInfo.setHitCount(info.getHitCount() + cellInfo.getHitCount());//根据hitCount去重
                    eventActionMap.add(cellInfo);
                    break;
                }
            }
        }
    }

    public void addPageTimeCell(CellPageInfo cellPageInfo) {
        pageTimeMap.add(cellPageInfo);
    }

    public void addPageActionCell(CellInfo cellInfo) {
        if (!pageActionMap.contains(cellInfo)) {
            pageActionMap.add(cellInfo);
        } else {
            for (CellInfo info : pageActionMap) {
                if (info.equals(cellInfo)) {
                    // Same remove-then-add replacement as in addEventActionCell.
                    pageActionMap.remove(info);
                    int hitCount = info.getHitCount() + cellInfo.getHitCount();
                    // Duration becomes incoming minus stored, not a sum: a stored 1000 and an
                    // incoming 4000 give 3000.
                    long duration = cellInfo.getDuration() - info.getDuration();
                    // When the messages differ, the combined hit count is lowered by one and the
                    // stored message is kept, so hits 2 and 1 give 2; the stored cell's message
                    // must be non-null.
                    if (!info.getMessage().equals(cellInfo.getMessage())) {
                        hitCount--;
                        cellInfo.setMessage(info.getMessage());//去重时,保留底部点击事件message
                    }
                    cellInfo.setHitCount(hitCount);
                    cellInfo.setDuration(duration);
                    pageActionMap.add(cellInfo);
                    break;
                }
            }
        }
    }

    public void addVisibleActionCell(CellInfo cellInfo) {
        if (!visibleActionMap.contains(cellInfo)) {
            visibleActionMap.add(cellInfo);
        } else {
            for (CellInfo info : visibleActionMap) {
                if (info.equals(cellInfo)) {
                    visibleActionMap.remove(info);
                    // Visibility counts add up the same way hit counts do in addEventActionCell.
                    cellInfo.setVisibleCount(info.getVisibleCount() + cellInfo.getVisibleCount());
                    visibleActionMap.add(cellInfo);
                    break;
                }
            }
        }
        // Logs the whole visible set as JSON on every call, including calls that add a new cell
        // without merging.
        Logger.debug("TRACK_Infos_event", GsonTools.createGsonString(visibleActionMap));
    }

    /**
     * Cells are handed over as the same objects, so counts written into them while merging also
     * show in the other container's sets; page, event, page-time and visible cells are merged in
     * that order.
     */
    public void mergeInfos(Infos infos) {
        if (infos.getAppid() == this.appid) {
            for (CellInfo cellInfo : infos.getPageActionMap()) {
                addPageActionCell(cellInfo);
            }
            for (CellInfo cellInfo : infos.getEventActionMap()) {
                addEventActionCell(cellInfo);
            }
            for (CellPageInfo cellPageInfo : infos.getPageTimeMap()) {
                addPageTimeCell(cellPageInfo);
            }
            for (CellInfo cellInfo : infos.getVisibleActionMap()) {
                addVisibleActionCell(cellInfo);
            }
        }
    }

    /**
     * Getters return the live sets, so changes made through them act on this container directly;
     * setters swap in a new set.
     */
    public HashSet<CellInfo> getEventActionMap() {
        return eventActionMap;
    }

    public void setEventActionMap(HashSet<CellInfo> eventActionMap) {
        this.eventActionMap = eventActionMap;
    }

    public HashSet<CellInfo> getPageActionMap() {
        return pageActionMap;
    }

    public void setPageActionMap(HashSet<CellInfo> pageActionMap) {
        this.pageActionMap = pageActionMap;
    }

    public HashSet<CellPageInfo> getPageTimeMap() {
        return pageTimeMap;
    }

    public void setPageTimeMap(HashSet<CellPageInfo> pageTimeMap) {
        this.pageTimeMap = pageTimeMap;
    }

    public HashSet<CellInfo> getVisibleActionMap() {
        return visibleActionMap;
    }

    public void setVisibleActionMap(HashSet<CellInfo> visibleActionMap) {
        this.visibleActionMap = visibleActionMap;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLenovoId() {
        return lenovoId;
    }

    public void setLenovoId(String lenovoId) {
        this.lenovoId = lenovoId;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getCurrent_uid() {
        return current_uid;
    }

    public void setCurrent_uid(String current_uid) {
        this.current_uid = current_uid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPhoneManufacturer() {
        return phoneManufacturer;
    }

    public void setPhoneManufacturer(String phoneManufacturer) {
        this.phoneManufacturer = phoneManufacturer;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getABTest() {
        return ABTest;
    }

    /**
     * Maps group 0 to "A" and 1 to "B"; any other group, or any group while Switch.abTtestStatus
     * is false, stores an empty string.
     */
    public void setABTest(int group) {
        if (!Switch.abTtestStatus) {
            ABTest = "";
            return;
        }
        if (group == 0) {
            ABTest = "A";
        } else if (group == 1) {
            ABTest = "B";
        } else {
            ABTest = "";
        }
    }

    /**
     * Only the four sets and ABTest are reset; imei, ids, appid, version and device fields carry
     * over to the next batch.
     */
    public void clear() {
        eventActionMap.clear();
        pageActionMap.clear();
        visibleActionMap.clear();
        pageTimeMap.clear();
        ABTest = "";
    }

    /**
     * True only when all four sets are empty; ABTest and identity fields are not considered.
     */
    public boolean isEmpty() {
        if (eventActionMap.isEmpty() && pageActionMap.isEmpty() && visibleActionMap.isEmpty() && pageTimeMap.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Infos{" +
                "ABTest='" + ABTest + '\'' +
                ", imei='" + imei + '\'' +
                ", lenovoId='" + lenovoId + '\'' +
                ", eventActionMap=" + eventActionMap +
                ", pageActionMap=" + pageActionMap +
                ", visibleActionMap=" + visibleActionMap +
                ", pageTimeMap=" + pageTimeMap +
                ", appid=" + appid +
                ", current_uid='" + current_uid + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", phoneModel='" + phoneModel + '\'' +
                ", phoneManufacturer='" + phoneManufacturer + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                '}';
    }
}
