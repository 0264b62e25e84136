/*
 * Service bean that hands company profile reads and updates straight to CompanyDao, with no
 * validation or changes; getCompany takes no id and returns whatever record the DAO yields.
 */
package com.admin.backend.service;

import com.admin.backend.dao.CompanyDao;
import com.admin.bean.Company;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("companyService")
public class CompanyService {
    @Autowired
    private CompanyDao companyDao;


    public int updateCompany(Company company) {
        return companyDao.updateCompany(company);
    }

    public Company getCompany() {
        return companyDao.getCompany();
    }
}
