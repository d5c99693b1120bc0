/*
 * Verifies a signed JWT with a key derived from a secret string and turns its claims into a
 * TokenBody. parse drops any *** suffix and parseJWT checks the token through jjwt. The subject is
 * then read as TokenJson JSON, and the expiration becomes the TTL. The validateToken overloads
 * compare that TTL with the current time.
 */
package com.garretro.doctor.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.nio.charset.Charset;
import java.util.Base64;
import java.util.Date;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class UserCenterTokenParseUtil {
	private final static ObjectMapper om = new ObjectMapper();
	private  static final String SPACE_MARK = "***";
    
    private static Claims parseJWT(String jwt,String secryKey) throws TokenParseException {
        try {
            SecretKey key = generalKey(secryKey);
            // jjwt rejects a bad signature, a malformed token or, by its own checks, an expired
            // exp claim. Every such failure is rethrown as TokenParseException.
            Claims claims = Jwts.parser()         
               .setSigningKey(key)               
               .parseClaimsJws(jwt).getBody();
            return claims;
        }catch (Exception e){
            throw new TokenParseException(e);
        }
    }

    /**
     * 利用AES算法，解析token。使用账号中心的方法，用于校验其他项目中在非账号中心生成的token
     *
     * @param token
     * @param secryKey
     * @return
     * @throws TokenParseException
     */
    public static TokenBody parse(String token,String secryKey) throws TokenParseException{
    	// Same suffix stripping as Tokenutil.parse, so tokens arriving directly or through it are
    	// handled alike.
    	int i = token.indexOf(SPACE_MARK);
    	if(i>0) {
    		token = token.substring(0,i);
    	}

        Claims parseJWT = parseJWT(token, secryKey);

        // The subject must hold TokenJson as JSON; unreadable JSON becomes a TokenParseException.
        String subject = parseJWT.getSubject();

        TokenJson tokenJson;
        try {
            tokenJson = om.readValue(subject, TokenJson.class);
        }catch (Exception e){
            throw new TokenParseException(e);
        }

        // Null when the JWT has no exp claim.
        Date expiration = parseJWT.getExpiration();

        TokenBody tokenBody = new TokenBody();
        tokenBody.setTokenJson(tokenJson);
        tokenBody.setTtl(expiration);
        return tokenBody;
    }
    
    public static boolean validateToken(String accesstoken,String secryKey){
        try{
            TokenBody tokenBody = parse(accesstoken,secryKey);           
            // A missing expiry makes getTtl() null, so the comparison throws and the result is
            // false. TokenBody.expire, by contrast, treats a null TTL as never expiring.
            if(tokenBody.getTtl().before(new Date())){
                return false;
            }else{
                return  true;
            }
        }catch(Exception e){
            return  false;
        }
    }
    
    /**
     * Same check on an already parsed body; a null body or a null TTL also gives false.
     */
    public static boolean validateToken(TokenBody tokenBody){
        try{
            if(tokenBody.getTtl().before(new Date())){
                return false;
            }else{
                return  true;
            }
        }catch(Exception e){
            return  false;
        }
    }
    
    private static SecretKey generalKey(String secryKey) {
        Charset charset = Charset.forName("utf-8");
        Base64.Encoder encoder = Base64.getEncoder();
        // The key bytes are the Base64 encoding of the secret's UTF-8 bytes, not the raw bytes: a
        // 3-byte secret becomes 4 key bytes, and in general n bytes become 4*ceil(n/3). A token
        // verifies only if it was signed with key bytes derived the same way.
        byte[] encodedKey = encoder.encode(secryKey.getBytes(charset));
        SecretKey key = new SecretKeySpec(encodedKey, 0, encodedKey.length, "AES");
        return key;
    }
}
