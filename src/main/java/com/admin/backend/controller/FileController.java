/*
 * Accepts uploaded files under /api/backend/file and passes them to FileUploadDownUtil together
 * with a configured target directory. The single-file endpoint binds one multipart part named
 * file. The multi-file endpoint hands the whole servlet request to the utility, so the utility
 * gathers the parts itself. Failure is reported in two ways: a thrown exception, or an empty
 * result from the utility, which becomes an error Result with a fixed message.
 */
package com.admin.backend.controller;

import com.admin.common.Result;
import com.admin.common.ResultUtil;
import com.admin.util.FileUploadDownUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件服务
 */
@RestController
@RequestMapping("/api/backend/file")
public class FileController {

    private static final Logger LOGGER = LogManager.getLogger(FileController.class);

    /**
     * Resolved from the admin_web.file_upload_path property; both upload methods pass it to the
     * utility unchanged.
     */
    @Value("${admin_web.file_upload_path}")
    private String fileUploadPath;

    /**
     * 单文件上传
     * @param file 文件
     * @return Result<String>
     */
    @RequestMapping("/upload")
    public Result upload(@RequestParam("file") MultipartFile file){
        String filePath = null;
        try {
            filePath = FileUploadDownUtil.upload(file, fileUploadPath);
            // isBlank is also true for null and for whitespace-only strings, so any of these from
            // the utility counts as a failed upload rather than a success with no path.
            if (StringUtils.isBlank(filePath)) {
                LOGGER.error("上传文件失败！");
                return ResultUtil.error("上传文件失败");
            }
        } catch (Exception e) {
            LOGGER.error("上传文件失败！",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("上传文件成功:{}", filePath);
        return ResultUtil.success(filePath);
    }

    /**
     * 多文件上传
     * @param request request
     * @return Result<List>
     */
    @RequestMapping("/multiUpload")
    public Result multiUpload(HttpServletRequest request){
        List<String> fileList = null;
        try {
            fileList = FileUploadDownUtil.multiUpload(request, fileUploadPath);
            // CollectionUtils.isEmpty is true for both null and an empty list, so either one
            // yields the fixed failure message instead of an empty success.
            if (CollectionUtils.isEmpty(fileList)) {
                LOGGER.error("上传多个文件失败！");
                return ResultUtil.error("上传多个文件失败");
            }
        } catch (Exception e) {
            LOGGER.error("上传多个文件失败！",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("上传多个文件成功:{}", fileList);
        return ResultUtil.success(fileList);
    }
}
