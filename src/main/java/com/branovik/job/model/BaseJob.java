/*
 * Quartz job base that runs a subclass's executeJob and rethrows any exception as a
 * JobExecutionException that keeps the same message and cause.
 */
package com.branovik.job.model;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public abstract class BaseJob implements Job {

	/**
	 * An exception from executeJob fails the run.
	 */
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		try {
			executeJob(context);
		} catch (Exception e) {
			throw new JobExecutionException(e.getMessage(), e);
		}
	}

	public abstract void executeJob(JobExecutionContext context) throws Exception;
}
