/*
 * Holds a user's id and name, with accessors generated by Lombok's @Data.
 */
package com.zenronix.inner.repository.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户基础信息
 */
@Data
public class UsersBasePO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 用户ID
     */
    private Integer userId;
    /**
     * 用户名称
     */
    private String username;
}
