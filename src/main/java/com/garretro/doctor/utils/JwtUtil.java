/*
 * Builds a compact HS256-signed token with the given id and a subject holding the JSON form of a
 * TokenJson. It is issued now and expires after the given lifetime. The signing key is the Base64
 * encoding of the secret's UTF-8 bytes, used directly as the key bytes, so any parser must derive
 * its key the same way.
 */
package com.garretro.doctor.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 生成 token：与 UserCenterTokenParseUtil 的解析相对应（subject 为 TokenJson 的 JSON，密钥为 secryKey 的 Base64 文本）
 */
public class JwtUtil {
    /**
     * A single Jackson mapper serves every call; it is thread-safe once it is configured.
     */
    private static final ObjectMapper OM = new ObjectMapper();

    private JwtUtil() {
    }

    public static String genJwt(String id, TokenJson tokenJson, long timeToLive, TimeUnit unit, String secryKey) {
        String subject;
        try {
            subject = OM.writeValueAsString(tokenJson);
        } catch (JsonProcessingException e) {
            // A serialization failure becomes an unchecked exception, so callers need no checked
            // handling.
            throw new IllegalArgumentException("token信息无法序列化", e);
        }
        // The clock is read once for both timestamps, so expiry minus issue time is exactly the
        // lifetime: 2 HOURS adds 7,200,000 ms.
        long now = System.currentTimeMillis();
        // The key is the bytes of the encoded text, not the decoded secret.
        byte[] key = Base64.getEncoder().encode(secryKey.getBytes(StandardCharsets.UTF_8));
        return Jwts.builder()
                .setId(id)
                .setSubject(subject)
                .setIssuedAt(new Date(now))
                .setExpiration(new Date(now + unit.toMillis(timeToLive)))
                .signWith(SignatureAlgorithm.HS256, key)
                .compact();
    }
}
