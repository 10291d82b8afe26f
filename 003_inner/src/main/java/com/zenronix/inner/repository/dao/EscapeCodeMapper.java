/*
 * MyBatis mapper for EscapeCodePO rows, registered as a Spring repository bean. Each method runs
 * the mapped statement with the same id.
 */
package com.zenronix.inner.repository.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.inner.repository.po.EscapeCodePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface EscapeCodeMapper {

	int insert(EscapeCodePO ec);

	int deleteBy(EscapeCodePO ec);

	@Deprecated
	int updateById(EscapeCodePO ec);

	int updateBy(@Param("set") EscapeCodePO set, @Param("where") EscapeCodePO where);

	int getCheckBy(EscapeCodePO ec);

	EscapeCodePO getModelBy(EscapeCodePO ec);

	List<EscapeCodePO> getList(EscapeCodePO ec);

	List<EscapeCodePO> getListPage(EscapeCodePO ec, Page<EscapeCodePO> page);

	void insertBatch(List<EscapeCodePO> list);

}
