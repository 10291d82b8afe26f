/*
 * Holds one course's code and name with its teacher's code and name, and Lombok's @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.inner.dyc.oc.service.course.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 课程实体
 */
@Data
public class DemoCourseBo implements Serializable {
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
     * 教师编码
     */
    private String teacherNo;
    /**
     * 教师姓名
     */
    private String teacherName;

}
