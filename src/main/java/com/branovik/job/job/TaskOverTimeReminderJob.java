/*
 * Calls taskOverTimeRemind on the BPM runtime client after setting the current user, and turns a
 * failed result into an exception. The account is admin unless the job data supplies startAccount.
 */
package com.branovik.job.job;

import com.branovik.base.exception.BaseException;
import com.branovik.base.feign.BpmRuntimeFeignService;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.job.model.BaseJob;
import com.branovik.uc.api.impl.util.ContextUtil;

import javax.annotation.Resource;

import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;

/**
 * 
 * @Description: 任务超时提醒
 */
public class TaskOverTimeReminderJob extends BaseJob{
	@Resource
	BpmRuntimeFeignService bpmRuntimeFeignService;
	
	@Override
	public void executeJob(JobExecutionContext context) throws Exception {
		//默认以admin作为当前用户
		String defaultAccount = "admin";
		//配置了启动账号时，以该账号作为当前用户
		JobDataMap jobDataMap = context.getJobDetail().getJobDataMap();
		// JobDataMap.getString yields null when the key is absent.
		String startAccount = jobDataMap.getString("startAccount");
		if(StringUtil.isNotEmpty(startAccount)) {
			defaultAccount = startAccount;
		}
		// Set before the remote call, so the chosen user is in place when it runs.
		ContextUtil.setCurrentUserByAccount(defaultAccount);
		if(bpmRuntimeFeignService==null){
			bpmRuntimeFeignService = AppUtil.getBean(BpmRuntimeFeignService.class);
		}
		CommonResult<String> result = bpmRuntimeFeignService.taskOverTimeRemind();
		// Only a returned result whose state is false fails the run; for example, message "x"
		// raises BaseException("催办失败:x").
		if(BeanUtils.isNotEmpty(result) && !result.getState()){
            String message = "催办失败";
            if(BeanUtils.isNotEmpty(result.getMessage())){
                message = message +":"+result.getMessage();
            }
            throw new BaseException(message);
        }

		
	}

}
