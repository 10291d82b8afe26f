/*
 * Carries a teacher code, a teacher name and a course name as course query input, and Lombok
 * generates accessors for all three.
 */
package com.zenronix.inner.dyc.oc.service.course.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class DemoCourseQryReqBo implements Serializable {
    private static final long serialVersionUID = -9168554293464677855L;

    private String teacherNo;

    private String teacherName;

    private String courseName;
}
