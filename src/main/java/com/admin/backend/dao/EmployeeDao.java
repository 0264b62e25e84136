/*
 * Inserts, updates, deletes and lists rows of tb_employee. Writes bind named parameters from an
 * Employee bean's getters, while the delete binds a positional id through the plain JdbcTemplate.
 * The list is unpaged, and each createTime passes through HansonUtil.convertTime2String before the
 * list is returned.
 */
package com.admin.backend.dao;

import com.admin.bean.Employee;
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

@Repository("employeeDao")
public class EmployeeDao {

	private static final Logger LOGGER = LogManager.getLogger(EmployeeDao.class);
	@Autowired
	private NamedParameterJdbcTemplate namedJdbcTemplate;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * 添加员工
	 * @param employee
	 * @return
	 */
	public int addEmployee(Employee employee) {
		// id is not in the column list, so the table supplies it; createTime is taken from the
		// bean as given.
		String sql = "insert into tb_employee(name, position, email, headImg, createTime) "
				+ " values (:name, :position, :email, :headImg, :createTime)";
		LOGGER.debug("添加员工sql:{}, 参数:[employee:{}]", sql, employee);
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(employee);
		return namedJdbcTemplate.update(sql, parameterSource);
	}

	/**
	 * 删除员工信息
	 * @param id
	 * @return
	 */
	public int deleteEmployee(String id) {
		String sql = "delete from tb_employee where id=?";
		LOGGER.debug("删除员工信息sql:{}, 参数:[id:{}]", sql, id);
		// Returns the number of rows removed, 0 when no row has this id.
		return jdbcTemplate.update(sql, id);
	}

	/**
	 * 更新员工信息
	 * @param employee
	 * @return
	 */
	public int updateEmployee(Employee employee) {
		// createTime is left out of the set list, so an update keeps the insert time; every listed
		// column is overwritten, with null if the bean field is null.
		String sql = "update tb_employee set name=:name, position=:position, email=:email, headImg=:headImg where id=:id";
		LOGGER.debug("更新员工信息sql:{}, 参数:[employee:{}]", sql, employee);
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(employee);
		return namedJdbcTemplate.update(sql, parameterSource);
	}

	/**
	 * 所有员工列表
	 * @return
	 */
	public List<Employee> getEmployeeList() {
		String sql = "select * from tb_employee";
		LOGGER.debug("所有员工sql:{}", sql);
		List<Employee> list = namedJdbcTemplate.query(sql, new BeanPropertyRowMapper<>(Employee.class));
		// Each mapped createTime is replaced in place by its converted form, so the returned beans
		// carry the converted value rather than the raw column.
		list.forEach(x -> {
			x.setCreateTime(HansonUtil.convertTime2String(x.getCreateTime()));
		});
		return list;
	}
	
	
}
