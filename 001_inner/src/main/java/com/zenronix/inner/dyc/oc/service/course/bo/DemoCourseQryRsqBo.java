/*
 * Returns one course and one course relation alongside the inherited response code and
 * description.
 */
package com.zenronix.inner.dyc.oc.service.course.bo;

import lombok.Data;

@Data
public class DemoCourseQryRsqBo extends BaseRspBo {
    private static final long serialVersionUID = -5293452501806109806L;

    DemoCourseBo demoCourse;

    DemoCourseRelationBo demoCourseRelation;
}
