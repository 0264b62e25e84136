/*
 * Adds, deletes, updates and lists employees under /api/backend/employee, with each handler
 * delegating to EmployeeService. Every handler has the same shape: call the service in a try
 * block; on any exception, log it and return an error Result with the exception message;
 * otherwise, log at debug level and return a success Result. The debug line comes after the try
 * block, so it is written only when the service call did not throw.
 */
package com.admin.backend.controller;

import com.admin.backend.service.EmployeeService;
import com.admin.bean.Employee;
import com.admin.common.Result;
import com.admin.common.ResultUtil;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 员工信息controller
 */
@RestController
@RequestMapping("/api/backend/employee")
public class EmployeeController {

    private static final Logger LOGGER = LogManager.getLogger(EmployeeController.class);

    @Autowired
    private EmployeeService employeeService;

    /**
     * 添加员工信息
     * @param employee 员工
     * @return Result
     */
    @RequestMapping("/addEmployee")
    public Result addEmployee(Employee employee) {
        try {
            // Employee is bound from request parameters as a model attribute, so a request with no
            // parameters still reaches the service with an object whose fields are at their
            // defaults.
            employeeService.addEmployee(employee);
        } catch (Exception e) {
            LOGGER.error("添加员工信息出错",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("添加员工信息:{}", employee);
        return ResultUtil.success();
    }

    /**
     * 删除员工信息
     * @param id 员工ID
     * @return Result
     */
    @RequestMapping("/deleteEmployee")
    public Result deleteEmployee(String id) {
        try {
            // id is an optional request parameter here, so a missing id reaches the service as
            // null rather than the request being rejected.
            employeeService.deleteEmployee(id);
        } catch (Exception e) {
            LOGGER.error("删除员工信息出错",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("删除员工信息:{}", id);
        return ResultUtil.success();
    }

    /**
     * 更新员工信息
     * @param employee 员工
     * @return Result
     */
    @RequestMapping("/updateEmployee")
    public Result updateEmployee(Employee employee) {
        try {
            employeeService.updateEmployee(employee);
        } catch (Exception e) {
            LOGGER.error("更新员工信息出错",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("更新员工信息");
        return ResultUtil.success();
    }

    /**
     * 获取员工列表
     * @return Result<List>
     */
    @RequestMapping("/getEmployeeList")
    public Result getEmployeeList() {
        List<Employee> list = null;
        try {
            // The list goes into the success Result as it is, so an empty or null list from the
            // service is not treated as an error.
            list = employeeService.getEmployeeList();
        } catch (Exception e) {
            LOGGER.error("员工信息列表出错",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("员工信息列表");
        return ResultUtil.success(list);
    }
}
