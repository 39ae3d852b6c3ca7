/*
 * Wires the Member aggregate into Axon event sourcing: the repository builds Member instances
 * through a Spring factory that looks up the prototype "member" bean, rebuilds them from the
 * injected event store, keeps them in a JCache-backed cache and asks the snapshotter for
 * snapshots.
 */
package com.yn.channel.member.domain;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.AggregateFactory;
import org.axonframework.eventsourcing.CachingEventSourcingRepository;
import org.axonframework.eventsourcing.EventCountSnapshotTriggerDefinition;
import org.axonframework.eventsourcing.Snapshotter;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.spring.eventsourcing.SpringPrototypeAggregateFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

/**
 * @Description: Member配置类
 */
@Configuration
public class MemberConfig {

    @Autowired
    private EventStore eventStore;

    @Autowired
    private Snapshotter snapshotter;

    @Bean // 这里不是单例对象，每次被调用都会返回一个新的对象
    @Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
    public Member member() {
        // Each event-sourced aggregate must own its state, so a shared singleton would mix data
        // between Members.
        return new Member();
    }

    @Bean
    public AggregateFactory<Member> memberFactory() {
        SpringPrototypeAggregateFactory<Member> factory = new SpringPrototypeAggregateFactory<>();
        // This name must match the member() bean method, or the factory cannot find the prototype.
        factory.setPrototypeBeanName("member");
        return factory;
    }

    @Bean
    public Repository<Member> memberRepository(AggregateFactory<Member> aggregateFactory, JCacheAdapter cacheAdapter) {
        // With a threshold of 1, a snapshot is requested once more than one event is counted, so
        // later loads replay few events.
        EventCountSnapshotTriggerDefinition snapshotTriggerDefinition = new EventCountSnapshotTriggerDefinition(snapshotter, 1);
        return new CachingEventSourcingRepository<>(aggregateFactory, eventStore, cacheAdapter, snapshotTriggerDefinition);
    }
}
