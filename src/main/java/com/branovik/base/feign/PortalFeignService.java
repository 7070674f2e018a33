/*
 * Feign client for the host set by service.portal; each method is a bodiless POST to one fixed
 * path, and the void return types discard any reply body.
 */
package com.branovik.base.feign;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "portal", url = "${service.portal}")
public interface PortalFeignService {

	@PostMapping("/invoke")
	void invoke();

	@PostMapping("/updateSecret")
	void updateSecret();

	@PostMapping("/timingDelete")
	void timingDelete();

	@PostMapping("/allExtUniteSync")
	void allExtUniteSync();

	@PostMapping("/addOnlineTotal")
	void addOnlineTotal();

	@PostMapping("/moveToHisByEexcutionTime")
	void moveToHisByEexcutionTime();
}
