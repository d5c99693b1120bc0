/*
 * Wraps a Guava AsyncEventBus so that posted events reach registered listeners on a bounded thread
 * pool.
 */
package com.garretro.doctor.listener;

import com.google.common.eventbus.AsyncEventBus;
import com.google.common.eventbus.EventBus;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.stereotype.Component;

@Component
public class EventManager {

    private int coreThread = 6;

    private ThreadFactory factory = new ThreadFactoryBuilder().setNameFormat("thread-pool-chatList-%d").build();

    /**
     * Keeps six core threads and grows to nine; once 10000 tasks are queued, CallerRunsPolicy runs
     * delivery on the posting thread, so post can block.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(coreThread, coreThread +3,
            3, TimeUnit.SECONDS, new ArrayBlockingQueue<>(10000),factory,new ThreadPoolExecutor.CallerRunsPolicy());

    /**
     * Field initializers run in declaration order, so the executor already exists here.
     */
    private final EventBus eventBus = new AsyncEventBus(executor);


    public void register(Object listener) {
        eventBus.register(listener);
    }

    public void post(Object event) {
        eventBus.post(event);
    }
}
