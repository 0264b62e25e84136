/*
 * Lists and deletes rows of tb_message. The list counts all messages into the given Page, fetches
 * one page newest first using positional limit and offset values, converts each createTime with
 * HansonUtil.convertTime2String, and returns the same Page with its list filled.
 */
package com.admin.backend.dao;

import com.admin.bean.Message;
import com.admin.common.Page;
import com.admin.util.HansonUtil;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("messageDao")
public class MessageDao {

	private static final Logger LOGGER = LogManager.getLogger(MessageDao.class);
	@Autowired
	private NamedParameterJdbcTemplate namedJdbcTemplate;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * 获取留言列表
	 * @param page
	 * @return
	 */
	public Page getMessageList(Page page) {
		String count_sql = "select count(*) from tb_message";
		Integer count = jdbcTemplate.queryForObject(count_sql, Integer.class);
		// The count is taken over the whole table before the page is read.
		page.setTotalCount(count);
		String select_sql = "select id, content, name, contact, createTime from tb_message "
				+ "order by createTime desc limit ? offset ?";
		LOGGER.debug("获取留言列表SQL：{}", select_sql);
		// The array order must match the placeholders: pageSize fills limit and startNum fills
		// offset; swapping them would return the wrong slice.
		List<Message> list = jdbcTemplate.query(select_sql, new Object[]{page.getPageSize(), page.getStartNum()}, new BeanPropertyRowMapper<>(Message.class));
		list.forEach(x -> {
			x.setCreateTime(HansonUtil.convertTime2String(x.getCreateTime()));
		});
		page.setList(list);
		return page;
	}
	
	/**
	 * 删除留言
	 * @param id
	 * @return
	 */
	public int deleteMessage(String id) {
		String sql = "delete from tb_message where id = ?";
		LOGGER.debug("删除留言SQL:{}, 参数:[id:{}]", sql, id);
		// Returns the count of rows deleted, 0 for an unknown id.
		return jdbcTemplate.update(sql, id);
	}
	
	
}
