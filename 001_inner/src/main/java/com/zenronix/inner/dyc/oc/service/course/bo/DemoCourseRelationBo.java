/*
 * Ties one course code to one teacher code and one student code, and Lombok's @Data generates
 * accessors, equals, hashCode and toString over all three.
 */
package com.zenronix.inner.dyc.oc.service.course.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 课程关联关系表
 */
@Data
public class DemoCourseRelationBo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 课程编码
     */

    private String courseNo;
    /**
     * 教师编码
     */

    private String teacherNo;
    /**
     * 学生编码
     */

    private String studentNo;

}
