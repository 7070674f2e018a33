/*
 * Quartz job that looks up the portal Feign service bean and triggers its full external unite
 * sync, reading no job data.
 */
package com.branovik.job.job;

import com.branovik.base.feign.PortalFeignService;
import com.branovik.base.util.AppUtil;
import com.branovik.job.model.BaseJob;

import org.quartz.JobExecutionContext;

public class ExternalUniteSyncJob extends BaseJob{

	@Override
	public void executeJob(JobExecutionContext context) throws Exception {
		PortalFeignService portalFeignService = AppUtil.getBean(PortalFeignService.class);
		portalFeignService.allExtUniteSync();
	}

}
