/*
 * Declares a single export operation that turns an export request object into a response object.
 */
package com.zenronix.inner.service;

import com.zenronix.inner.service.course.bo.DataExporterReqBo;
import com.zenronix.inner.service.course.bo.DataExporterRspBo;

public interface DataExporterService {

    public DataExporterRspBo dataExporterReqBo(DataExporterReqBo dataExporterReqBo);
}
