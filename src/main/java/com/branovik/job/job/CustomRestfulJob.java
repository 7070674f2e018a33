/*
 * Quartz job that POSTs an empty form to the "url" entry of its job data map, with a bearer token
 * in both authorization headers, and prints the JSON response to standard output.
 */
package com.branovik.job.job;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.jwt.JwtTokenHandler;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.job.model.BaseJob;

import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class CustomRestfulJob extends BaseJob{

	@Override
	public void executeJob(JobExecutionContext context) throws Exception {
		JobDataMap dataMap = context.getJobDetail().getJobDataMap();
		String url = (String) dataMap.get("url");
		// A missing or empty url fails the run with a runtime exception before any request is
		// built.
		if(StringUtil.isEmpty(url)) {
			throw new RuntimeException("参数url为必须!");
		}

		HttpHeaders headers = new HttpHeaders();

		JwtTokenHandler jwtTokenHandler = AppUtil.getBean(JwtTokenHandler.class);
		// The token is requested from the handler on every execution, so no token is kept between
		// runs.
		String token = "Bearer " + jwtTokenHandler.generateFeignToken();

		headers.add("Proxy-Authorization", token);
		headers.add("Authorization", token);

		// The form body stays empty, so only the headers carry data to the endpoint.
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();

		HttpEntity<MultiValueMap<String, String>> formEntity = new HttpEntity<MultiValueMap<String, String>>(params, headers);

		RestTemplate restTemplate = new RestTemplate();
		
		JsonNode resp = restTemplate.postForObject(url, formEntity, JsonNode.class);
		System.out.println(resp);
	}
}
