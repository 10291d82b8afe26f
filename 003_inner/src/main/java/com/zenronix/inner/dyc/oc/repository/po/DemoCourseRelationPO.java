/*
 * Holds one relation row tying a course code to a teacher number and a student number.
 */
package com.zenronix.inner.dyc.oc.repository.po;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

/**
 * 课程关系信息
 */
@Data
@ToString
public class DemoCourseRelationPO implements Serializable {

    /**
     * Explicit serialization version, kept stable across recompiles.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 课程编码
     */
    private String courseNo;

    /**
     * 老师编号
     */
    private String teacherNo;

    /**
     * 学生编号
     */
    private String studentNo;
}
