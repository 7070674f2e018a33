/*
 * Feign client for the host set by service.message: one bodiless POST, and one that passes a key
 * as a query parameter.
 */
package com.branovik.base.feign;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "message", url = "${service.message}")
public interface MsgFeignService {

	@PostMapping("/reinvokeAll")
	void reinvokeAll();

	/**
	 * The key is sent in the URL, so sendMsg("SendMsgJob") posts to /sendMsg?key=SendMsgJob.
	 */
	@PostMapping("/sendMsg")
	void sendMsg(@RequestParam("key") String key);
}
