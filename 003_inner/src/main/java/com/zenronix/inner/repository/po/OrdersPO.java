/*
 * Carries the filters for an order query: a product id, a start and end bound on the rows and a
 * sort order, all with Lombok-generated accessors.
 */
package com.zenronix.inner.repository.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单查询条件
 */
@Data
public class OrdersPO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 产品ID
     */
    private Integer productId;
    /**
     * 查询起始
     */
    private Integer limitStart;
    /**
     * 查询结束
     */
    private Integer limitEnd;
    /**
     * 排序
     */
    private String orderBy;
}
