/*
 * Holds one teacher record with Lombok-generated accessors, equals, hashCode and toString.
 */
package com.zenronix.inner.dyc.oc.repository.po;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

/**
 * 老师信息
 */
@Data
@ToString
public class DemoTeacherPO implements Serializable {

    /**
     * Explicit serialization version, kept stable across recompiles.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 老师编号
     */
    private String teacherNo;

    /**
     * 老师名称
     */
    private String teacherName;
}
