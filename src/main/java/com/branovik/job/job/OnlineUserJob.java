/*
 * Each run makes one addOnlineTotal call on the injected portal client and ignores the context.
 * The override has no throws clause, so only unchecked exceptions can leave it.
 */
package com.branovik.job.job;

import com.branovik.base.feign.PortalFeignService;
import com.branovik.job.model.BaseJob;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * @Description: 在线人数
 */
public class OnlineUserJob extends BaseJob {
	protected Logger logger = LoggerFactory.getLogger(OnlineUserJob.class);
	
	@Resource
	PortalFeignService portalFeignService;

	@Override
	public void executeJob(JobExecutionContext context) {
		portalFeignService.addOnlineTotal();
	}

}
