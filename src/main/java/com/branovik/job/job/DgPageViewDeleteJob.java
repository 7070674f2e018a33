/*
 * Each run makes one timingDelete call on the injected portal client; the Quartz execution context
 * is not read, and exceptions reach the caller.
 */
package com.branovik.job.job;

import com.branovik.base.feign.PortalFeignService;
import com.branovik.job.model.BaseJob;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;

/**
 * 
 * @Description: 门户设计 页面定时删除任务
 */
public class DgPageViewDeleteJob extends BaseJob{

	@Resource
	PortalFeignService portalFeignService;
	
	@Override
	public void executeJob(JobExecutionContext context) throws Exception {
		
		//页面定时删除
		portalFeignService.timingDelete();
	}

}
