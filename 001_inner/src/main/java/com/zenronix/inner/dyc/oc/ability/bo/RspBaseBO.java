/*
 * Serializable response base holding a code and description, with getters, setters, equals,
 * hashCode and toString generated by Lombok @Data.
 */
package com.zenronix.inner.dyc.oc.ability.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class RspBaseBO implements Serializable {
    private static final long serialVersionUID = -836668468267417038L;
    /**
     * 应答编码
     */
    private String respCode;

    /**
     * 应答描述
     */
    private String respDesc;

}
