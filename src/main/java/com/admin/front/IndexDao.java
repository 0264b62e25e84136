/*
 * JDBC queries behind the public front endpoints: LunBo image URLs, hot projects and visitor
 * message inserts. The two reads use the plain JdbcTemplate and log their SQL at debug level. The
 * insert uses the named-parameter template and binds Message properties by name.
 */
package com.admin.front;

import com.admin.bean.Message;
import com.admin.bean.Project;
import com.admin.util.HansonUtil;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("indexDao")
public class IndexDao {
    private static final Logger LOGGER = LogManager.getLogger(IndexDao.class);

    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private NamedParameterJdbcTemplate namedJdbcTemplate;

    /**
     * Maximum number of URLs that getLunBoList returns.
     */
    @Value("${admin_web.lunbo_img_count}")
    private Integer lunboImgCount;


    public List<String> getLunBoList() {
        String count_sql = "select count(*) from tb_lunbo where used=1";
        // The count query runs first only to decide whether a LIMIT is needed. With a count of 8
        // and lunboImgCount 5, the query gains " limit 5"; with a count of 3 it runs without a
        // limit and returns all 3. The concatenated number comes from configuration, not from the
        // request.
        Integer count = jdbcTemplate.queryForObject(count_sql, Integer.class);
        // Rows are ordered by higher sequence first, then newest createTime within the same
        // sequence.
        String sql = "select url from tb_lunbo where used=1 order by sequence desc, createTime desc";
        if (count > lunboImgCount) {
            sql += " limit " + lunboImgCount;
        }
        LOGGER.debug("展示轮播图SQL:{}", sql);
        return jdbcTemplate.queryForList(sql, String.class);
    }

    public List<Project> getHotProject() {
        String sql = "select * from tb_project where hot=1 order by createTime desc";
        LOGGER.debug("热门作品SQL:{}", sql);
        // BeanPropertyRowMapper fills each Project by matching column names to property names; a
        // column with no matching property is ignored.
        List<Project> hotProject = jdbcTemplate.query(sql, new BeanPropertyRowMapper<>(Project.class));
        hotProject.forEach(x -> {
            // The dates are converted to display strings in place before returning, the reverse of
            // the convertString2Date step that ProjectService applies when writing.
            x.setFinishTime(HansonUtil.convertDate2String(x.getFinishTime()));
            x.setCreateTime(HansonUtil.convertTime2String(x.getCreateTime()));
        });
        return hotProject;
    }

    public int addMessage(Message message) {
        // Each :name placeholder is filled from the Message getter of the same name through
        // BeanPropertySqlParameterSource; the method returns the number of affected rows.
        String sql = "insert into tb_message(content, name, contact, createTime) values(:content, :name, :contact, :createTime)";
        LOGGER.debug("添加留言SQL:{}, 参数:[message:{}]", sql, message);
        BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(message);
        return namedJdbcTemplate.update(sql, parameterSource);
    }
}
