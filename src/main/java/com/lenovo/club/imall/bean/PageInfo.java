/*
 * Holds one page of paging metadata: the current and last page numbers, page size, the range of
 * items shown, the total count and the addresses of the next and previous pages. It is a plain
 * serializable bean with getters, setters and a toString, and nothing in it parses, checks or
 * derives these values, so callers fill it and read it back as is.
 */
package com.lenovo.club.imall.bean;

import java.io.Serializable;

/**
 * 分页信息：当前页、末页、条目起止、总数与前后页地址
 */
public class PageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Page numbers are ints while from, to and total are longs, so item positions and counts can
     * go beyond the int range even though page numbers cannot.
     */
    private int current_page;
    private int last_page;
    private int per_page;
    private long from;
    long to;
    private long total;
    private String next_page_url;
    private String prev_page_url;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    /**
     * Reads and writes per_page, the page size, under the accessor names getPre_page and
     * setPre_page.
     */
    public int getPre_page() {
        return per_page;
    }

    public void setPre_page(int per_page) {
        this.per_page = per_page;
    }

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    public void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }

    public String getPrev_page_url() {
        return prev_page_url;
    }

    public void setPrev_page_url(String prev_page_url) {
        this.prev_page_url = prev_page_url;
    }

    @Override
    public String toString() {
        return "PageInfo{current_page=" + current_page + ", last_page=" + last_page + ", per_page=" + per_page
                + ", from=" + from + ", to=" + to + ", total=" + total + ", next_page_url=" + next_page_url
                + ", prev_page_url=" + prev_page_url + '}';
    }
}
