/*
 * Spring MVC configuration. It maps the root URL to the index view, serves uploaded files from a
 * disk directory, enables CORS for the API and installs the login interceptor on almost every
 * path. The file paths and allowed origins come from admin_web properties.
 */
package com.admin.configuration;

import com.admin.intercepter.LoginIntercepter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.web.servlet.config.annotation.CorsRegistry;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
@EnableWebMvc
public class WebAppConfig implements WebMvcConfigurer {
    @Autowired
    private LoginIntercepter loginIntercepter;
    /**
     * URL pattern under which uploaded files are exposed; addResourceHandlers pairs it with
     * fileUploadPath.
     */
    @Value("${admin_web.file_access_path}")
    private String fileAccessPath;
    @Value("${admin_web.file_upload_path}")
    private String fileUploadPath;
    /**
     * Spring splits a comma-separated property value into this array.
     */
    @Value("${admin_web.cors_allowed_origins}")
    private String[] corsAllowedOrigins;

    @Override
    public void addViewControllers(ViewControllerRegistry registry) {
        registry.addViewController("/").setViewName("index");
        // Highest precedence makes this "/" mapping win over other handler mappings, such as the
        // resource handler.
        registry.setOrder(Ordered.HIGHEST_PRECEDENCE);
    }

    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        registry.addResourceHandler(fileAccessPath).addResourceLocations("file:" + fileUploadPath);
    }

    @Override
    public void addCorsMappings(CorsRegistry registry) {
        registry.addMapping("/api/**")
                .allowedOrigins(corsAllowedOrigins)
                .allowedMethods("*")
                .maxAge(3600)
                .allowCredentials(true);
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Every path needs a login except the root, the error page, the public front API, the
        // login endpoint and the file endpoints. A new public route has to be added to this
        // exclusion list, or the interceptor will guard it.
        registry.addInterceptor(loginIntercepter).addPathPatterns("/**").excludePathPatterns("/", "/error", "/api/front/**", "/api/backend/user/login*", "/api/backend/file/**");
    }

}
