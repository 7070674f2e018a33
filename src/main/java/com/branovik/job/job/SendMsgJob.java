/*
 * Quartz job that, acting as the admin account, asks the message service to send messages for the
 * name of the trigger that fired it.
 */
package com.branovik.job.job;

import com.branovik.base.feign.MsgFeignService;
import com.branovik.base.util.AppUtil;
import com.branovik.job.model.BaseJob;
import com.branovik.uc.api.impl.util.ContextUtil;

import org.quartz.JobExecutionContext;

public class SendMsgJob extends BaseJob{
	
	
	@Override
	public void executeJob(JobExecutionContext context)throws Exception 
	{
		String defaultAccount = "admin";
		ContextUtil.setCurrentUserByAccount(defaultAccount);
		
		// The key comes from the trigger, not the job, so each trigger scheduling this class
		// passes its own name.
		String key=context.getTrigger().getKey().getName();
		MsgFeignService msgFeignService=AppUtil.getBean(MsgFeignService.class);
		msgFeignService.sendMsg(key);
	}
}
