/*
 * Releases a Redisson lock only when the calling thread still holds it, and otherwise just logs.
 */
package com.garretro.doctor.utils;

import org.redisson.api.RLock;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedissonLockUtil {
    private static final Logger log = LoggerFactory.getLogger(RedissonLockUtil.class);
    public static void unRedisLock(RLock lock){
        if (lock !=null){
            // A lock that is no longer held, for example after its lease ran out, is only logged,
            // since unlocking it would throw IllegalMonitorStateException.
            if (!lock.isHeldByCurrentThread()) {
                log.warn("redis超时自动释放锁!");
            } else {
                log.info("逻辑执行完成主动释放锁：{}",lock.getName());
                lock.unlock();
            }
        }else{
            log.info("lock对象为空!");
        }

    }
}
