/*
 * Stores, edits and lists rows of tb_project and reads its category and type lookup tables. The
 * paged list appends optional category, projectType and name filters to a count query and a select
 * query in step, binds both from one map, then converts finishTime with
 * HansonUtil.convertDate2String and createTime with HansonUtil.convertTime2String on each returned
 * bean. The hot flag has two operations: cancelHot clears hot on the other projects of one
 * projectType, and updateHotStatus flips a single project's flag.
 */
package com.admin.backend.dao;

import com.admin.bean.Project;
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

@Repository("projectDao")
public class ProjectDao {

	private static final Logger LOGGER = LogManager.getLogger(ProjectDao.class);
	@Autowired
	private NamedParameterJdbcTemplate namedJdbcTemplate;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * 添加作品
	 * @param project
	 * @return
	 */
	public int addProject(Project project) {
		// All twelve columns bind by name from Project getters; createTime and hot are stored as
		// the bean holds them.
		String sql = "insert into tb_project(name, designer, author, category, "
				+ "projectType, brief, coverImg, showImg, projectImg, hot, finishTime, createTime) "
				+ " values (:name, :designer, :author, :category, :projectType, :brief, :coverImg, :showImg, "
				+ ":projectImg, :hot, :finishTime, :createTime)";
		LOGGER.debug("添加作品SQL:{}, 参数:[project:{}]", sql, project);
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(project);
		return namedJdbcTemplate.update(sql, parameterSource);
	}

	/**
	 * 删除作品
	 * @param id
	 * @return
	 */
	public int deleteProject(String id) {
		String sql = "delete from tb_project where id=?";
		LOGGER.debug("删除作品SQL:{},参数:[id:{}]", sql, id);
		return jdbcTemplate.update(sql, id);
	}

	/**
	 * 作品列表
	 * @param page
	 * @param category
	 * @param projectType
	 * @param name
	 * @return
	 */
	public Page getProjectList(Page page, String category, String projectType, String name) {
		String count_sql = "select count(*) from tb_project where 1=1 ";
		String select_sql = "select id, name, designer, author, category, projectType, brief, coverImg, showImg, projectImg, hot, finishTime, createTime " + 
				" from tb_project where 1=1 ";
		StringBuilder count_sb = new StringBuilder(count_sql);
		StringBuilder select_sb = new StringBuilder(select_sql);
		// Each filter is added to both builders together, so the total counts rows under the same
		// criteria as the list.
		if(StringUtils.isNotBlank(category)) {
			count_sb.append(" and category=:category ");
			select_sb.append(" and category=:category ");
		}
		if(StringUtils.isNotBlank(projectType)) {
			count_sb.append(" and projectType = :projectType ");
			select_sb.append(" and projectType = :projectType ");
		}
		if(StringUtils.isNotBlank(name)) {
			// This is like, not equals: the bound value is wrapped in percent signs below.
			count_sb.append(" and name like :name ");
			select_sb.append(" and name like :name ");
		}
		// Order and paging apply only to the select.
		select_sb.append(" order by createTime desc limit :pageSize offset :startNum ");
		count_sql = count_sb.toString();
		select_sql = select_sb.toString();
		Map param = new HashMap<>();
		param.put("pageSize", page.getPageSize());
		param.put("startNum", page.getStartNum());
		param.put("category", category);
		param.put("projectType", projectType);
		// The name tea becomes %tea%, matching any name containing tea; the value is bound only
		// when the like clause was appended.
		param.put("name", "%" + name + "%");
		Integer count = namedJdbcTemplate.queryForObject(count_sql, param, Integer.class);
		page.setTotalCount(count);
		LOGGER.debug("作品列表SQL：{}, 参数:[page:{}, category:{}, projectType:{}, name:{}]", select_sql, page, category, projectType, name);
		List<Project> list = namedJdbcTemplate.query(select_sql, param, new BeanPropertyRowMapper<>(Project.class));
		list.forEach(x -> {
			// finishTime goes through the date converter and createTime through the time
			// converter, each replaced in place.
			x.setFinishTime(HansonUtil.convertDate2String(x.getFinishTime()));
			x.setCreateTime(HansonUtil.convertTime2String(x.getCreateTime()));
		});
		page.setList(list);
		return page;
	}

