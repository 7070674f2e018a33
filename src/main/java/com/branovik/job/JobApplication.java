package com.branovik.job;

import com.branovik.base.jwt.JwtTokenHandler;

import feign.RequestInterceptor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;

/**
 * Starts the job service; the Quartz scheduler runs the jobs of quartz_data.xml.
 */
@SpringBootApplication(scanBasePackages = "com.branovik")
@EnableFeignClients(basePackages = "com.branovik.base.feign")
public class JobApplication {

	public static void main(String[] args) {
		SpringApplication.run(JobApplication.class, args);
	}

	/**
	 * Every Feign call runs as the current user of its thread.
	 */
	@Bean
	public RequestInterceptor bearerTokenInterceptor(JwtTokenHandler jwtTokenHandler) {
		return template -> template.header("Authorization", "Bearer " + jwtTokenHandler.generateFeignToken());
	}
}
