/*
 * Paging request for the order list: one-based page number, page size, and an optional product
 * name that narrows the rows to that product's orders.
 */
package com.zenronix.inner.service.course.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单分页查询入参
 */
@Data
public class DataGetListByPageReqBo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 页码
     */
    private int pageNo;
    /**
     * 每页条数
     */
    private int pageSize;
    /**
     * 产品名称
     */
    private String productName;
}
