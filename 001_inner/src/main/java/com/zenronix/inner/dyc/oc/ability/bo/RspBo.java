/*
 * Serializable response bean with no fields; Lombok @Data generates equals, hashCode and toString
 * over nothing.
 */
package com.zenronix.inner.dyc.oc.ability.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 应答基础BO
 */
@Data
public class RspBo implements Serializable {
    private static final long serialVersionUID = 1L;
}
