/*
 * Saves uploaded multipart files into a directory under random names and streams a file from disk
 * back to an HTTP response. Both upload paths build a name from a dash-free UUID, an optional
 * "_width-height" suffix when ImageIO can decode the upload as an image, and the original
 * extension. They then create the directory if needed and write with transferTo. Uploads return
 * the stored names, or null for an empty upload, and downloadFile reports success as a boolean.
 */
package com.admin.util;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

public class FileUploadDownUtil {
	
	private static final Logger LOGGER = LogManager.getLogger(FileUploadDownUtil.class);
	
	/**
	 * 单文件上传，保存到fileDir目录下
	 * @param file
	 * @param fileDir
	 * @return
	 * @throws IOException 
	 */
	public static String upload(MultipartFile file, String fileDir) throws IOException{
		if (file.isEmpty()) {
			LOGGER.error("{}", "未上传文件");
			return null;
		}
        // Stays empty for non-images, because ImageIO.read returns null for data it cannot decode.
        String imageSize = "";
        BufferedImage read;
        try (InputStream in = file.getInputStream()) {
            read = ImageIO.read(in);
        }
        
        if (read!=null) {
		    // For an 800x600 PNG the final name looks like "<32 hex chars>_800-600.png".
		    imageSize = "_"+read.getWidth()+"-"+read.getHeight();	
        }
	    //获取文件名
		String fileName = file.getOriginalFilename();
        // If the original name has no extension, getExtension gives "" and the stored name ends in
        // a bare ".".
        String newFileName = UUID.randomUUID().toString().replaceAll("-", "")+imageSize+"."+FilenameUtils.getExtension(fileName);//通过commons-io工具类给你的文件截取后缀
		
		File targetFileDir = new File(fileDir);
		if (!targetFileDir.exists() || !targetFileDir.isDirectory()) {//文件目录不存在
			targetFileDir.mkdirs();//创建文件夹
		}
		// fileDir is joined by plain string concatenation, so it must already end with a path
		// separator.
		File targetFile = new File(fileDir+newFileName);
		try {
			// Stored names are UUID-based, so an existing file is never expected at this path.
			file.transferTo(targetFile);
		} catch (IOException e) {
			LOGGER.error("上传失败，IO异常",e);
			throw new IOException(e);
		}
		LOGGER.debug("上传文件{}成功",fileName);
		return newFileName;
	}
	
   /**
    *  多文件上传
    * @param request
    * @param fileDir 上传目录
    * @return
    * @throws IOException 
    */
	public static List<String> multiUpload(HttpServletRequest request,String fileDir) throws IOException{
		MultipartHttpServletRequest req = (MultipartHttpServletRequest)request;
		List<String> resultList = new ArrayList<String>();
		// Reads only the parts sent under the form field name "file"; no such parts gives an empty
		// list and an empty result.
		List<MultipartFile> fileList = req.getFiles("file");//表单字段名
		int i=0;
		while(i<fileList.size()){
			MultipartFile file = fileList.get(i);
			// One empty part undoes the whole batch: files saved earlier in this call are deleted
			// and null is returned.
			if (file.isEmpty()) {
				LOGGER.error("第 {} 个文件上传失败",i);
				for (String saved : resultList) {//删除已保存的文件
					new File(fileDir+saved).delete();
				}
				return null;
			}
			String imageSize = "";
			BufferedImage read;
			try (InputStream in = file.getInputStream()) {
				read = ImageIO.read(in);
			}
			if (read!=null) {
				imageSize = "_"+read.getWidth()+"-"+read.getHeight();	
			}
			String originalFilename = file.getOriginalFilename();
			String newFileName = UUID.randomUUID().toString().replaceAll("-", "")+imageSize+"."+FilenameUtils.getExtension(originalFilename);//通过commons-io工具类给你的文件截取后缀
			//创建文件夹
			File targetFileDir = new File(fileDir);
			if (!targetFileDir.exists() || !targetFileDir.isDirectory()) {//文件目录不存在
				targetFileDir.mkdirs();//创建文件夹
			}
			File targetFile = new File(fileDir+newFileName);
			try {
				file.transferTo(targetFile);
				resultList.add(newFileName);
				LOGGER.debug("第"+(i+1)+"个文件上传成功");
			} catch (IOException e) {
				LOGGER.error("上传第 {} 个文件上传失败",i,e);
				i++;
				throw new IOException(e);
			}
			i++;
		}
		LOGGER.debug("多文件上传成功！");
		return resultList;
	}
	/**
	 * 文件下载
	 * @param response
	 * @param filePath
	 * @return
	 */
	public boolean downloadFile(HttpServletResponse response,String filePath){
		File file = new File(filePath);
		if (file.exists()) {//文件存在
			String fileName = FilenameUtils.getName(filePath);//根据路径获取文件名称
			response.setContentType("application/force-download");//设置强制下载不打开
			response.addHeader("Content-Disposition", "attachment;fileName="+fileName);//设置文件名
			//通过IO流输出到页面
			byte[] buffer = new byte[1024];
			try (FileInputStream fis = new FileInputStream(file);
					BufferedInputStream bis = new BufferedInputStream(fis)){
				// The response stream is left open; only the file streams are closed by
				// try-with-resources.
				OutputStream os = response.getOutputStream();
				int i = bis.read(buffer);
				while(i!=-1){
					os.write(buffer,0,i);
					i = bis.read(buffer);
				}
				LOGGER.debug("文件下载成功：{}",filePath);
			} catch (Exception e) {//Exception可以包含IOException
				LOGGER.debug("文件下载失败：{}",filePath,e);
				return false;
			}
			return true;
		}else{
			LOGGER.debug("文件不存在，文件下载失败：{}",filePath);
			return false;
		}
	}
}
