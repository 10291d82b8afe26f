package com.ohaotian.plugin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.cache.CacheKey;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * Stand-in for the database plugin's paging: for a mapper call that takes a Page, counts the
 * statement's rows into the Page, then runs the statement limited to that page, with the offset
 * and row count bound as parameters.
 */
@Intercepts(@Signature(type = Executor.class, method = "query",
        args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}))
public class PageInterceptor implements Interceptor {

    private static final String OFFSET = "_pageOffset";

    private static final String SIZE = "_pageSize";

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        MappedStatement ms = (MappedStatement) args[0];
        Object parameter = args[1];
        Page<?> page = findPage(parameter);
        if (page == null) {
            return invocation.proceed();
        }
        Executor executor = (Executor) invocation.getTarget();
        BoundSql boundSql = ms.getBoundSql(parameter);
        page.setTotalCount(count(executor.getTransaction().getConnection(), ms, parameter, boundSql));

        List<ParameterMapping> mappings = new ArrayList<>(boundSql.getParameterMappings());
        mappings.add(new ParameterMapping.Builder(ms.getConfiguration(), OFFSET, Integer.class).build());
        mappings.add(new ParameterMapping.Builder(ms.getConfiguration(), SIZE, Integer.class).build());
        BoundSql pageSql = new BoundSql(ms.getConfiguration(), boundSql.getSql() + " LIMIT ?, ?", mappings, parameter);
        boundSql.getAdditionalParameters().forEach(pageSql::setAdditionalParameter);
        pageSql.setAdditionalParameter(OFFSET, (page.getPageNo() - 1) * page.getPageSize());
        pageSql.setAdditionalParameter(SIZE, page.getPageSize());

        CacheKey cacheKey = executor.createCacheKey(ms, parameter, RowBounds.DEFAULT, pageSql);
        return executor.query(ms, parameter, RowBounds.DEFAULT, (ResultHandler<?>) args[3], cacheKey, pageSql);
    }

    private static Page<?> findPage(Object parameter) {
        if (parameter instanceof Map<?, ?> map) {
            for (Object value : map.values()) {
                if (value instanceof Page<?> page) {
                    return page;
                }
            }
        }
        return null;
    }

    private static int count(Connection connection, MappedStatement ms, Object parameter, BoundSql boundSql)
            throws SQLException {
        String sql = "SELECT COUNT(*) FROM (" + boundSql.getSql() + ") page_count";
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            new DefaultParameterHandler(ms, parameter, boundSql).setParameters(statement);
            try (ResultSet rs = statement.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }
}
