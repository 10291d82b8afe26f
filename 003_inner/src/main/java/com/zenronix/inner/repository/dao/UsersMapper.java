/*
 * MyBatis mapper for UsersPO rows, registered through @Mapper and @Repository. It has only the
 * shared table methods, with no list-of-IDs lookup.
 */
package com.zenronix.inner.repository.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.inner.repository.po.UsersPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface UsersMapper {

	int insert(UsersPO u);

	int deleteBy(UsersPO u);

	@Deprecated
	int updateById(UsersPO u);

	/**
	 * Takes the new values as set and the match values as where, the same split
	 * ExpTaskBusiServiceImpl uses.
	 */
	int updateBy(@Param("set") UsersPO set, @Param("where") UsersPO where);

	int getCheckBy(UsersPO u);

	UsersPO getModelBy(UsersPO u);

	List<UsersPO> getList(UsersPO u);

	List<UsersPO> getListPage(UsersPO u, Page<UsersPO> page);

	void insertBatch(List<UsersPO> list);

}
