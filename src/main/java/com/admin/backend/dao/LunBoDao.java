/*
 * Inserts, deletes, updates and pages through rows of tb_lunbo. The list first counts all rows
 * into the given Page, then fetches one page, converts each createTime with
 * HansonUtil.convertTime2String, and stores the list back into that same Page, which is returned.
 * Writes bind named parameters from a LunBo bean's getters; the delete binds the id positionally.
 */
package com.admin.backend.dao;

import com.admin.bean.LunBo;
import com.admin.common.Page;
import com.admin.util.HansonUtil;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("lunBoDao")
public class LunBoDao {

	private static final Logger LOGGER = LogManager.getLogger(LunBoDao.class);
	@Autowired
	private NamedParameterJdbcTemplate namedJdbcTemplate;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * 添加轮播图
	 * @param lunBo
	 * @return
	 */
	public int addLunBo(LunBo lunBo) {
		// id is not in the column list, so the table supplies it; createTime, sequence and used
		// come from the bean as given.
		String sql = "insert into tb_lunbo(createTime, url, sequence, used) values (:createTime, :url, :sequence, :used)";
		LOGGER.debug("添加轮播图SQL:{}, 参数:[lunBo:{}]", sql, lunBo);
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(lunBo);
		return namedJdbcTemplate.update(sql, parameterSource);
	}

	/**
	 * 删除轮播图
	 * @param id
	 * @return
	 */
	public int deleteLunBo(String id) {
		String sql = "delete from tb_lunbo where id=?";
		LOGGER.debug("删除轮播图SQL:{},参数:[id:{}]", sql, id);
		return jdbcTemplate.update(sql, id);
	}

	/**
	 * 轮播图列表
	 * @return
	 */
	public Page getLunBoList(Page page) {
		String count_sql = "select count(*) from tb_lunbo";
		// The total covers the whole table, independent of the page requested.
		Integer count = jdbcTemplate.queryForObject(count_sql, Integer.class);
		page.setTotalCount(count);
		// used desc puts rows with the higher used value first, newest first within each group;
		// with pageSize 10 and startNum 20 the query returns rows 21 to 30 of that order.
		String sql = "select id, createTime, url, sequence, used from tb_lunbo order by used desc, createTime desc limit :pageSize offset :startNum";
		LOGGER.debug("轮播图列表SQL：{}, 参数:[page:{}]", sql, page);
		// pageSize and startNum are read through the Page bean's getters by parameter name, so the
		// Page must have both set before this call.
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(page);
		List<LunBo> list = namedJdbcTemplate.query(sql, parameterSource, new BeanPropertyRowMapper<>(LunBo.class));
		list.forEach(x -> {
			x.setCreateTime(HansonUtil.convertTime2String(x.getCreateTime()));
		});
		page.setList(list);
		return page;
	}

	/**
	 * 更新轮播图
	 * @param lunBo
	 * @return
	 */
	public int updateLunBo(LunBo lunBo) {
		// createTime is not in the set list, so it keeps its insert value; used, sequence and url
		// are overwritten from the bean.
		String sql = "update tb_lunbo set used=:used, sequence=:sequence, url=:url where id=:id";
		LOGGER.debug("更新轮播图SQL:{}, 参数:[lunBo:{}]", sql, lunBo);
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(lunBo);
		return namedJdbcTemplate.update(sql, parameterSource);
	}
	
}
