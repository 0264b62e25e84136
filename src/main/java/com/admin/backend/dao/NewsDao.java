/*
 * Stores and reads rows of tb_news and lists tb_news_category. Inserts and updates bind named
 * parameters from a News bean, while single-row reads and deletes bind the id positionally. The
 * paged list builds a count query and a select query side by side with the same where clause, then
 * fills the Page with beans whose createTime has been converted.
 */
package com.admin.backend.dao;

import com.admin.bean.News;
import com.admin.common.Page;
import com.admin.util.HansonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("newsDao")
public class NewsDao {

	private static final Logger LOGGER = LogManager.getLogger(NewsDao.class);
	@Autowired
	private NamedParameterJdbcTemplate namedJdbcTemplate;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * 添加新闻
	 * @param news
	 * @return
	 */
	public int addNews(News news) {
		// id is left to the table; createTime is whatever the bean holds.
		String sql = "insert into tb_news(title, author, content, category, coverImg, showImg, createTime) "
				+ " values (:title, :author, :content, :category, :coverImg, :showImg, :createTime)";
		LOGGER.debug("添加新闻sql：{}， 参数：[news:{}]", sql, news);
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(news);
		return namedJdbcTemplate.update(sql, parameterSource);
	}

	/**
	 * 删除新闻
	 * @param id
	 * @return
	 */
	public int deleteNews(String id) {
		String sql ="delete from tb_news where id=?";
		LOGGER.debug("删除新闻sql：{}, 参数:[id:{}]", sql, id);
		return jdbcTemplate.update(sql, id);
	}
	
	/**
	 * 更新新闻信息
	 * @param news
	 */
	public int updateNews(News news) {
		// createTime is not updated, so an edit keeps the original time.
		String sql = "update tb_news set title=:title, author=:author, content=:content, category=:category, "
				+ "coverImg=:coverImg, showImg=:showImg where id=:id";
		LOGGER.debug("更新新闻sql:{}, 参数:[news:{}]", sql, news);
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(news);
		return namedJdbcTemplate.update(sql, parameterSource);
	}

	/**
	 * 新闻信息
	 * @param id
	 * @return
	 */
	public News getNews(String id) {
		String sql = "select * from tb_news where id=?";
		LOGGER.debug("新闻详情sql:{}, 参数:[id:{}]", sql, id);
		// queryForObject throws EmptyResultDataAccessException for an unknown id, so the next line
		// never sees null.
		News news = jdbcTemplate.queryForObject(sql, new Object[]{id}, new BeanPropertyRowMapper<>(News.class));
		news.setCreateTime(HansonUtil.convertTime2String(news.getCreateTime()));
		return news;
	}
	
	
	/**
	 * 新闻列表
	 * @param page
	 * @param category
	 * @return
	 */
	public Page getNewsList(Page page, String category) {
		// where 1=1 lets each optional filter start with and, whether or not it is the first
		// condition.
		String count_sql = "select count(*) from tb_news where 1=1 ";
		String select_sql = "select * from tb_news where 1=1 ";
		StringBuilder count_sb = new StringBuilder(count_sql);
		StringBuilder select_sb = new StringBuilder(select_sql);
		// A blank or null category adds no filter, so every category is counted and listed.
		if(StringUtils.isNotBlank(category)) {
			count_sb.append(" and category=:category ");
			select_sb.append(" and category=:category ");
		}
		// Order and paging go only on the select; the count must span every matching row.
		select_sb.append(" order by createTime desc limit :pageSize offset :startNum ");
		count_sql = count_sb.toString();
		select_sql = select_sb.toString();
		// The map holds all three keys every time; category is bound only when its clause was
		// appended, and the count query uses only category.
		Map param = new HashMap<>();
		param.put("pageSize", page.getPageSize());
		param.put("startNum", page.getStartNum());
		param.put("category", category);
		Integer count = namedJdbcTemplate.queryForObject(count_sql, param, Integer.class);
		page.setTotalCount(count);
		LOGGER.debug("新闻列表sql：{}， 参数:[page:{}, category:{}]", select_sql, page, category);
		List<News> list = namedJdbcTemplate.query(select_sql, param, new BeanPropertyRowMapper<>(News.class));
		list.forEach(x -> {
			x.setCreateTime(HansonUtil.convertTime2String(x.getCreateTime()));
		});
		page.setList(list);
		return page;
	}

	/**
	 * 获取新闻分类列表
	 * @return
	 */
	public List<Map<String, Object>> getNewsCategoryList() {
		// Each row comes back as a map of id and name, in ascending id order.
		String sql = "select id, name from tb_news_category order by id asc";
		LOGGER.debug("新闻分类列表SQL:{}", sql);
		List<Map<String, Object>> list = jdbcTemplate.queryForList(sql);
		return list;
	}
	
}
