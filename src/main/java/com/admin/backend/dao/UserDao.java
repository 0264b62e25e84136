/*
 * Checks login credentials against tb_user and rewrites a user's name and password. Both queries
 * bind named parameters from a User bean's getters.
 */
package com.admin.backend.dao;

import com.admin.bean.User;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("userDao")
public class UserDao {
	private static final Logger LOGGER = LogManager.getLogger(UserDao.class);
	@Autowired
	private NamedParameterJdbcTemplate namedJdbcTemplate;
	
	/**
	 * 用户登录
	 * @param user
	 * @return
	 */
	public User loginUser(User user) {
		// Account and password must both match on the same row.
		String sql = " select id, account, name, password from tb_user " + 
				"where account = :account and password = :password";
		LOGGER.debug("用户登录SQL:{}, 参数:[user:{}]", sql, user);
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(user);
		// queryForObject throws EmptyResultDataAccessException when nothing matches and
		// IncorrectResultSizeDataAccessException when more than one row does, so a returned User
		// always comes from exactly one row.
		return namedJdbcTemplate.queryForObject(sql, parameterSource, new BeanPropertyRowMapper<>(User.class));
	}

	/**
	 * 更改用户名和密码
	 * @param user
	 * @return
	 */
	public int updateUser(User user) {
		// Name and password are both written from the bean, and account is never changed here; the
		// result is 0 when no row has the id.
		String sql = "update tb_user set name=:name, password=:password where id=:id";
		LOGGER.debug("修改用户名或密码SQL：{}, 参数:[user:{}]", sql, user);
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(user);
		return namedJdbcTemplate.update(sql, parameterSource);
	}
}
