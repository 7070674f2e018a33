/*
 * Each run asks the portal client to move logs via moveToHisByEexcutionTime.
 */
package com.branovik.job.job;

import com.branovik.base.feign.PortalFeignService;
import com.branovik.base.util.AppUtil;
import com.branovik.job.model.BaseJob;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;

/**
 * 
 * @Description: 系统日志搬移到历史表
 */
public class SysLogsJob extends BaseJob {
	@Resource
	PortalFeignService portalFeignService;
	@Override
	public void executeJob(JobExecutionContext context) throws Exception {
		// When field injection left the client null, it is fetched through AppUtil.getBean so the
		// call below has an instance.
		if(portalFeignService==null){
			portalFeignService = AppUtil.getBean(PortalFeignService.class);
		}
		portalFeignService.moveToHisByEexcutionTime();
	}

}
