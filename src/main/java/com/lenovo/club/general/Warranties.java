/*
 * Parses one page of Warranty records with its paging counters. format checks the response status
 * and passes the "res" object to formatTOObject. formatTOObject reads the page counters and
 * version, then converts each element under "datas" with Warranty.formatTOObject.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

/**
 * @Description 延保
 */
public class Warranties {

    private ArrayList<Warranty> warrantyList;//数据信息
    private int pageSize;//一页显示多少条数据
    private int totalCount;//查询到的全部数据
    private int totalPageNum;//总页数
    private int pageNum;//第几页
    /**
     * Read as a long from the "version" key, while the page counters above are ints.
     */
    private long version;

    public ArrayList<Warranty> getWarrantyList() {
        return warrantyList;
    }

    public void setWarrantyList(ArrayList<Warranty> warrantyList) {
        this.warrantyList = warrantyList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Returns null for null input; a missing status counts as -1 and throws like any non-zero
     * status.
     */
    public static Warranties format(String innerData) throws MatrixException {
        if (innerData != null) {
            JsonWrapper jw = new JsonWrapper(innerData);
            int status = jw.getInt("status", -1);
            if(status != 0){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(innerData));
            }
            jw = new JsonWrapper(jw.getJsonNode("res"));
            return formatTOObject(jw.getRootNode());
        }
        return null;
    }

    /**
     * A null node throws E_JSON_NULL. Any other node that parses yields an object whose
     * warrantyList is set, and the list is empty when "datas" has no elements.
     */
    public static Warranties formatTOObject(JsonNode jn) throws MatrixException {
        if (jn == null) {
            MatrixException e = MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
            throw e;
        }
        JsonWrapper jw = new JsonWrapper(jn);
        Warranties ytr = new Warranties();
        ytr.setPageSize(jw.getInt("pageSize"));
        ytr.setPageNum(jw.getInt("pageNum"));
        ytr.setTotalCount(jw.getInt("totalCount"));
        ytr.setTotalPageNum(jw.getInt("totalPageNum"));
        ytr.setVersion(jw.getLong("version"));
        Iterator<JsonNode> elements = jn.getPath("datas").getElements();
        ArrayList<Warranty> array = new ArrayList<Warranty>();
        // Elements are converted in response order, and any failing Warranty conversion aborts the
        // whole page.
        while (elements.hasNext()) {
            Warranty y = Warranty.formatTOObject(elements.next());
            array.add(y);
        }
        ytr.setWarrantyList(array);
        return ytr;
    }

    @Override
    public String toString() {
        return "Warranties{" +
                "warrantyList=" + warrantyList +
                ", pageSize=" + pageSize +
                ", totalCount=" + totalCount +
                ", totalPageNum=" + totalPageNum +
                ", pageNum=" + pageNum +
                ", version=" + version +
                '}';
    }
}
