/*
 * Quartz job that sets the current user to the admin account, then asks the message service bean
 * to re-invoke all messages.
 */
package com.branovik.job.job;

import com.branovik.base.feign.MsgFeignService;
import com.branovik.base.util.AppUtil;
import com.branovik.job.model.BaseJob;
import com.branovik.uc.api.impl.util.ContextUtil;

import org.quartz.JobExecutionContext;

public class MsgReinvokeJob extends BaseJob
{

	@Override
	public void executeJob(JobExecutionContext context)throws Exception 
	{
		String defaultAccount = "admin";
		ContextUtil.setCurrentUserByAccount(defaultAccount);
		
		// The service bean is looked up from the application context on each run rather than
		// injected.
		MsgFeignService msgFeignService=AppUtil.getBean(MsgFeignService.class);
		msgFeignService.reinvokeAll();
	}
}
