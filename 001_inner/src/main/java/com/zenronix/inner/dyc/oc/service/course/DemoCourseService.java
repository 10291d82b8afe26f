/*
 * Declares the remote calls for opening and selecting a course, made through a Spring Cloud
 * OpenFeign client to the service registered as "inner-match". Both methods post a
 * DemoCourseQryReqBo as the request body and return a DemoCourseQryRsqBo.
 */
package com.zenronix.inner.dyc.oc.service.course;

import com.zenronix.inner.dyc.oc.service.course.bo.DemoCourseQryReqBo;
import com.zenronix.inner.dyc.oc.service.course.bo.DemoCourseQryRsqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "inner-match")
@TempServiceInfo(group = "OC_GROUP_DEV",version = "3.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@RequestMapping(value = "OC_GROUP_DEV/3.0.0/com.zenronix.inner.dyc.oc.service.course.DemoCourseService")
public interface DemoCourseService {

    @PostMapping(value = "openCourse")
    DemoCourseQryRsqBo openCourse(@RequestBody DemoCourseQryReqBo reqBo);

    // Uses the same request and response types as openCourse. Only the mapped path differs, so the
    // target service tells the two calls apart by path alone.
    @PostMapping(value = "selectCourse")
    DemoCourseQryRsqBo selectCourse(@RequestBody DemoCourseQryReqBo reqBo);
}
