/*
 * Holds one course record: its code and name, plus the number and name of its teacher.
 */
package com.zenronix.inner.dyc.oc.repository.po;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

/**
 * 课程信息
 */
@Data
@ToString
public class DemoCoursePO implements Serializable {

    /**
     * Explicit serialization version, so serialized copies stay compatible across recompilation.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 课程编码
     */
    private String courseNo;

    /**
     * 课程名称
     */
    private String courseName;

    /**
     * 老师编号
     */
    private String teacherNo;

    /**
     * 老师名称
     */
    private String teacherName;
}
