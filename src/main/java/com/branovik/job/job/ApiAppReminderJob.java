/*
 * Each run makes a single updateSecret call on the injected portal client, ignores its execution
 * context, and lets any exception propagate.
 */
package com.branovik.job.job;

import com.branovik.base.feign.PortalFeignService;
import com.branovik.job.model.BaseJob;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;

/**
 * 
 * @Description: 更新接口应用密钥
 */
public class ApiAppReminderJob extends BaseJob{

	@Resource
	PortalFeignService portalFeignService;
	
	@Override
	public void executeJob(JobExecutionContext context) throws Exception {
		portalFeignService.updateSecret();
	}

}
