package com.branovik.base.jwt;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.branovik.uc.api.impl.util.ContextUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class JwtTokenHandler {
	@Value("${jwt.secret}")
	private String secret;
	/** Seconds that a token stays valid. */
	@Value("${jwt.expiration}")
	private long expiration;

	/**
	 * A signed token whose subject is the current user's account; it has none when no user is set.
	 */
	public String generateFeignToken() {
		return JWT.create()
				.withSubject(ContextUtil.getCurrentUserAccount())
				.withExpiresAt(new Date(System.currentTimeMillis() + expiration * 1000))
				.sign(Algorithm.HMAC256(secret));
	}
}
