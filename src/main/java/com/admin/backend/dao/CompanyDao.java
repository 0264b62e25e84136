/*
 * Reads and rewrites the single company profile row in tb_company, always addressed as id 1. The
 * update binds three text fields by name from a Company bean, and the read maps the whole row back
 * onto a new Company.
 */
package com.admin.backend.dao;

import com.admin.bean.Company;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("companyDao")
public class CompanyDao {

	private static final Logger LOGGER = LogManager.getLogger(CompanyDao.class);
	@Autowired
	private NamedParameterJdbcTemplate namedJdbcTemplate;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * 更新公司信息
	 * @param company
	 * @return
	 */
	public int updateCompany(Company company) {
		// The id is fixed in the SQL, so only row 1 can change; the result is the affected-row
		// count, 0 when that row is absent.
		String sql = "update tb_company set companyBrief=:companyBrief, designConcept=:designConcept, teamBrief=:teamBrief where id=1";
		LOGGER.debug("更新公司信息sql:{}, 参数:[company:{}]", sql, company);
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(company);
		return namedJdbcTemplate.update(sql, parameterSource);
	}
	
	/**
	 * 公司信息
	 * @return
	 */
	public Company getCompany() {
		String sql = "select * from tb_company where id=1";
		LOGGER.debug("公司信息sql:{}", sql);
		// queryForObject throws EmptyResultDataAccessException if row 1 does not exist, so callers
		// get a Company or an exception, never null.
		return jdbcTemplate.queryForObject(sql, new BeanPropertyRowMapper<>(Company.class));
	}
	
}
