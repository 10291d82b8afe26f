package com.zenronix.inner.dyc.oc.repository.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.inner.dyc.oc.repository.po.FscAttachmentPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for attachment rows. Most methods take an FscAttachmentPO whose set fields act as
 * the filter or values, so one object type serves insert, delete, update and query. updateBy keeps
 * two separate objects, "set" and "where", so the new values and the match criteria never mix.
 */
@Mapper
@Repository
public interface FscAttachmentMapper {

    /**
     * 插入数据
     *
     * @param record FscAttachmentPO
     * @return int
     */
    int insert(FscAttachmentPO record);

    /**
     * 根据FscAttachmentPO删除
     *
     * @param record FscAttachmentPO
     * @return int
     */
    int deleteBy(FscAttachmentPO record);

    /**
     * 根据主键更新
     *
     * @param record FscAttachmentPO
     * @return int
     */
    int updateById(FscAttachmentPO record);

    /**
     * 根据参数更新
     *
     * @param set   FscAttachmentPO
     * @param where FscAttachmentPO
     * @return int
     */
    int updateBy(@Param("set") FscAttachmentPO set, @Param("where") FscAttachmentPO where);

    /**
     * 根据FscAttachmentPO查询FscAttachmentPO数量
     *
     * @param record FscAttachmentPO
     * @return int
     */
    int getCheckBy(FscAttachmentPO record);

    /**
     * 根据FscAttachmentPO查询FscAttachmentPO
     *
     * @param record FscAttachmentPO
     * @return FscAttachmentPO
     */
    FscAttachmentPO getModelBy(FscAttachmentPO record);

    /**
     * 根据FscAttachmentPO查询FscAttachmentPO列表
     *
     * @param record FscAttachmentPO
     * @return List<FscAttachmentPO>
     */
    List<FscAttachmentPO> getList(FscAttachmentPO record);

    /**
     * 根据FscAttachmentPO查询带分页的FscAttachmentPO列表
     *
     * @param record FscAttachmentPO
     * @param page   分页参数
     * @return List<FscAttachmentPO>
     */
    List<FscAttachmentPO> getListPage(FscAttachmentPO record, Page<FscAttachmentPO> page);

    /**
     * 批量插入
     *
     * @param fscAttachmentPOList FscAttachmentPO列表
     */
    void insertBatch(List<FscAttachmentPO> fscAttachmentPOList);

}
