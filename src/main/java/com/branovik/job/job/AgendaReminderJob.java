/*
 * Each run makes one call, PortalFeignService.invoke, on the injected portal client; the execution
 * context is ignored.
 */
package com.branovik.job.job;

import com.branovik.base.feign.PortalFeignService;
import com.branovik.job.model.BaseJob;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;

/**
 * 
 * @Description: 日程提醒
 */
public class AgendaReminderJob extends BaseJob{

	@Resource
	PortalFeignService portalFeignService;
	
	@Override
	public void executeJob(JobExecutionContext context) throws Exception {
		portalFeignService.invoke();
	}

}
