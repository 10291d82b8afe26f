/*
 * Generic paged response: pageNo echoes the requested page, total counts pages and recordsTotal
 * counts rows, so six rows at four per page give total 2.
 */
package com.zenronix.inner.service.course.bo;

import java.util.List;

import lombok.Data;

/**
 * 分页返回基类
 */
@Data
public class RspPageBaseBO<T> extends RspBaseBO {
    private static final long serialVersionUID = 1L;
    /**
     * 当前页
     */
    private int pageNo;
    /**
     * 总页数
     */
    private int total;
    /**
     * 总条数
     */
    private int recordsTotal;
    /**
     * 结果列表
     */
    private List<T> rows;
}
