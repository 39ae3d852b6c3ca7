/*
 * Boots the Spring application and supplies the Axon infrastructure beans: an event store that
 * keeps events in memory, a snapshotter, and a JCache-backed cache. Events held by the in-memory
 * engine are lost when the process stops.
 */
package com.yn.channel;

import javax.cache.Caching;
import javax.cache.configuration.MutableConfiguration;

import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.eventstore.inmemory.InMemoryEventStorageEngine;
import org.axonframework.spring.eventsourcing.SpringAggregateSnapshotterFactoryBean;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * @Description: 启动类
 */
@SpringBootApplication
public class ChannelApplication {

    /**
     * Starts the Spring context, which picks up the beans below.
     */
    public static void main(String[] args) {
        SpringApplication.run(ChannelApplication.class, args);
    }

    @Bean
    public InMemoryEventStorageEngine eventStorageEngine() {
        return new InMemoryEventStorageEngine();
    }

    @Bean
    public SpringAggregateSnapshotterFactoryBean snapshotter() {
        return new SpringAggregateSnapshotterFactoryBean();
    }

    @Bean
    public JCacheAdapter cacheAdapter() {
        // The cache comes from the provider's default manager. With store-by-value off, entries
        // are held by reference rather than copied. createCache fails if a cache named members
        // already exists in that manager.
        return new JCacheAdapter(Caching.getCachingProvider().getCacheManager()
                .createCache("members", new MutableConfiguration<>().setStoreByValue(false)));
    }
}
