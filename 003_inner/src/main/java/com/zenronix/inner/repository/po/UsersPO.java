/*
 * Declares no fields, so under Lombok's @Data all its instances compare equal.
 */
package com.zenronix.inner.repository.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户信息
 */
@Data
public class UsersPO implements Serializable {
    private static final long serialVersionUID = 1L;
}
