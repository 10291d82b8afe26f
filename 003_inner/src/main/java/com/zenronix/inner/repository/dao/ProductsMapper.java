/*
 * MyBatis mapper for ProductsPO rows, with the same method set as the other table mappers plus a
 * lookup by a list of product IDs.
 */
package com.zenronix.inner.repository.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.inner.repository.po.ProductsPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface ProductsMapper {

	int insert(ProductsPO p);

	int deleteBy(ProductsPO p);

	@Deprecated
	int updateById(ProductsPO p);

	int updateBy(@Param("set") ProductsPO set, @Param("where") ProductsPO where);

	int getCheckBy(ProductsPO p);

	ProductsPO getModelBy(ProductsPO p);

	List<ProductsPO> getList(ProductsPO p);

	/**
	 * The list of Integer IDs reaches the statement under the name productIds.
	 */
	List<ProductsPO> getProductsList(@Param("productIds") List<Integer> productIds);

	List<ProductsPO> getListPage(ProductsPO p, Page<ProductsPO> page);

	void insertBatch(List<ProductsPO> list);

}
