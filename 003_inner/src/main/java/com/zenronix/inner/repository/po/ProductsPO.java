/*
 * Holds one product's id, name, original price and promotion price, kept as BigDecimal so that
 * amounts stay exact decimals.
 */
package com.zenronix.inner.repository.po;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 产品信息
 */
@Data
public class ProductsPO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 产品ID
     */
    private Integer productId;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 原价
     */
    private BigDecimal originalPrice;
    /**
     * 促销价
     */
    private BigDecimal promotionPrice;
}