	/**
	 * 作品详情
	 * @param id
	 * @return
	 */
	public Project getProject(String id) {
		String sql = "select id, name, designer, author, category, projectType, brief, coverImg, showImg, projectImg, hot, finishTime, createTime " + 
				"from tb_project where id=?";
		LOGGER.debug("作品详情SQL:{}, 参数:[id:{}]", sql, id);
		// queryForObject throws EmptyResultDataAccessException when no project has this id, so the
		// conversions below run only on a real row.
		Project project = jdbcTemplate.queryForObject(sql, new Object[] {id}, new BeanPropertyRowMapper<>(Project.class));
		project.setFinishTime(HansonUtil.convertDate2String(project.getFinishTime()));
		project.setCreateTime(HansonUtil.convertTime2String(project.getCreateTime()));
		return project;
	}

	/**
	 * 更新作品
	 * @param project
	 * @return
	 */
	public int updateProject(Project project) {
		// createTime is absent from the set list; every other column is overwritten from the bean.
		String sql = "update tb_project set name=:name, designer=:designer, author=:author, "
				+ "category=:category, projectType=:projectType, brief=:brief, coverImg=:coverImg, showImg=:showImg, "
				+ "projectImg=:projectImg, hot=:hot, finishTime=:finishTime "
				+ " where id=:id";
		LOGGER.debug("更新作品SQL:{}, 参数:[project:{}]", sql, project);
		BeanPropertySqlParameterSource parameterSource = new BeanPropertySqlParameterSource(project);
		return namedJdbcTemplate.update(sql, parameterSource);
	}

	/**
	 * 取消某类产品作品的热门
	 * @param id
	 * @return
	 */
	public int cancelHot(Integer id) {
		// If project 5 has projectType 2, every other type-2 row with hot=1 becomes 0 and row 5 is
		// untouched. The inner select is wrapped in derived table t, so the type is read from that
		// result rather than straight from the table being updated. An unknown id yields a null
		// type, which matches no row.
		String sql = "update tb_project "
				+ "set hot=0 "
				+ "where hot=1 and projectType = "
				+ "(select * from (select projectType from tb_project where id=? limit 1)t) and id !=?";
		LOGGER.debug("取消某类产品作品的热门SQL:{}, 参数:[id:{}]", sql, id);
		// The same id fills both placeholders: the type lookup and the exclusion.
		return jdbcTemplate.update(sql, id, id);
	}

	/**
	 * 更改作品热门状态为相反类型
	 * @param id
	 * @return
	 */
	public int updateHotStatus(Integer id) {
		// 1 becomes 0; any other value, including 0 or null, becomes 1.
		String sql = "update tb_project set hot=(case when hot=1 then 0 else 1 end) where id=?";
		LOGGER.debug("更改作品热门状态为相反类型SQL：{}, 参数：[id:{}]", sql, id);
		return jdbcTemplate.update(sql, id);
	}

	/**
	 * 获取作品分类列表
	 * @return
	 */
	public List<Map<String, Object>> getProjectCategoryList(){
		String sql = "select id, name from tb_project_category order by id asc";
		LOGGER.debug("作品分类列表SQL:{}", sql);
		// Rows come back as maps of id and name, ascending by id.
		List<Map<String, Object>> list = jdbcTemplate.queryForList(sql);
		return list;
	}
	
	/**
	 * Lists tb_project_type the same way as the category list: id and name maps, ascending by id.
	 */
	public List<Map<String, Object>> getProjectTypeList(){
		String sql = "select id, name from tb_project_type order by id asc";
		LOGGER.debug("产品分类列表SQL:{}", sql);
		List<Map<String, Object>> list = jdbcTemplate.queryForList(sql);
		return list;
	}
	
}
