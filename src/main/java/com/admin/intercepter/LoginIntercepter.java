/*
 * Enforces login for requests routed to controller methods by checking for a user object stored in
 * the HTTP session under SysConstant.SESSION_USER. preHandle is the only hook with logic: other
 * handlers and any path containing "/login" pass, and everything else is stopped unless the
 * session holds a user. getLookupPath supplies the path used for the login check.
 */
package com.admin.intercepter;

import com.admin.base.SysConstant;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Component
public class LoginIntercepter implements HandlerInterceptor{
	
	private static final Logger LOGGER = LogManager.getLogger(LoginIntercepter.class);

	/**
	 * 在请求处理前执行，通过return true/false控制是否继续执行
	 * 验证Session信息，执行登录控制。
	 */
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		if (!(handler instanceof HandlerMethod)) {//非controller方法的请求直接放行
			return true;
		}
		String requestURI = request.getRequestURI();
		//登录入口，不进行session校验
		if (getLookupPath(request).indexOf("/login") > -1) {
			return true;
		}
		// getSession() creates a session if none exists, so a first-time visitor gets a new, empty
		// session and lands in the branch below.
		Object obj = request.getSession().getAttribute(SysConstant.SESSION_USER);
		//session中没有登录用户，返回401
		if (obj==null) {
			LOGGER.warn("{}","用户未登录,无法访问");
			String header = request.getHeader("X-Requested-With");
			//非ajax请求
			if (!"XMLHttpRequest".equalsIgnoreCase(header)) {
				response.setHeader("Content-Type", "text/json");
				response.getWriter().write("{\"code\":401}");
				return false;
			}
			// Ajax requests instead get a real HTTP 401 through sendError.
			if (header != null && "XMLHttpRequest".equalsIgnoreCase(header)) {//ajax请求访问失败
	            LOGGER.debug("异步请求URl:{}", requestURI);//应该使用{}占位符替换字符串如果使用+会产生大量对象
	            response.sendError(HttpStatus.UNAUTHORIZED.value());
	            return false;
	        }
		}
		LOGGER.debug("{}{}", "当前登录用户:" , obj);
		return true;
	}

	/**
	 * 获取容器解码并规范化后的请求路径（不含上下文路径和路径参数）
	 */
	private static String getLookupPath(HttpServletRequest request) {
		String servletPath = request.getServletPath();
		String pathInfo = request.getPathInfo();
		// Null parts count as empty, e.g. servletPath "/app" plus pathInfo "/login/do" gives
		// "/app/login/do".
		return (servletPath == null ? "" : servletPath) + (pathInfo == null ? "" : pathInfo);
	}

	/**
	 * 在请求处理后（方法返回视图前）执行
	 */
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
			ModelAndView modelAndView) throws Exception {
		
	}

	/**
	 * 在视图呈现后执行，用于请求资源清理。。
	 */
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex)
			throws Exception {
		
	}

}
