/*
 * Quartz job that sets the current user to the admin account, then sends a GET with a bearer token
 * to the job data's "url" entry and discards the response body.
 */
package com.branovik.job.job;

import com.branovik.base.jwt.JwtTokenHandler;
import com.branovik.base.util.StringUtil;
import com.branovik.job.model.BaseJob;
import com.branovik.uc.api.impl.util.ContextUtil;

import javax.annotation.Resource;

import org.apache.http.client.fluent.Request;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProjectManageJob extends BaseJob{
	protected Logger logger = LoggerFactory.getLogger(ProjectManageJob.class);
	/**
	 * The fluent client takes both timeouts in milliseconds, so 80000 allows 80 seconds.
	 */
	private int connectTimeout = 80000;
	private int socketTimeout = 80000;
	
	@Resource
	JwtTokenHandler jwtTokenHandler;
	@Override
	public void executeJob(JobExecutionContext context) throws Exception {
		String defaultAccount = "admin";
		// 设置当前用户为管理员身份
		ContextUtil.setCurrentUserByAccount(defaultAccount);
		JobDataMap dataMap = context.getJobDetail().getJobDataMap();
		String url = dataMap.getString("url");
		// An empty or missing url makes the run do nothing, and no error is raised.
		if(StringUtil.isNotEmpty(url)) {
			Request.Get(url)
					.addHeader("Authorization", "Bearer " + jwtTokenHandler.generateFeignToken())
					.connectTimeout(this.connectTimeout).socketTimeout(this.socketTimeout)
					.execute().returnContent().asString();
		}
		
	}

}
