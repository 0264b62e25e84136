/*
 * Reads and updates the company record under /api/backend/company through CompanyService. Each
 * handler calls the service inside a try block. Any exception is logged and turned into an error
 * Result carrying its message; otherwise the outcome is wrapped in a success Result.
 */
package com.admin.backend.controller;

import com.admin.backend.service.CompanyService;
import com.admin.bean.Company;
import com.admin.common.Result;
import com.admin.common.ResultUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公司信息controller
 */
@RestController
@RequestMapping("/api/backend/company")
public class CompanyController {

    private static final Logger LOGGER = LogManager.getLogger(CompanyController.class);

    @Autowired
    private CompanyService companyService;

    /**
     * 查询公司信息
     * @return Result<Company>
     */
    @RequestMapping(value = "/getCompany")
    public Result getCompany() {
        Company company = null;
        try {
            // No id or filter is passed, so the service alone chooses which record comes back, and
            // whatever it returns, including null, becomes the success payload.
            company = companyService.getCompany();
        } catch (Exception e) {
            LOGGER.error("公司信息出错",e);
            return ResultUtil.error(e.getMessage());
        }
        return ResultUtil.success(company);
    }

    /**
     * 更新公司信息
     * @return Result
     */
    @RequestMapping(value = "/updateCompany")
    public Result updateCompany(Company company) {
        try {
            // Company has no annotation, so Spring fills its fields from request parameters with
            // the same names. Parameters that are absent leave those fields at their defaults.
            companyService.updateCompany(company);
        } catch (Exception e) {
            LOGGER.error("更新公司信息出错",e);
            return ResultUtil.error(e.getMessage());
        }
        return ResultUtil.success();
    }
}
