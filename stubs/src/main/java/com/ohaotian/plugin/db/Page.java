package com.ohaotian.plugin.db;

/**
 * Stand-in for the database plugin's page: a mapper call that takes it is counted and limited to
 * page pageNo (from 1) of pageSize rows by PageInterceptor, which fills in the totals.
 */
public class Page<T> {

    private final int pageNo;

    private final int pageSize;

    private int totalCount;

    public Page(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPages() {
        return (totalCount + pageSize - 1) / pageSize;
    }
}
