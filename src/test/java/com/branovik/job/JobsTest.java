/*
 * Builds each job class by name, creates it through Spring's bean job factory and executes it
 * directly, with one WireMock server in place of every remote host. The server's URL is registered
 * as service.base before the context starts, the shipped schedule is paused before each test, and
 * every request gets a successful reply unless a test restubs it. The checks read the single
 * logged request and verify its bearer token with the configured secret to learn which account the
 * call ran as.
 */
package com.branovik.job;

import static com.github.tomakehurst.wiremock.client.WireMock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.github.tomakehurst.wiremock.WireMockServer;
import com.github.tomakehurst.wiremock.verification.LoggedRequest;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.quartz.*;
import org.quartz.impl.JobExecutionContextImpl;
import org.quartz.impl.matchers.GroupMatcher;
import org.quartz.spi.OperableTrigger;
import org.quartz.spi.TriggerFiredBundle;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.quartz.SpringBeanJobFactory;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Runs each job as the scheduler does, against a local server in place of the remote services.
 */
@SpringBootTest
class JobsTest {
	/**
	 * Port 0 picks a free port; the server starts in remoteServices so that its URL exists before
	 * Spring resolves properties.
	 */
	static WireMockServer remote = new WireMockServer(0);

	@Autowired
	ApplicationContext applicationContext;
	@Autowired
	Scheduler scheduler;
	@Value("${jwt.secret}")
	String secret;

	@DynamicPropertySource
	static void remoteServices(DynamicPropertyRegistry registry) {
		remote.start();
		registry.add("service.base", remote::baseUrl);
	}

	@BeforeEach
	void reset() throws Exception {
		// The shipped schedule stays loaded but fires nothing during the tests.
		scheduler.pauseAll();
		// Clears both stubs and the request log, so request() sees only this test's calls.
		remote.resetAll();
		remote.stubFor(any(anyUrl()).willReturn(okJson("{\"state\":true}")));
	}

	void run(String job, Map<String, String> data, String trigger) throws Exception {
		// job is a simple class name, e.g. SendMsgJob becomes com.branovik.job.job.SendMsgJob;
		// asSubclass rejects a class that is not a Quartz Job.
		JobDetail detail = JobBuilder.newJob(Class.forName("com.branovik.job.job." + job).asSubclass(Job.class))
				.usingJobData(new JobDataMap(data)).build();
		Trigger fired = TriggerBuilder.newTrigger().withIdentity(trigger).build();
		TriggerFiredBundle bundle = new TriggerFiredBundle(detail, (OperableTrigger) fired, null, false, new Date(), null, null, null);
		SpringBeanJobFactory jobFactory = new SpringBeanJobFactory();
		jobFactory.setApplicationContext(applicationContext);
		// With the context set, the factory autowires the new instance and applies the job data to
		// its properties.
		Job instance = jobFactory.newJob(bundle, scheduler);
		// execute is called directly, so a JobExecutionException reaches the test.
		instance.execute(new JobExecutionContextImpl(scheduler, bundle, instance));
	}

	/** The only request made, as "METHOD url subject". */
	String request() {
		List<LoggedRequest> requests = remote.findAll(anyRequestedFor(anyUrl()));
		// Fails unless exactly one call reached the server.
		assertEquals(1, requests.size());
		LoggedRequest request = requests.get(0);
		String token = request.getHeader("Authorization").substring("Bearer ".length());
		// A token that fails verification throws here, so the returned subject is the account the
		// job signed with.
		return request.getMethod() + " " + request.getUrl() + " "
				+ JWT.require(Algorithm.HMAC256(secret)).build().verify(token).getSubject();
	}

	@ParameterizedTest
	@CsvSource({ "AgendaReminderJob, /portal/invoke", "ApiAppReminderJob, /portal/updateSecret",
			"DgPageViewDeleteJob, /portal/timingDelete", "ExternalUniteSyncJob, /portal/allExtUniteSync",
			"OnlineUserJob, /portal/addOnlineTotal", "SysLogsJob, /portal/moveToHisByEexcutionTime",
			"MsgReinvokeJob, /message/reinvokeAll admin", "SendMsgJob, /message/sendMsg?key=SendMsgJob admin" })
	void callsItsService(String job, String call) throws Exception {
		// The trigger is named after the job, which matches the key=SendMsgJob expected for
		// SendMsgJob.
		run(job, Map.of(), job);
		// startsWith lets the portal rows ignore the subject, while the message rows must run as
		// admin.
		assertTrue(request().startsWith("POST " + call));
	}

	@Test
	void customRestfulJobPostsToItsUrl() throws Exception {
		run("CustomRestfulJob", Map.of("url", remote.baseUrl() + "/custom"), "t");
		assertTrue(request().startsWith("POST /custom "));
		LoggedRequest sent = remote.getAllServeEvents().get(0).getRequest();
		// The job must copy the bearer token into Proxy-Authorization as well.
		assertEquals(sent.getHeader("Authorization"), sent.getHeader("Proxy-Authorization"));

		Exception e = assertThrows(JobExecutionException.class, () -> run("CustomRestfulJob", Map.of(), "t"));
		assertEquals("参数url为必须!", e.getMessage());
		// The count stays at 1, so a missing url fails before any request is sent.
		assertEquals(1, remote.getAllServeEvents().size());
	}

	@Test
	void projectManageJobGetsItsUrlAsAdmin() throws Exception {
		// An empty url makes the job skip the call without failing.
		run("ProjectManageJob", Map.of("url", ""), "t");
		assertTrue(remote.getAllServeEvents().isEmpty());
		run("ProjectManageJob", Map.of("url", remote.baseUrl() + "/project"), "t");
		assertEquals("GET /project admin", request());
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "bob|{\"state\":true}|bob", "''|{\"state\":true}|admin",
			"''|{\"state\":false,\"message\":\"x\"}|催办失败:x", "''|{\"state\":false}|催办失败" })
	void taskOverTimeReminderJobRunsAsItsStartAccount(String startAccount, String reply, String outcome) {
		// Overrides the default stub, because WireMock uses the most recently added match.
		remote.stubFor(any(anyUrl()).willReturn(okJson(reply)));
		// outcome is the expected subject on success or the exception message on failure, e.g. a
		// false state with message x gives 催办失败:x; an AssertionError is not an Exception, so a
		// failed check here is not caught below.
		try {
			run("TaskOverTimeReminderJob", Map.of("startAccount", startAccount), "t");
			assertEquals("POST /bpm-runtime/taskOverTimeRemind " + outcome, request());
		} catch (Exception e) {
			assertInstanceOf(JobExecutionException.class, e);
			assertEquals(outcome, e.getMessage());
		}
	}

	@Test
	void loadsTheShippedSchedule() throws Exception {
		// Pausing leaves all eight shipped jobs and triggers registered.
		assertEquals(8, scheduler.getJobKeys(GroupMatcher.anyGroup()).size());
		assertEquals(8, scheduler.getTriggerKeys(GroupMatcher.anyGroup()).size());
	}
}
