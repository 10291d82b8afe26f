/*
 * Holds one order together with the user and product fields it refers to as a single flat record,
 * with getters, setters, equals, hashCode and toString generated by Lombok's @Data.
 */
package com.zenronix.inner.repository.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 订单及其用户、产品信息
 */
@Data
public class OrdersAndTranPO implements Serializable {
    /**
     * Java would otherwise derive the serialization id from the class's members, so fixing it
     * keeps serialized instances readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 订单编码
     */
    private Long orderId;
    /**
     * 订单时间
     */
    private Date orderTime;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * 订单金额
     */
    private BigDecimal orderAmount;
    /**
     * 用户编码
     */
    private Integer userId;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 商品编码
     */
    private Integer productId;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品原价
     */
    private BigDecimal originalPrice;
    /**
     * 商品促销价
     */
    private BigDecimal promotionPrice;
}
