/*
 * Feign client for the host set by service.bpm-runtime; its one bodiless POST returns the reply
 * parsed as a CommonResult.
 */
package com.branovik.base.feign;

import com.branovik.base.model.CommonResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "bpm-runtime", url = "${service.bpm-runtime}")
public interface BpmRuntimeFeignService {

	@PostMapping("/taskOverTimeRemind")
	CommonResult<String> taskOverTimeRemind();
}
