/*
 * Thin service over EmployeeDao for staff records. Only the insert path adds logic, stamping a
 * creation time before delegating. Delete, update and listing pass their arguments and results
 * through unchanged.
 */
package com.admin.backend.service;

import com.admin.backend.dao.EmployeeDao;
import com.admin.bean.Employee;
import com.admin.util.HansonUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("employeeService")
public class EmployeeService {
    @Autowired
    private EmployeeDao employeeDao;


    public int addEmployee(Employee employee) {
        // The creation time is set on the server and overwrites any value the caller put in the
        // bean before the row is written.
        employee.setCreateTime(HansonUtil.getNow());
        return employeeDao.addEmployee(employee);
    }

    public int deleteEmployee(String id) {
        return employeeDao.deleteEmployee(id);
    }

    public int updateEmployee(Employee employee) {
        return employeeDao.updateEmployee(employee);
    }

    public List<Employee> getEmployeeList() {
        return employeeDao.getEmployeeList();
    }
}
